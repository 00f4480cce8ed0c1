/*
 * Animates the scroll to maxValue as read at call time, suspending until the animation finishes.
 */
package com.talrevo.korean.ui.view

import androidx.compose.foundation.ScrollState

internal suspend fun questionTypeOneScrollToEnd(
    scrollState: ScrollState,
) {
    scrollState.animateScrollTo(
        value = scrollState.maxValue
    )
}
