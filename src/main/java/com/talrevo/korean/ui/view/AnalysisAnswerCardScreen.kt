/*
 * Shows an answer card that sorts a list of user records into four sections by question type and
 * shows each section only when it has records. A LaunchedEffect keyed on the input list fills the
 * four buckets and writes each record's position in the original list into its index field. The
 * header shows a score from the view model's LiveData once a value other than -1 arrives. A bottom
 * button laid over the scrolling content calls the analysis callback.
 */
package com.talrevo.korean.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrevo.korean.network.resp.UserRecordBean
import com.talrevo.korean.ui.CY_MAIN
import com.talrevo.korean.ui.viewmodel.QuestionViewModel148
import com.talrevo.korean.utils.clickableNoRipple
import com.talrevo.korean.widget.MyAppBar
import com.talrevo.korean.widget.MySpaceHeight

// Answer card: header with title and score, questions grouped by type, and a button to open the analysis.
@Composable
fun AnalysisAnswerCardScreen(
    mUserRecordBeans: List<UserRecordBean>,
    questionViewModel148: QuestionViewModel148,
    back: () -> Unit = {},
    lookAnalsis: () -> Unit = {},
    clickItem: (Int) -> Unit
) {

    val mContext = LocalContext.current
    val scope = rememberCoroutineScope()

    // Snapshot state lists kept across recompositions, so adding to them inside the effect redraws
    // the sections below.
    val singleList = remember { mutableStateListOf<UserRecordBean>() }
    val multiList = remember { mutableStateListOf<UserRecordBean>() }
    val bankList = remember { mutableStateListOf<UserRecordBean>() }
    val shortList = remember { mutableStateListOf<UserRecordBean>() }

    // -1 means no score is available
    val allScore by questionViewModel148.allScore.observeAsState(-1)

    // A new list instance restarts the effect, and clearing first stops records from the old list
    // showing up twice. A record whose type matches none of the four strings is left out of every
    // section but still uses up an index. For example, the types single, blank, other, single give
    // indices 0 to 3, with the single section holding 0 and 3 and the blank section holding 1.
    LaunchedEffect(mUserRecordBeans) {
        singleList.clear()
        multiList.clear()
        bankList.clear()
        shortList.clear()
        mUserRecordBeans.forEachIndexed { index, userRecordBean ->
            userRecordBean.index = index
            when (userRecordBean.question.questionType) {
                "single" -> singleList.add(userRecordBean)
                "multiple" -> multiList.add(userRecordBean)
                "blank" -> bankList.add(userRecordBean)
                "short" -> shortList.add(userRecordBean)
            }
        }
    }

    Box(
    ) {
        Column(
            modifier = Modifier
                .background(Color.White)
                .fillMaxSize()
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A 44dp header row that puts the back bar at the start, the title in the centre and
            // the score at the end, all as children of one Box.
            Box(
                modifier = Modifier
                    .statusBarsPadding()
                    .fillMaxWidth()
                    .height(44.dp)
            ) {
                Box(
                    modifier = Modifier.align(Alignment.CenterStart), content = {
                        MyAppBar(questionViewModel148.title, onBack = back)
                    })
                Text(
                    text = "${"答题卡"}",
                    fontSize = 16.sp, textAlign = TextAlign.Center,
                    modifier = Modifier.align(Alignment.Center)
                )

                // Until the LiveData delivers a value, the initial -1 keeps the score text hidden.
                if (allScore != -1) {
                    Text(
                        text = "得分：${allScore}",
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 16.dp),
                        fontSize = 14.sp, textAlign = TextAlign.Center
                    )
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 30.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Sections appear in a fixed order (single, multiple, blank, short), and clickItem
                // is passed to each one unchanged.
                if (singleList.isNotEmpty()) {
                    AnalysisAnswerCardItem("单选题", singleList, clickItem)
                }

                if (multiList.isNotEmpty()) {
                    AnalysisAnswerCardItem("多选题", multiList, clickItem)
                }

                if (bankList.isNotEmpty()) {
                    AnalysisAnswerCardItem("填空题", bankList, clickItem)
                }

                if (shortList.isNotEmpty()) {
                    AnalysisAnswerCardItem("简答题", shortList, clickItem)
                }

                // Trailing space so the last items can scroll clear of the bottom button, which
                // takes 44dp plus 8dp of padding.
                MySpaceHeight(80.dp)

            }
        }

        // Declared after the Column inside the outer Box, so it draws on top and sits at the
        // bottom. The background comes after the padding, so the coloured rounded area is inset
        // 20dp on each side.
        Box(
            content = {
                Text(text = "查看解析", modifier = Modifier.align(Alignment.Center), fontSize = 14.sp, color = Color.White)
            }, modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(bottom = 8.dp)
                .height(44.dp)
                .background(CY_MAIN, RoundedCornerShape(12.dp))
                .clickableNoRipple { lookAnalsis() })
    }
}
