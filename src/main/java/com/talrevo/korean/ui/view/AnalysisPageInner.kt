/*
 * Shows a recorded answer list as one analysis page per question in a horizontal pager, with the
 * page composable chosen from each question's type string. The view model field
 * clickAnalysisPageIndex is shared state that requests a jump. It is the key of a LaunchedEffect
 * and, once used, is set to pageCount + 1 so that a value out of range means no pending jump.
 * Tapping the same page again later still changes the key and starts a new jump.
 */
package com.talrevo.korean.ui.view

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.talrevo.korean.R
import com.talrevo.korean.network.resp.UserRecordBean
import com.talrevo.korean.ui.viewmodel.QuestionViewModel148
import com.talrevo.korean.widget.MyAppBar
import com.talrevo.korean.widget.MyImage
import kotlinx.coroutines.launch

/**
 * Answer-analysis screen: an app bar with an answer-card button above a
 * horizontal pager of per-question analysis pages.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AnalysisPageInner(questionList:List<UserRecordBean>,
                         questionViewModel148:QuestionViewModel148,
                         back:()->Unit,
                         clickAnserCard:()->Unit) {
    val context :Context =  LocalContext.current
        val scope = rememberCoroutineScope()
        // The page count comes from a lambda that reads questionList.size, so the pager follows
        // the list's current size; it always opens on page 0.
        val state = rememberPagerState(
            initialPage = 0,
            initialPageOffsetFraction = 0f,
            pageCount = { questionList.size })
        // Scroll the pager to the page picked on the answer card
        LaunchedEffect(questionViewModel148.clickAnalysisPageIndex) {
            // The scroll runs in the composable's own scope, not in the effect's coroutine,
            // because parking the index changes the effect key and restarts the effect; the
            // animation keeps running when that happens.
            scope.launch {
                // A request is ignored while a scroll is in progress or when the index is not
                // below pageCount. For example, with 10 pages and index 3 it scrolls; the parked
                // value 11 fails this check.
                if (state.currentPage == state.targetPage && questionViewModel148.clickAnalysisPageIndex < state.pageCount) {
                    // The target is copied before the field is overwritten.
                    val destination = questionViewModel148.clickAnalysisPageIndex
                    // Already on that page: nothing to scroll, so only park the index as below.
                    if (destination == state.currentPage) {
                        questionViewModel148.clickAnalysisPageIndex = state.pageCount + 1
                        return@launch
                    }
                    // The index is parked before the suspending scroll. With 10 pages, 3 becomes
                    // 11; the restarted effect then does nothing.
                    questionViewModel148.clickAnalysisPageIndex = state.pageCount + 1
                    state.animateScrollToPage(destination)
                }
            }
        }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MyAppBar("答案解析", rightContent = {
            MyImage(R.drawable.icon_datika, 16.dp, 16.dp) {
                clickAnserCard()
            }
        }) {
            back()
        }
        HorizontalPager(
            modifier = Modifier
                .focusable(false)
                .fillMaxSize()
                .weight(1f),
            state = state,
        ) { page -> // where 'page' is the current index
            val bean =questionList[page]
            // "multiple" reuses the single-choice page. Any other type leaves its page blank.
            when (bean.question.questionType) {
                "single" -> AnalysisSinglePage(
                    page,
                    questionList.size,
                    bean,
                    questionViewModel148
                )

                "blank" -> AnalysisBlankPage(
                    page,
                    questionList.size,
                    bean,
                    questionViewModel148
                )

                "short" -> AnalysisShortPage(
                    page,
                    questionList.size,
                    bean,
                    questionViewModel148
                )

                "multiple" ->
                    AnalysisSinglePage(
                        page,
                        questionList.size,
                        bean,
                        questionViewModel148
                    )

                else -> {

                }
            }
        }
    }

}
