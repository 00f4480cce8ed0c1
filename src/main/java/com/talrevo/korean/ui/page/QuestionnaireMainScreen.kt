/*
 * Shows exam papers grouped into tabs with a swipeable pager, and sends the user to login when the
 * view model reports a logged-out state. QuestionnaireMainScreen observes the loginEd and myData
 * LiveData and calls loadExamPapersOnResume each time the host lifecycle resumes. It passes myData
 * to TabbedExamPapersList, which makes one tab and one page per title and looks up each page's
 * papers in groupedPapers by that title. ExamListPage lists those papers as ExamListItem rows.
 * BtnItem maps a numeric state to a label and colours, and goQuestionAct opens QuestionActivity148
 * with the chosen paper's extras.
 */
package com.talrevo.korean.ui.page

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.talrevo.korean.R
import com.talrevo.korean.bean.ListExamBean
import com.talrevo.korean.ui.viewmodel.ListExamPapersDto
import com.talrevo.korean.ui.viewmodel.ListExamPapersViewModel
import com.talrevo.korean.utils.ComposeLifeCycleListener
import com.talrevo.korean.utils.LifeCycleObserverComponent
import com.talrevo.korean.utils.MyActivityManager
import com.talrevo.korean.utils.clickableNoRipple
import com.talrevo.korean.widget.MyAppBar
import kotlinx.coroutines.launch

@Composable
internal fun QuestionnaireMainScreen(model: ListExamPapersViewModel = viewModel()) {
    val context = LocalContext.current
    /**
     * 观察登录状态
     */
    val lodingEd by model.loginEd.observeAsState()
    val myData by model.myData.observeAsState()

    val scope = rememberCoroutineScope()

    // The effect reruns whenever lodingEd changes. Only an explicit false logs out, so the initial
    // null before the LiveData emits, and true, do nothing. All tracked activities are finished
    // first, so after login starts it is left without the earlier screens behind it.
    LaunchedEffect(lodingEd) {
        if (lodingEd == false) {
            MyActivityManager.getInstance().finishAllActivity();
            context.startActivity(
                Intent(
                    context,
                    LoginActivity::class.java
                )
            )
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        Arrangement.Top,
        Alignment.Start
    ) {
        Box(
            modifier = Modifier.padding(horizontal = 16.dp), contentAlignment = Alignment.TopStart
        ) {
            // The cast assumes the composition is hosted directly by an Activity; any other
            // context type throws here.
            MyAppBar(title = "测试卷", horizontalPadding = 0.dp, onBack = {
                (context as Activity).onBackPressed()
            })
        }
        LifeCycleObserverComponent(object : ComposeLifeCycleListener {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                // The load runs in the screen's remembered scope, so it is cancelled if the screen
                // leaves composition. launch returns at once, so the log below is written before
                // the load finishes.
                scope.launch {
                    loadExamPapersOnResume(model)
                }
                Log.d("LifeCycleObserverComponent->", "LifeCycleObserverComponent onResume")
            }
        }) {
            // myData stays null until the view model first emits, and the tab list then shows zero
            // pages.
            TabbedExamPapersList(myData)
        }
    }
}

@Composable
fun BtnItem(flag:Int = 0,click:(Int) -> Unit = { }) {
    // The flag picks the label, text colour and background. For example, 3 gives "开始回答" in green
    // on pale green, and 5 gives grey "已完成". Values outside 0..5 fall back to the start-exam
    // label.
    val (textRes,tColor,bgColor) = when (flag) {
        0 -> Triple("开始考试",0xFFFFA30C, 0xFFFFF4DE)
        1 -> Triple("再次考试",0xFF10CB7D, 0xFFE8FAF2)
        2 -> Triple("继续考试",0xFFFF717B, 0xFFFFF2F3)
        3 -> Triple("开始回答",0xFF10CB7D, 0xFFE8FAF2)
        4 -> Triple("继续回答",0xFFFF717B, 0xFFFFF2F3)
        5 -> Triple("已完成",0xFF979797, 0xFFF8F8F8)
        else -> Triple("开始考试",0xFFFFA30C, 0xFFFFA30C)
    }
    // Keyed on both click and flag, so the same lambda instance is reused across recompositions
    // until either one changes.
    val onClick = remember(click, flag) { { click(flag) } }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(34.dp)
            .clickableNoRipple(onClick)
            .clip(RoundedCornerShape(10.dp))
            .background(Color(bgColor)),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = textRes,
            modifier = Modifier.align(Alignment.Center),
            color = Color(tColor),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

@Composable
fun TabbedExamPapersList(dto: ListExamPapersDto?) {

    // The page count is re-read from dto; a null dto or a null titles list gives 0 pages.
    val pagerState =
        rememberPagerState(pageCount = {
            dto?.titles?.size ?:0
        })

    val coroutineScope = rememberCoroutineScope()

    Column(
        Modifier,
        Arrangement.Top,
        Alignment.Start
    ) {
        // Reading currentPage here ties the selected tab to the pager, so swiping the pages also
        // moves the highlighted tab.
        val currentPage = pagerState.currentPage
        ScrollableTabRow(
            selectedTabIndex = currentPage,
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            containerColor = Color.Transparent,
            edgePadding=4.dp,
            indicator = { },
            divider = { }
        ) {
            dto?.titles?.forEachIndexed { index, title ->
                Box(
                    modifier = Modifier
                        .clickableNoRipple {
                            coroutineScope.launch {
                                // scrollToPage is a suspend call, which is why it needs the
                                // coroutine. It jumps straight to the page without animating.
                                pagerState.scrollToPage(index)
                            }
                        }
                        .wrapContentSize()
                        .clip(RoundedCornerShape(8.dp))
                        .background(
                            if (pagerState.currentPage == index) colorResource(R.color.color_FE6601) else Color.Transparent)
                        .padding(horizontal = 12.dp, vertical = 5.dp)
                    , contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = title,
                        color = if (pagerState.currentPage == index) Color.White else colorResource(
                            R.color.text_gray
                        ),
                        fontSize = 14.sp, textAlign = TextAlign.Center
                    )
                }

            }
        }

        HorizontalPager(
            state = pagerState
        ) { index: Int ->
            val title = dto?.titles?.get(index)
            val examList = dto?.groupedPapers?.get(title)
            // The title is passed on as the categoryType of every item on that page.
            if(examList.isNullOrEmpty()) return@HorizontalPager else ExamListPage(title ?: "", examList)
        }
    }
}

/**
 * Puts the four values into the intent as extras under the keys "id", "record_id", "categoryType"
 * and "title". No flags are set, so the calling activity stays beneath the new one.
 */
internal fun goQuestionAct(ctx: FragmentActivity,id:Int,recordId:Int,categoryType: String,title:String){
    ctx.startActivity(
        Intent(ctx, QuestionActivity148::class.java).apply {
            putExtra("id", id)
            putExtra("record_id", recordId)
            putExtra("categoryType", categoryType)
            putExtra("title", title)
        }
    )
}

@Composable
private fun ExamListPage(categoryType: String, items: List<ListExamBean>,model: ListExamPapersViewModel = viewModel()) {
    // The cast throws a ClassCastException unless the host is a FragmentActivity.
    val ctx = LocalContext.current as FragmentActivity

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // No key is given, so rows are identified by their position in the list.
        items(items) { item ->
            ExamListItem(item,categoryType,ctx,model)
        }
    }
}
