/*
 * Animates the pager forward by one page from the current page.
 */
package com.talrevo.korean.ui.page

import androidx.compose.foundation.pager.PagerState

suspend fun animateToFollowingPage(pagerState: PagerState) {
    pagerState.animateScrollToPage(pagerState.currentPage + 1)
}
