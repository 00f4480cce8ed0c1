/*
 * Draws the confirmation card shown before feedback is sent. It has a title, the feedback text in
 * quotes, a submit button and a "我点错了" button. Submit writes the tone id and the text into the
 * shared bean and sends it through the view model. Both buttons hide the card with
 * cancelFeedBackCheckDialog and report true or false once its delay has run.
 */
package com.talrevo.korean.ui.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrevo.korean.bean.FeedBackBean
import com.talrevo.korean.ui.viewmodel.SiShiYinPracticeViewModel

internal class FeedBackCheckDialogContent(private val thisBox: BoxScope, private val feedbackStr: String, private val visible: MutableState<Boolean>, private val cancel: (Boolean) -> Unit, private val dirty: Int, private val feedback: FeedBackBean, private val romanToneId: Int, private val viewModel: SiShiYinPracticeViewModel) {
    @Composable
    operator fun invoke(thisAnimatedVisibility: AnimatedVisibilityScope) {
        // thisBox.run puts BoxScope's align in scope, which pins the card to the box's bottom
        // centre. The card is 315 dp wide and sits 40 dp above the bottom. The first padding comes
        // before background, so that 40 dp gap stays transparent. The 20 dp side padding comes
        // after width, so it is inside the white card and leaves 275 dp for content.
        Column(modifier = thisBox.run { (Modifier.align(Alignment.BottomCenter)).padding(bottom = 40.dp).background(Color.White, RoundedCornerShape(25.dp)).width(315.dp).wrapContentHeight().padding(horizontal = 20.dp, vertical = 0.dp) }, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(modifier = Modifier.height(30.dp))
            Text(text = "确认提交反馈?", color = Color.Black, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Spacer(modifier = Modifier.height(5.dp))
            // The feedback text is shown between Chinese quotation marks, for example “abc” for
            // feedbackStr abc.
            Text(text = "您将反馈“" + feedbackStr + "”")
            Spacer(modifier = Modifier.height(35.dp))
            // The tone id and the text are set on the bean before viewModel.feedback receives it.
            // After that, the card closes and reports true.
            MyButton(text = "提交", fontWeight = FontWeight.Bold, buttonColor = PressColor.ORANGE, onClick = {
                feedback.romanToneId = romanToneId
                feedback.feedbackContent = feedbackStr
                viewModel.feedback(feedback)
                cancelFeedBackCheckDialog(visible, cancel, true)
            })
            Spacer(modifier = Modifier.height(10.dp))
            // remember keeps a single handler instance until visible or cancel changes. That
            // handler closes the card and reports false.
            MyButton(text = "我点错了", fontWeight = FontWeight.Bold, textColor = Color(0x99000000), onClick = remember(visible, cancel) { FeedBackCheckDialogCancel(visible, cancel) })
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
