package com.talrevo.korean.ui.view

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FeedBackDialogCancelAction(
    private val visible: MutableState<Boolean>,
    private val cancel: (isOK: Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Hide the dialog first, then report the cancel after a short delay
        visible.value = false
        MainScope().launch {
            // Waits 350 ms after hiding before reporting, and cancel always receives false, on the
            // main dispatcher.
            delay(350)
            cancel(false)
        }
    }
}
