/*
 * Callback that runs practiceTopBarCancelDialog on both states, then finishes the host Activity.
 */
package com.talrevo.korean.ui.view

import android.app.Activity
import android.content.Context

class PracticeTopBarFinishAction(
    private val context: Context,
    private val visible: androidx.compose.runtime.MutableState<Boolean>,
    private val showBackDialog: androidx.compose.runtime.MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        practiceTopBarCancelDialog(visible, showBackDialog)
        // Throws ClassCastException unless the context is an Activity.
        val activity = context as Activity
        activity.finish()
    }
}
