/*
 * Renders the review screen for one answered question from a UserRecordBean. A fixed header comes
 * from TopQuestionType. Below it, a scrolling column shows the stem, the options with the user's
 * answer, a side-by-side comparison of the correct and chosen answers, and the written analysis.
 * The page only reads the bean and passes the view model through to the header, so it holds no
 * state of its own besides the scroll position.
 */
package com.talrevo.korean.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrevo.korean.R
import com.talrevo.korean.network.resp.UserRecordBean
import com.talrevo.korean.ui.CY_MAIN
import com.talrevo.korean.ui.GREEN
import com.talrevo.korean.ui.optionDefault
import com.talrevo.korean.ui.viewmodel.QuestionViewModel148
import com.talrevo.korean.widget.MySpaceHeight

// The single analysis page, which lays out the question, the options, the answer and the analysis.
@Composable
internal fun AnalysisSinglePage(
    page: Int,
    size: Int,
    mUserRecordBean: UserRecordBean,
    questionViewModel148: QuestionViewModel148
) {

    // The outer column only adds 16dp of horizontal padding. It keeps the header outside the
    // scrolling area, so the header stays in place while the content below it scrolls.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent)
            .padding(16.dp, 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        TopQuestionType(page, size, mUserRecordBean, questionViewModel148)

        // rememberScrollState keeps the scroll offset across recompositions of this page. Each
        // call site of the page gets its own offset.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            MySpaceHeight(16.dp)

            Text(
                text = mUserRecordBean.question.stem,
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 24.sp
            )

            MySpaceHeight(30.dp)

            // The options list must be non-null. The !! throws a NullPointerException for a
            // question with null options. The user's answer is passed along so the group can mark
            // the chosen option.
            AnalysisOptionGroup(
                mUserRecordBean.question.options!!,
                mUserRecordBean.userAnswer,
            )

            MySpaceHeight(30.dp)

            // Both child columns use weight(1f), so they split the row's width equally. The
            // correct answer goes on the left and the user's answer on the right.
            Row(
                modifier = Modifier
                    .background(optionDefault, RoundedCornerShape(12.dp))
                    .padding(0.dp, 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {

                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // A null answer shows as empty text, and the "正确答案" (correct answer) label
                    // below it is still drawn.
                    Text(
                        text = mUserRecordBean.question.answer ?: "",
                        color = GREEN,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = "正确答案",
                        color = GREEN,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                }

                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // userAnswer is read directly, so it is non-null here. An empty string shows
                    // "未作答" (not answered) instead of a blank slot.
                    Text(
                        text = if (mUserRecordBean.userAnswer.isEmpty()) "未作答" else mUserRecordBean.userAnswer,
                        color = CY_MAIN,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )

                    MySpaceHeight(8.dp)

                    Text(
                        text = "你的答案",
                        color = CY_MAIN,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                }

            }

            MySpaceHeight(32.dp)

            Text(
                text = "答案解析",
                color = colorResource(R.color.c_141623),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )

            MySpaceHeight(20.dp)

            // A null analysis renders as empty text. The "答案解析" (answer analysis) heading above it
            // is drawn either way.
            Text(
                text = mUserRecordBean.question.analysis ?: "",
                color = colorResource(R.color.c_141623),
                fontSize = 14.sp,
                lineHeight = 24.sp
            )

            // This trailing gap sits inside the scroll, so the last analysis line is not flush
            // with the bottom edge when fully scrolled.
            MySpaceHeight(30.dp)

        }
    }
}
