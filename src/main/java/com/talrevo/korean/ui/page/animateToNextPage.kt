/*
 * Scrolls the pager with animation to the page after the current one.
 */
package com.talrevo.korean.ui.page

import androidx.compose.foundation.pager.PagerState

suspend fun animateToNextPage(pagerState: PagerState) {
    pagerState.animateScrollToPage(pagerState.currentPage + 1)
}
