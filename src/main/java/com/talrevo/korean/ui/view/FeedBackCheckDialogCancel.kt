package com.talrevo.korean.ui.view

import androidx.compose.runtime.MutableState

/**
 * Closes the check dialog with false; the submit button passes true.
 */
internal class FeedBackCheckDialogCancel(private val visible: MutableState<Boolean>, private val cancel: (Boolean) -> Unit): () -> Unit {
    override fun invoke() {
        cancelFeedBackCheckDialog(visible, cancel, false)
    }
}
