/*
 * Shows a read-only review of one answered question. A header from TopQuestionType stays fixed
 * while the explanation, the correct answer and its analysis scroll below it. All content comes
 * from the passed UserRecordBean, and the only state kept here is the scroll position.
 */
package com.talrevo.korean.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrevo.korean.network.resp.UserRecordBean
import com.talrevo.korean.ui.viewmodel.QuestionViewModel148
import com.talrevo.korean.widget.MySpaceHeight
import com.talrevo.korean.widget.QuestionExplanationView

@Composable
fun AnalysisBlankPage(
    page: Int,
    size: Int,
    mUserRecordBean: UserRecordBean,
    questionViewModel148: QuestionViewModel148
) {
    // The 16dp horizontal padding is applied once here, so the header and the scrolling body share
    // the same left edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent)
            .padding(horizontal = 16.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Placed outside the scrolling Column so it stays in view. The page, size and view model
        // arguments are used only by this call.
        TopQuestionType(page, size, mUserRecordBean, questionViewModel148)


        // Only this inner Column scrolls, so a long explanation or analysis stays reachable
        // without moving the header.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MySpaceHeight(16.dp)
            QuestionExplanationView(mUserRecordBean)
            MySpaceHeight(52.dp)

            // Bold section heading for the correct answer.
            Text(
                text = "正确答案",
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )

            MySpaceHeight(20.dp)
            // A null answer falls back to an empty string, so the heading and spacing still show
            // with a blank line under them.
            Text(
                text = mUserRecordBean.question.answer ?: "",
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )

            MySpaceHeight(42.dp)
            Text(
                text = "答案解析",
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )

            MySpaceHeight(20.dp)
            // Only the analysis sets a 24sp line height, which spaces out its longer multi-line
            // text. A null analysis renders as empty.
            Text(
                text = mUserRecordBean.question.analysis ?: "",
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 24.sp
            )

            // Trailing space keeps the last analysis line off the bottom edge when scrolled to the
            // end.
            MySpaceHeight(30.dp)

        }
    }

}
