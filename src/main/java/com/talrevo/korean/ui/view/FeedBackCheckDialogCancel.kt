package com.talrevo.korean.ui.view

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Closes the check dialog with false; the submit button passes true.
 */
internal class FeedBackCheckDialogCancel(private val visible: MutableState<Boolean>, private val cancel: (Boolean) -> Unit): () -> Unit {
    override fun invoke() {
        cancelFeedBackCheckDialog(visible, cancel, false)
    }
}

/**
 * Hides the card, then reports isOK once the 300 ms exit slide has run, as FeedBackCheckDialog does.
 */
internal fun cancelFeedBackCheckDialog(visible: MutableState<Boolean>, cancel: (Boolean) -> Unit, isOK: Boolean) {
    visible.value = false
    MainScope().launch {
        delay(300)
        cancel(isOK)
    }
}
