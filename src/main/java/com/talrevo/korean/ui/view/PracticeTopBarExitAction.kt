/*
 * Callback that hides the top bar at once, then launches a main-thread coroutine clearing the
 * back-dialog flag 300 milliseconds later.
 */
package com.talrevo.korean.ui.view

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class PracticeTopBarExitAction(
    private val visible: androidx.compose.runtime.MutableState<Boolean>,
    private val showBackDialog: androidx.compose.runtime.MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        visible.value = false
        MainScope().launch {
            hideBackDialogAfterDelay(showBackDialog)
        }
    }
}
