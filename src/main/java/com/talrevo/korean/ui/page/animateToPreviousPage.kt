/*
 * Animates the pager back one page, to currentPage minus one.
 */
package com.talrevo.korean.ui.page

import androidx.compose.foundation.pager.PagerState

suspend fun animateToPreviousPage(pagerState: PagerState) {
    pagerState.animateScrollToPage(pagerState.currentPage - 1)
}
