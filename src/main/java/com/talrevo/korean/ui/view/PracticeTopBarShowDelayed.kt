/*
 * Suspends for 200 ms, then sets visible to true; cancelling during the delay skips the update.
 */
package com.talrevo.korean.ui.view

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun practiceTopBarShowDelayed(
    visible: MutableState<Boolean>,
) {
    delay(200)
    visible.value = true
}
