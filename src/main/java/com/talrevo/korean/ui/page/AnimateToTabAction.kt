/*
 * Scrolls a pager to a fixed page with animation when invoked, launching the suspending scroll in
 * the given scope so callers need not suspend.
 */
package com.talrevo.korean.ui.page

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class AnimateToTabAction(
    private val coroutineScope: CoroutineScope,
    private val pageState: PagerState,
    private val page: Int,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            pageState.animateScrollToPage(page)
        }
    }
}
