/*
 * Suspends 300 milliseconds, then sets the passed back-dialog state to false.
 */
package com.talrevo.korean.ui.view

import kotlinx.coroutines.delay

suspend fun hideBackDialogAfterDelay(showBackDialog: androidx.compose.runtime.MutableState<Boolean>) {
    delay(300L)
    showBackDialog.value = false
}
