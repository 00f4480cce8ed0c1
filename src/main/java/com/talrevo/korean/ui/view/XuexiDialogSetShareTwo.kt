/*
 * Callback that sets share to 2, the gallery-save branch.
 */
package com.talrevo.korean.ui.view

import androidx.compose.runtime.MutableState

internal class XuexiDialogSetShareTwo(
    private val share: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        share.value = 2
    }
}
