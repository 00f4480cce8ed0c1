/*
 * Shows the end-of-practice result for one session from the score, time and counts passed in, plus
 * texts that SiShiYinPracticeViewModel supplies through LiveData. The view model is asked once for
 * texts that match correctNum, errNum and type, and checkText recomposes the headings and the
 * encouragement line when they arrive. A Rive animation takes the score as its star value, and
 * cards for the counts and time sit in a column that overlaps its lower part. The share button
 * only flips the local showDlg flag, and the dialog is drawn outside the scrolling area.
 */
package com.talrevo.korean.ui.view

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import app.rive.runtime.kotlin.RiveAnimationView
import com.talrevo.korean.R
import com.talrevo.korean.bean.CheckText
import com.talrevo.korean.ui.CY_MAIN
import com.talrevo.korean.ui.CY_MAIN_HOVER
import com.talrevo.korean.ui.rootBg
import com.talrevo.korean.ui.viewmodel.SiShiYinPracticeViewModel

// Result screen: star animation, correct / wrong / time panels, back and share buttons and the share dialog.
@Composable
fun ShareScreen(
    score:Float,
    time:String,
    correctNum:Int,
    errNum:Int,
    type:Int,
    model:SiShiYinPracticeViewModel = viewModel()
){
    // CheckText.getTestData() is shown until the view model's LiveData emits, so the texts below are
    // never empty on the first frame.
    val checkText by model.getCheckText().observeAsState(CheckText.getTestData())
    val rainbowBean by model.rainbowBean.observeAsState()
    // Read here, outside the button lambdas, because LocalContext is a composition local; the back
    // button later casts it to Activity.
    val ctx = LocalContext.current
    // Held with plain remember, so the dialog flag is lost and starts false again after a
    // configuration change recreates the composition.
    var showDlg by remember{mutableStateOf(false)}
    // The Unit key runs this once when the screen enters composition. Later recompositions, even
    // with different counts or type, do not request the texts again.
    LaunchedEffect(Unit) {
        // The three-argument overload starts the lookup; results reach the screen only through the
        // LiveData observed above.
        model.getCheckText(correctNum,errNum,type)
    }
    // The outer Box layers the dialog over the scrolling content, so opening the dialog does not
    // depend on the scroll position.
    Box(){
        Box(
            modifier = Modifier
                .background(rootBg)
                .padding(horizontal = 30.dp)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ){
            // The factory runs only when the view is first created and there is no update block,
            // so the star value is read from score once. A later change to score does not reach
            // the animation.
            AndroidView(
                factory = {
                    val view = RiveAnimationView(it)
                    view.setRiveResource(
                        resId = R.raw.cy_jp_animation,
                        artboardName = "animation_test_done",
                        stateMachineName = "main",
                    )
                    view.setNumberState("main", "star", score)
                    return@AndroidView view
                },
                modifier = Modifier
                    .statusBarsPadding()
                    .align(Alignment.TopCenter)
                    .padding(top = 15.dp)
                    .size(315.dp)
            )
            // Both this column and the animation apply statusBarsPadding, so their top offsets
            // share one origin. The animation covers 15 to 330dp below the status bar and this
            // column starts at 235dp, so the two overlap by 95dp.
            Column(modifier = Modifier
                .statusBarsPadding()
                .align(Alignment.TopCenter)
                .padding(top = 235.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start){
                // The white card wraps its content, so its width comes from the widest child:
                // 275dp of panels or rows plus 20dp of padding on each side gives 315dp.
                Column(modifier = Modifier
                    .background(Color.White,RoundedCornerShape(25.dp))
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ){
                    Text(
                        text = checkText.theme.copywriting,
                        modifier =  Modifier.padding(top = 30.dp),
                        fontSize = 25.sp, fontWeight = FontWeight.Bold)
                    // 0x4D as alpha is 77 of 255, which draws the subtitle as about 30% opaque
                    // black. The tip text below uses the same value.
                    Text(
                        text = checkText.subtitle.copywriting,
                        modifier =  Modifier.padding(top = 5.dp),
                        color = Color(0x4D000000),
                        fontSize = 12.sp)
                    // Three 85dp panels with two 10dp gaps come to 275dp, the same fixed width as
                    // the two hint rows below, so their edges line up.
                    Row(
                        modifier = Modifier.padding(top = 30.dp),
                        horizontalArrangement  = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.Top
                    ){
                        // Each panel background uses alpha 0x1A, about 10% opacity, over the
                        // colour of its own text.
                        Box(modifier = Modifier
                            .width(85.dp)
                            .height(80.dp)
                            .background(Color(0x1A50CC70), RoundedCornerShape(15.dp))){
                            Column(
                                modifier = Modifier.fillMaxSize(),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ){
                                // Both counts are printed exactly as passed in; nothing here
                                // checks their range or sums them.
                                Text(
                                    text = correctNum.toString(),
                                    modifier = Modifier.padding(top = 12.dp),
                                    color = Color(0xFF50CC70),
                                    fontSize = 30.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                Text("正确", color = Color(0xFF50CC70), fontSize = 12.sp)
                            }
                        }
                        Box(modifier = Modifier
                            .width(85.dp)
                            .height(80.dp)
                            .background(Color(0x1AE65055), RoundedCornerShape(15.dp))){
                            Column(
                                modifier = Modifier.fillMaxSize(),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ){
                                Text(
                                    text = errNum.toString(),
                                    modifier = Modifier.padding(top = 12.dp),
                                    color = Color(0xFFE65055),
                                    fontSize = 30.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                Text("错误", color = Color(0xFFE65055), fontSize = 12.sp)
                            }
                        }
                        Box(modifier = Modifier
                            .width(85.dp)
                            .height(80.dp)
                            .background(Color(0x1A1CB0F4), RoundedCornerShape(15.dp))){
                            Column(
                                modifier = Modifier.fillMaxSize(),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ){
                                // The time string is shown as given, with no formatting. It uses a
                                // smaller font and more top padding than the count panels, while
                                // the panel stays fixed at 85 by 80dp.
                                Text(
                                    text = time,
                                    modifier = Modifier.padding(top = 20.dp),
                                    color = Color(0xFF17B3F0),
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                Text(
                                    text = "用时",
                                    modifier = Modifier.padding(top = 6.dp),
                                    color = Color(0xFF17B3F0),
                                    fontSize = 12.sp,
                                )
                            }
                        }
                    }
                    // Only types 0, 1 and 2 get the encouragement and tip rows. Any other type
                    // ends the card after the panels, without the 20dp bottom padding that the
                    // second row adds.
                    if(type == 0 || type == 1 || type == 2){
                        Row(modifier = Modifier
                            .padding(top = 10.dp)
                            .width(275.dp)
                            .height(40.dp)
                            .background(Color(0x1AFE6900), RoundedCornerShape(10.dp)),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ){
                            // The empty contentDescription gives accessibility services no label
                            // for this icon.
                            Image(
                                painter = painterResource(R.drawable.icon_test_done_encourage),
                                contentDescription = "",
                                modifier = Modifier
                                    .padding(start = 15.dp)
                                    .align(Alignment.CenterVertically))
                            // This is the same duck copywriting that is passed to the share
                            // dialog, so both show the text that checkText held at that moment.
                            Text(
                                text = checkText.duck.copywriting,
                                modifier = Modifier
                                    .padding(start = 10.dp)
                                    .align(Alignment.CenterVertically),
                                color = Color(0xFFFE6900),
                                fontSize = 10.sp)
                        }

                        // The bottom padding of this row is the only bottom spacing inside the
                        // card when the hint rows are shown.
                        Row(modifier = Modifier
                            .padding(top = 10.dp,bottom=20.dp)
                            .width(275.dp)
                            .height(80.dp)
                            .background(Color(0x1AFFCF2E), RoundedCornerShape(15.dp)),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ){
                            Image(
                                painter = painterResource(R.drawable.icon_tip),
                                contentDescription = "",
                                modifier = Modifier
                                    .padding(start = 15.dp)
                                    .align(Alignment.CenterVertically)
                                    .size(40.dp))
                            Column(modifier =  Modifier
                                .padding(start = 10.dp)
                                .align(Alignment.CenterVertically),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ){
                                Text(
                                    text = "小提示",
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Bold)
                                // This tip is fixed text and does not depend on score; the screen
                                // itself never checks the two-star rule it describes.
                                Text(
                                    text = "至少需要获2颗黄星\n才会显示“已学习”状态",
                                    color = Color(0x4D000000),
                                    fontSize = 10.sp)
                            }
                        }
                    }
                }

                // HapticFeedback is captured during composition so that the onClick lambda, which
                // runs outside composition, can use it.
                val feedback : HapticFeedback = LocalHapticFeedback.current
                Row(
                    modifier = Modifier
                        .padding(top = 33.dp)
                        .align(Alignment.CenterHorizontally),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ){
                    // This button performs a long-press haptic and then finishes the hosting
                    // Activity. It assumes LocalContext is the Activity itself, because the cast
                    // throws for any other context.
                    PressButton(modifier = Modifier
                        .width(120.dp)
                        .height(50.dp),
                        buttonString = "返回",
                        textColor = CY_MAIN,
                        onClick = {
                            feedback.performHapticFeedback(
                                HapticFeedbackType.LongPress)
                            (ctx as Activity).finish()
                        })
                    // The button only sets showDlg; sharing itself is left to XuexiDialog.
                    PressButton(modifier = Modifier
                        .padding(start = 10.dp)
                        .size(175.dp, 50.dp),
                        buttonString = "炫耀一下",
                        textColor = Color.White,
                        pressColor = CY_MAIN_HOVER, defaultColor = CY_MAIN,
                        onClick = {
                            showDlg = true
                        })
                }
            }


        }
        // The dialog is placed after the scrolling Box in the outer Box, so it is drawn above all
        // of the result content.
        if (showDlg) {
            // It receives the same score, time and counts as the screen, plus the current duck
            // copywriting. If the texts have not arrived yet, that copywriting still comes from
            // CheckText.getTestData().
            XuexiDialog(score = score, time = time, correctNum = correctNum, errNum = errNum, textStr = checkText.duck.copywriting) {
                // Clearing the flag removes the dialog from the next composition, and the share
                // button can open it again.
                showDlg = false
            }
        }
    }
}
