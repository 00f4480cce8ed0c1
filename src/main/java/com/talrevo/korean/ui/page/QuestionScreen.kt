/*
 * Runs one paper as a Compose screen over QuestionViewModel148. A launched effect asks the view
 * model for the questions. Once questionList is non-empty, a HorizontalPager shows one question
 * per page, starting at q148vm.currentQuestion. Each question type gets its own body and handler,
 * which write into the view model or the question object. The answer card and the bottom buttons
 * move the pager through coroutines in scope, and back and the app bar both leave through leave.
 */
package com.talrevo.korean.ui.page

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blankj.utilcode.util.GsonUtils
import com.talrevo.korean.R
import com.talrevo.korean.bean.Question148
import com.talrevo.korean.bean.SaveDataBean148
import com.talrevo.korean.ui.CY_MAIN
import com.talrevo.korean.ui.CY_MAIN_HOVER
import com.talrevo.korean.ui.PREVIOUSQUESTION
import com.talrevo.korean.ui.optionDefault
import com.talrevo.korean.ui.viewmodel.QuestionViewModel148
import com.talrevo.korean.utils.MyCacheUtil
import com.talrevo.korean.utils.clickableNoRipple
import com.talrevo.korean.widget.DynamicMixedTextAndInput
import com.talrevo.korean.widget.MyAppBar
import com.talrevo.korean.widget.MyButton2
import com.talrevo.korean.widget.MyImage
import com.talrevo.korean.widget.MySpaceHeight
import kotlinx.coroutines.launch

/**
 * Answers one paper: a page per question, previous/next, an answer card to jump to a question,
 * and submit on the last page. Leaving without submitting keeps the answers under "test_<id>".
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun QuestionScreen(q148vm: QuestionViewModel148) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val questionList = q148vm.questionList
    // Toggles between the answer-card grid and the pager. Both use the same pagerState, so closing
    // the card returns to the current page.
    var showAnswerCard by remember { mutableStateOf(false) }

    // Keyed on Unit, so the request runs once when the screen enters composition and not on every
    // recomposition.
    LaunchedEffect(Unit) {
        q148vm.getQuestion(q148vm.id)
    }

    // The pager is made once the questions are there, so it opens on the restored question.
    val pagerState = if (questionList.isEmpty()) null else rememberPagerState(initialPage = q148vm.currentQuestion) { questionList.size }

    // Saves only when the pager exists, so leaving before the questions load stores nothing.
    // ArrayList copies the list into the saved bean. The context cast needs an Activity host.
    val leave = {
        if (pagerState != null) {
            q148vm.currentQuestion = pagerState.currentPage
            MyCacheUtil.saveStringValue(
                "test_${q148vm.id}",
                GsonUtils.toJson(SaveDataBean148(ArrayList(questionList), q148vm.currentQuestion))
            )
        }
        (context as Activity).finish()
    }
    // Back first closes an open answer card, and only a second back leaves the paper.
    BackHandler {
        if (showAnswerCard) showAnswerCard = false else leave()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // The icon toggles the answer card, while the app-bar back always calls leave, even when
        // the card is open.
        MyAppBar(title = q148vm.title, rightContent = {
            MyImage(R.drawable.icon_datika, 16.dp, 16.dp) { showAnswerCard = !showAnswerCard }
        }, onBack = leave)

        // Nothing to show until the questions arrive.
        if (pagerState != null) {
            if (showAnswerCard) {
                // Lays out five cells per row with 31dp gaps. Question 12 (index 11) lands in the
                // third row, second cell.
                FlowRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 30.dp, vertical = 20.dp),
                    horizontalArrangement = Arrangement.spacedBy(31.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    maxItemsInEachRow = 5
                ) {
                    // A cell is filled with the main colour when question.isSelect is true,
                    // whatever the question type.
                    questionList.forEachIndexed { index, question ->
                        Box(
                            modifier = Modifier
                                .size(38.dp)
                                .background(if (question.isSelect) CY_MAIN else Color(0xFFF4F4FB), RoundedCornerShape(14.dp))
                                .clickableNoRipple {
                                    // Closing the card brings the pager back, and the launched
                                    // scroll moves it to the chosen question.
                                    showAnswerCard = false
                                    scope.launch { scrollToPage(pagerState, index) }
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Text((index + 1).toString(), color = if (question.isSelect) Color.White else Color.Black, fontSize = 14.sp)
                        }
                    }
                }
            } else {
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) { page ->
                    val question = questionList[page]
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 16.dp)
                            .verticalScroll(rememberScrollState())
                    ) {
                        MySpaceHeight(14.dp)
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                question.getQuestionTypeName(),
                                color = CY_MAIN,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold,
                                modifier = Modifier
                                    .background(Color(0xFFFFEFE4), RoundedCornerShape(6.dp))
                                    .padding(horizontal = 8.dp, vertical = 4.dp)
                            )
                            Spacer(Modifier.width(12.dp))
                            // page is 0-based, so the first of 20 questions shows 1/20.
                            Text("${page + 1}/${questionList.size}", color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                        }
                        MySpaceHeight(16.dp)
                        // A question type not listed here gets no body, only the type label and
                        // the counter.
                        when (question.questionType) {
                            "single" -> QuestionOptions(question, OptionClickHandler(q148vm, page))
                            "multiple" -> QuestionOptions(question, OptionSelectHandler(q148vm, page))
                            "blank" -> DynamicMixedTextAndInput(question, UserAnswerHandler(question))
                            "short" -> QuestionShortAnswer(question)
                        }
                        MySpaceHeight(30.dp)
                    }
                }

                Row(
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(15.dp)
                ) {
                    // There is no 上一题 on the first page, so 下一题 takes the full row there.
                    if (pagerState.currentPage > 0) {
                        MyButton2(
                            text = "上一题",
                            normalColor = PREVIOUSQUESTION,
                            pressedColor = PREVIOUSQUESTION,
                            onClick = { scope.launch { animateToPreviousPage(pagerState) } },
                            modifier = Modifier.weight(1f),
                            textColor = CY_MAIN,
                            cornerRadius = 12.dp
                        )
                    }
                    // The last page swaps 下一题 for 提交. With 20 questions, page index 19 shows 提交,
                    // and a single-question paper shows only 提交.
                    if (pagerState.currentPage < questionList.size - 1) {
                        MyButton2(
                            text = "下一题",
                            normalColor = CY_MAIN,
                            pressedColor = CY_MAIN_HOVER,
                            onClick = { scope.launch { animateToNextPage(pagerState) } },
                            modifier = Modifier.weight(1f),
                            cornerRadius = 12.dp
                        )
                    } else {
                        MyButton2(
                            text = "提交",
                            normalColor = CY_MAIN,
                            pressedColor = CY_MAIN_HOVER,
                            onClick = { scope.launch { submitAdmissionTest(context, q148vm) } },
                            modifier = Modifier.weight(1f),
                            cornerRadius = 12.dp
                        )
                    }
                }
            }
        }
    }
}

// The stem, then one row per option; a selected option is filled with the main colour.
@Composable
private fun QuestionOptions(question: Question148, onOptionClick: (Int) -> Unit) {
    Text(question.stem, color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight.Bold, lineHeight = 24.sp)
    MySpaceHeight(30.dp)
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // options may be null, and then only the stem is drawn.
        question.options?.forEachIndexed { index, option ->
            val textColor = if (option.isSelect) Color.White else Color.Black
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(if (option.isSelect) CY_MAIN else optionDefault, RoundedCornerShape(16.dp))
                    .clickableNoRipple { onOptionClick(index) }
                    .padding(horizontal = 24.dp, vertical = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(option.optionKey, fontSize = 16.sp, color = textColor, fontWeight = FontWeight.Bold)
                Spacer(Modifier.width(24.dp))
                Text(option.optionValue, fontSize = 14.sp, color = textColor)
            }
        }
    }
}

// The stem and a free-text box whose text is the answer.
@Composable
private fun QuestionShortAnswer(question: Question148) {
    // Seeded from question.userAnswer when this page enters composition. Later edits live here and
    // are copied out through onAnswer.
    var text by remember { mutableStateOf(question.userAnswer) }
    // Remembered so that typing does not build a new handler on each keystroke.
    val onAnswer = remember { UserAnswerHandler(question) }
    Text(question.stem, color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight.Bold, lineHeight = 24.sp)
    MySpaceHeight(20.dp)
    // Each change updates the shown text first and then passes the full current text to the
    // handler.
    BasicTextField(
        value = text,
        onValueChange = {
            text = it
            onAnswer(it)
        },
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 160.dp)
            .background(Color(0xFFF8F8F8), RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        textStyle = TextStyle(color = Color.Black, fontSize = 14.sp, lineHeight = 24.sp)
    )
}
