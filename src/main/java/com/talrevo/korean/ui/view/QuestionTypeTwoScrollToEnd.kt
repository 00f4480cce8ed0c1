/*
 * Scrolls with animation to the state's current maxValue, returning once the animation completes.
 */
package com.talrevo.korean.ui.view

import androidx.compose.foundation.ScrollState

internal suspend fun questionTypeTwoScrollToEnd(
    scrollState: ScrollState,
) {
    scrollState.animateScrollTo(
        value = scrollState.maxValue
    )
}
