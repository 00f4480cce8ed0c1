/*
 * Dismiss callback that runs show, then resets share to -1 so no share branch fires.
 */
package com.talrevo.korean.ui.view

import androidx.compose.runtime.MutableState

internal class XuexiDialogDismiss(
    private val show: () -> Unit,
    private val share: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        show()
        share.value = -1
    }
}
