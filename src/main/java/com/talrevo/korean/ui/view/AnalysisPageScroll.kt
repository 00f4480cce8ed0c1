/*
 * Suspends while the pager animates to the page index held in clickAnalysisPageIndex of the given
 * view model.
 */
package com.talrevo.korean.ui.view

import androidx.compose.foundation.pager.PagerState
import com.talrevo.korean.ui.viewmodel.QuestionViewModel148

private suspend fun animateToClickedAnalysisPage(pagerState: PagerState, questionViewModel148: QuestionViewModel148){
    pagerState.animateScrollToPage(questionViewModel148.clickAnalysisPageIndex)
}
