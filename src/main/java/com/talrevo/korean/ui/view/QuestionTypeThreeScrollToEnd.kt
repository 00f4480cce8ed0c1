/*
 * Suspends while animating the scroll state to its maxValue at the moment of the call.
 */
package com.talrevo.korean.ui.view

import androidx.compose.foundation.ScrollState

internal suspend fun questionTypeThreeScrollToEnd(
    scrollState: ScrollState,
) {
    scrollState.animateScrollTo(
        value = scrollState.maxValue
    )
}
