package com.talrevo.korean.ui.view

/**
 * Forwards to practiceTopBarCancelDialog with the same two state holders, nothing else.
 */
class PracticeTopBarCancelAction(
    private val visible: androidx.compose.runtime.MutableState<Boolean>,
    private val showBackDialog: androidx.compose.runtime.MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        practiceTopBarCancelDialog(visible, showBackDialog)
    }
}
