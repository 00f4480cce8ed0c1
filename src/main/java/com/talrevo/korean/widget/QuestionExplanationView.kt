/*
 * Renders a fill-in-the-blank question as a marked answer sheet. The stem is split on "____"
 * markers into text segments with a blank between each pair. Each blank shows the correct answer,
 * coloured and iconed by comparing it with the user's answer at the same index, over an underline
 * sized from the measured answer text. An optional explanation card follows. DemoScreen builds a
 * two-blank sample question and hosts the view at full width.
 */
package com.talrevo.korean.widget

import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.max

/**
 * The blank count comes only from the stem's markers. Entries in answers and userAnswers are
 * matched to blanks by position, and a missing entry reads as an empty string.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun QuestionExplanationView(
    question: Question148Text,
    modifier: Modifier = Modifier
) {
    val minUnderlineWidth = 50.dp
    // Splitting on n markers gives n + 1 parts: the demo stem has two markers and yields three
    // parts. A stem with no marker gives one part and no blanks. A marker at the start or end
    // yields an empty part, which is skipped below.
    val stemParts = question.stem.split("____")
    val userAnswers = question.userAnswers

    // Pads or truncates the user's answers to exactly one string per blank, so later index lookups
    // line up with the blanks. It is recomputed only when the userAnswers value changes.
    val normalizedUserAnswers = remember(userAnswers) {
        (0 until stemParts.size - 1).map { index ->
            userAnswers.getOrNull(index)?.takeIf { it.isNotEmpty() }?.let { it } ?: ""
        }
    }

    // Serves as the base for the answer text's copied style and supplies the font size used to
    // measure underline widths, so changing it changes both.
    val baseTextStyle = TextStyle(
        color = Color.Black,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold
    )

    // Used to convert dp and sp to pixels for measuring, and to turn the measured pixel width back
    // into dp for layout.
    val density = LocalDensity.current

    Column(modifier = modifier.padding(16.dp)) {
        // Segments and blanks wrap only when the row's width runs out, since the per-row item
        // limit is effectively unbounded. Wrapped rows are 10dp apart.
        FlowRow(
            modifier = Modifier.padding(bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalArrangement = Arrangement.spacedBy(10.dp),
            maxItemsInEachRow = Int.MAX_VALUE
        ) {
            stemParts.forEachIndexed { index, part ->
                // 题干文本
                if (part.isNotEmpty()) {
                    Text(text = part, style = baseTextStyle)
                }

                // Only parts before the last one are followed by a blank, which keeps blanks equal
                // in number to markers.
                if (index < stemParts.size - 1) {
                    val correctAnswer = question.answers.getOrNull(index) ?: ""
                    val userAnswer = normalizedUserAnswers.getOrNull(index) ?: ""
                    // Case is ignored, so an answer that differs only in letter case counts as
                    // correct. In the demo, the second blank compares a user answer that does not
                    // match its correct answer, so it is marked wrong.
                    val isCorrect = userAnswer.equals(correctAnswer, ignoreCase = true)

                    // Width is the measured bold answer text plus the 14dp icon when the blank is
                    // answered, never below minUnderlineWidth. For example, at density 2 the
                    // minimum is 100px, so a 60px unanswered answer still gets 100px and a 140px
                    // answered one gets 140 + 28 = 168px.
                    val underlineWidth by remember(correctAnswer, userAnswer) {
                        // With no correct answer there is nothing to measure, so the blank takes
                        // the minimum width.
                        derivedStateOf {
                            if (correctAnswer.isEmpty()) with(density) { minUnderlineWidth.toPx() }
                            else {
                                val paint = Paint().apply {
                                    textSize = with(density) { baseTextStyle.fontSize.toPx() }
                                    typeface = Typeface.DEFAULT_BOLD
                                }
                                // Measures the string at the style's font size and bold weight,
                                // plus the 14dp icon shown for answered blanks.
                                val iconWidth = if (userAnswer.isNotEmpty()) with(density) { 14.dp.toPx() } else 0f
                                val textWidth = paint.measureText(correctAnswer) + iconWidth
                                max(textWidth, with(density) { minUnderlineWidth.toPx() })
                            }
                        }
                    }

                    // 答案下划线
                    Box(
                        modifier = Modifier
                            .widthIn(min = minUnderlineWidth)
                            .width(with(density) { underlineWidth.toDp() }),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Centres the optional icon and the answer text inside the fixed-width
                        // box.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Unanswered blanks get no icon. Answered ones get a check or a cross
                            // tinted green or red.
                            if (userAnswer.isNotEmpty()) {
                                Icon(
                                    imageVector = if (isCorrect) Icons.Filled.Check else Icons.Filled.Close,
                                    contentDescription = if (isCorrect) "正确" else "错误",
                                    modifier = Modifier
                                        .size(14.dp)
                                        .padding(end = 2.dp),
                                    tint = if (isCorrect) Color.Green else Color.Red
                                )
                            }
                            // The blank always displays the correct answer, not what the user
                            // typed. Its colour is gray when unanswered, green when right and red
                            // when wrong.
                            Text(
                                text = correctAnswer,
                                style = baseTextStyle.copy(
                                    color = when {
                                        userAnswer.isEmpty() -> Color.Gray  // 未填写：灰色
                                        isCorrect -> Color.Green            // 正确：绿色
                                        else -> Color.Red                   // 错误：红色
                                    },
                                    textAlign = TextAlign.Center
                                )
                            )
                        }
                        // 下划线
                        Canvas(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .align(Alignment.BottomCenter)
                        ) {
                            // The line is drawn along the top edge of a 1dp canvas pinned to the
                            // box bottom. It is green only for a correctly answered blank and
                            // black for both wrong and unanswered ones.
                            drawLine(
                                color = if (userAnswer.isNotEmpty() && isCorrect) Color.Green else Color.Black,
                                start = Offset(0f, 0f),
                                end = Offset(size.width, 0f),
                                strokeWidth = 1.dp.toPx()
                            )
                        }
                    }
                }
            }
        }

        // 解析
        question.explanation?.takeIf { it.isNotEmpty() }?.let { explanation ->
            Spacer(modifier = Modifier.height(12.dp))

            // Shown only when the explanation is non-null and non-empty, with a 12dp gap above it
            // on a light gray card.
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(
                    containerColor = Color(0xFFF5F5F5)
                )
            ) {
                // The label is prepended to the explanation string. The null and empty checks
                // above guarantee the text is present.
                Text(
                    text = "解析：${question.explanation}",
                    modifier = Modifier.padding(12.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 13.sp
                )
            }
        }
    }
}

@Composable
fun DemoScreen() {
    // The two blanks are set up so that the first user answer matches and the second does not, so
    // one preview shows both the correct and the wrong styling along with the explanation card.
    val sampleQuestion = Question148Text(
        stem = "《三国演义》中，诸葛亮在____之战中使用了空城计，成功吓退了____的大军。",
        answers = listOf("西城", "司马懿"),
        userAnswers = listOf("西城", "司马昭"),
        explanation = "诸葛亮在西城因兵力空虚，不得已使用空城计，司马懿生性多疑，见状不敢贸然进城。"
    )

    // The full width gives the FlowRow a bounded width to wrap the stem against.
    Column(modifier = Modifier.fillMaxWidth()) {
        QuestionExplanationView(
            question = sampleQuestion
        )
    }
}
