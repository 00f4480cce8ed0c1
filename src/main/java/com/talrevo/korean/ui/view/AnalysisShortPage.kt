/*
 * Renders a read-only review of one short-answer record. A fixed header sits above a scrolling
 * body that shows the question stem, the user's answer in a grey card, the correct answer and the
 * explanation. Every piece of text comes from mUserRecordBean, and nothing here holds state apart
 * from the scroll position.
 */
package com.talrevo.korean.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import com.talrevo.korean.ui.viewmodel.QuestionViewModel148
import com.talrevo.korean.widget.MySpaceHeight

/*
 * Short-answer analysis page: lays out the question, the user's answer,
 * the correct answer and the explanation in a scrolling column.
 */
@Composable
fun AnalysisShortPage(
    page: Int,
    size: Int,
    mUserRecordBean: UserRecordBean,
    questionViewModel148: QuestionViewModel148
) {
    // The outer column does not scroll, so the header above the inner column stays in place while
    // the body scrolls beneath it; the 16dp side padding applies to both.
    Column(
        modifier = Modifier
            .background(Color.Transparent)
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // All four parameters are passed through to the header unchanged.
        TopQuestionType(page, size, mUserRecordBean, questionViewModel148)
        // fillMaxSize lets this column take the space left under the header, and verticalScroll
        // makes only this part scroll. rememberScrollState keeps the scroll position across
        // recompositions.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            MySpaceHeight(16.dp)
            Text(
                text = mUserRecordBean.question.stem,
                color = Color.Black,
                fontSize = 14.sp,
                lineHeight = 24.sp,
                fontWeight = FontWeight.Bold
            )
            MySpaceHeight(20.dp)
            // Padding comes after background in the chain, so the grey rounded fill covers the
            // padded area and the text sits 16dp/12dp inside the card.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        Color(0xFFF8F8F8),
                        RoundedCornerShape(16.dp)
                    )
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "你的答案：",
                    color = Color.Black,
                    fontSize = 14.sp,
                    lineHeight = 24.sp,
                    fontWeight = FontWeight.Bold
                )
                // A null userAnswer becomes an empty string, so the card still shows its label
                // with a blank answer line.
                Text(
                    text = mUserRecordBean.userAnswer ?: "",
                    color = Color.Black,
                    fontSize = 14.sp,
                    lineHeight = 24.sp,
                    fontWeight = FontWeight.Normal
                )
            }
            MySpaceHeight(42.dp)
            Text(
                text = "正确答案",
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            MySpaceHeight(20.dp)
            // A null answer is shown as empty text in the same way, leaving the heading above it
            // in place.
            Text(
                text = mUserRecordBean.question.answer ?: "",
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )
            MySpaceHeight(42.dp)
            // These explanation texts take their colour from the app's resources, while the texts
            // above use a hard-coded black.
            Text(
                text = "答案解析",
                color = colorResource(id = R.color.c_141623),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            MySpaceHeight(20.dp)
            Text(
                text = mUserRecordBean.question.analysis ?: "",
                color = colorResource(id = R.color.c_141623),
                fontSize = 14.sp,
                lineHeight = 24.sp
            )
            // The trailing 30dp gap keeps the last line of the explanation off the bottom edge
            // when the body is scrolled to its end.
            MySpaceHeight(30.dp)
        }
    }
}
