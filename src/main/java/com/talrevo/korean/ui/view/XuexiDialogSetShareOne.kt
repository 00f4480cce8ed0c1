/*
 * Callback that sets share to 1, the second WXUtil branch.
 */
package com.talrevo.korean.ui.view

import androidx.compose.runtime.MutableState

internal class XuexiDialogSetShareOne(
    private val share: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        share.value = 1
    }
}
