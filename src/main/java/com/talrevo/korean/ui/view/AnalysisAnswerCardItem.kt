/*
 * Renders the result card for one question type as a header row followed by a grid of numbered
 * question tiles. The header shows the type label, plus a note when the type is "简答题" and a
 * three-swatch colour legend when the type is "单选题". Each tile's background and text colour come
 * from the bean's userAnswer and isCorrect, and tapping a tile reports bean.index to clickItem. No
 * state is kept, so every recomposition works only from the three parameters.
 */
package com.talrevo.korean.ui.view

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrevo.korean.network.resp.UserRecordBean
import com.talrevo.korean.ui.CY_MAIN
import com.talrevo.korean.ui.correctText
import com.talrevo.korean.ui.wrongText
import com.talrevo.korean.utils.clickableNoRipple
import com.talrevo.korean.widget.MySpaceHeight
import com.talrevo.korean.widget.MySpaceWidth

// Draws one answer card: the question type heading, the answer legend
// and a numbered grid of questions.
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AnalysisAnswerCardItem(
    questionType: String,
    questionList: MutableList<UserRecordBean>,
    clickItem: (Int) -> Unit
) {
    // defaultColor marks unanswered or ungraded tiles and the third legend swatch. correctColor
    // and errorColor alias correctText and wrongText, so tiles and legend swatches share the same
    // two colours.
    val defaultColor = Color(0xFFF4F4FB)
    val correctColor = correctText
    val errorColor = wrongText
    Row(
        Modifier
            .background(Color.Transparent)
            .padding(vertical = 13.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = questionType,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )

            // Question types are matched against literal strings, so only an exact "简答题" label
            // gets this note.
            if (questionType == "简答题") {
                MySpaceWidth(8.dp)
                Text(
                    text = "(本题系统不予评分，请自行核对答案 🤝）",
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                )
            }
        }
        // The weighted spacer takes the leftover width and pushes the legend to the right edge.
        // The legend is only drawn for "单选题", so other types show only the heading.
        Spacer(modifier = Modifier.weight(1f))
        if (questionType == "单选题") {
            Box(
                modifier = Modifier
                    .size(10.dp)
                    .background(correctText, shape = RoundedCornerShape(3.dp))
            )
            Text(
                text = "答对",
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(start = 3.dp)
            )
            MySpaceWidth(20.dp)
            Box(
                modifier = Modifier
                    .size(10.dp)
                    .background(wrongText, shape = RoundedCornerShape(3.dp))
            )
            Text(
                text = "答错",
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(start = 3.dp)
            )
            MySpaceWidth(20.dp)
            Box(
                modifier = Modifier
                    .size(10.dp)
                    .background(defaultColor, shape = RoundedCornerShape(3.dp))
            )
            Text(
                text = "未作答",
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(start = 3.dp)
            )
        }
    }
    Spacer(modifier = Modifier.height(12.dp))
    // At most five tiles go in each row before wrapping. For example, 12 questions give rows of 5,
    // 5 and 2.
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(31.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        maxItemsInEachRow = 5
    ) {
        questionList.forEach { bean ->
            Box(
                modifier = Modifier
                    .size(38.dp)
                    .background(
                        when {
                            // For graded types, an answer that is empty, null or the literal "未作答"
                            // counts as unanswered and gets the default colour. Otherwise
                            // isCorrect picks the correct or wrong colour, and a null isCorrect
                            // falls back to default.
                            questionType != "简答题" -> {
                                //查看答题情况
                                if (!TextUtils.isEmpty(bean.userAnswer) && bean.userAnswer != "未作答") {
                                    when (bean.isCorrect) {
                                        true -> correctColor
                                        false -> errorColor
                                        else -> defaultColor
                                    }
                                } else {
                                    defaultColor
                                }
                            }

                            else -> {
                                // 查看浏览情况
                                if (!TextUtils.isEmpty(bean.userAnswer) && bean.userAnswer != "未作答") {
                                    // "简答题" is not graded, so any real answer gets CY_MAIN no
                                    // matter what isCorrect holds.
                                    CY_MAIN
                                } else {
                                    defaultColor
                                }
                            }
                        },
                        shape = RoundedCornerShape(14.dp)
                    )
                    .clickableNoRipple {
                        // The callback gets bean.index, not the tile's position in questionList.
                        // Callers must rely on index being set correctly on each bean.
                        clickItem(bean.index)
                    },
                contentAlignment = Alignment.TopStart,
            ) {
                // The label is the zero-based index plus one, so index 0 shows "1".
                Text(
                    text = (bean.index + 1).toString(),
                    modifier = Modifier.align(Alignment.Center),
                    color = if (!TextUtils.isEmpty(bean.userAnswer)) {
                        // White text is used only where the tile was given a non-default
                        // background: a real answer and either a short-answer type or a non-null
                        // isCorrect. This keeps black text on the light default tile. The test
                        // must stay in step with the background rules above, or labels become hard
                        // to read.
                        if (bean.userAnswer != "未作答" && (questionType == "简答题" || bean.isCorrect != null)) {
                            Color.White
                        } else {
                            Color.Black
                        }
                    } else {
                        Color.Black
                    },
                    fontSize = 14.sp,
                )
            }
        }
    }
    MySpaceHeight(20.dp)
}
