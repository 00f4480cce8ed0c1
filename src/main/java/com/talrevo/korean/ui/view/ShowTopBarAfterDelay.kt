/*
 * Waits 200 milliseconds, then sets the visibility state to true.
 */
package com.talrevo.korean.ui.view

import kotlinx.coroutines.delay

suspend fun showTopBarAfterDelay(visible: androidx.compose.runtime.MutableState<Boolean>) {
    delay(200L)
    visible.value = true
}
