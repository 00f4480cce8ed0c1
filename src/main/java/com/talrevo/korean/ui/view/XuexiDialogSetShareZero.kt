/*
 * Callback that sets share to 0, the first WXUtil branch.
 */
package com.talrevo.korean.ui.view

import androidx.compose.runtime.MutableState

internal class XuexiDialogSetShareZero(
    private val share: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        share.value = 0
    }
}
