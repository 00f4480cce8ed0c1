/*
 * Jumps the pager straight to the given page without animation.
 */
package com.talrevo.korean.ui.page

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToPage(pagerState: PagerState, page: Int) {
    pagerState.scrollToPage(page)
}
