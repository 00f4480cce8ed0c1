/*
 * Two question screens that each show a TestListBean's topic in a circle and report through an
 * answer callback. The first is a typed-answer screen: a TextField fills key, the submit box sends
 * (false, text), and the voice box checks key against testListBean.answer before calling back. The
 * second, QuestionTypeZero, is an unscored practice card whose single button always reports false.
 * The first shares its name with the pronunciation screen in this package; Kotlin tells the two
 * apart by the callback's parameter types, (Boolean, String) here and (Boolean) there. The two
 * functions share no state.
 */
package com.talrevo.korean.ui.view

import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.talrevo.korean.R
import com.talrevo.korean.bean.TestListBean
import com.talrevo.korean.ui.CY_00000
import com.talrevo.korean.ui.CY_MAIN
import com.talrevo.korean.ui.CY_MAIN_HOVER
import com.talrevo.korean.utils.hideSoftKeyboard

/**
 * 命题翻译
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QuestionTypeTwo(testListBean: TestListBean,answer:(Boolean,String)->Unit){

    val searchText = remember { mutableStateOf("") }
    // Used only by the voice box, which casts it with as?, so a context that is not an Activity
    // reaches hideSoftKeyboard as null.
    val context = LocalContext.current
    // Rebuilt on every recomposition and holds a single entry, mapping topic to answer.
    val sysTestListBeansMap = hashMapOf<String,String>()
    sysTestListBeansMap[testListBean.topic]=testListBean.answer



    // Built without remember, so each recomposition makes a new requester and attaches it to the
    // text field; this function never requests focus with it.
    val focusRequester = FocusRequester()

    val isPressed by remember { mutableStateOf(false) }

    // Drives only the submit box's clickable. Its press state is never collected, and indication
    // is null, so that box shows no pressed feedback.
    val interactionState = remember {
        MutableInteractionSource()
    }

    // One source feeds the voice box's clickable and both collected pressed states, so a single
    // press flips every colour derived from it.
    val Press_interactionState = remember {
        MutableInteractionSource()
    }
    val pressstate = Press_interactionState.collectIsPressedAsState()
    val touchColor = if(pressstate.value) { CY_MAIN}else{ CY_MAIN_HOVER}

    // Reads the same Press_interactionState as pressstate, so both colours change together on the
    // same press.
    val pressstateForYuYin = Press_interactionState.collectIsPressedAsState()
    // The voice box is solid gray while pressed and a translucent gray (alpha 0x44) when idle.
    val touchColorForYuYin = if(pressstateForYuYin.value){Color.Gray}else{Color(0X44AAAAAA)}

    // Holds the typed answer across recompositions. remember (not rememberSaveable) means it is
    // cleared on a configuration change.
    val key = remember { mutableStateOf<String>("") }


    // Unlike QuestionTypeZero, this column has no verticalScroll, so content taller than the
    // screen is cut off rather than scrolled.
    Column(
        Modifier
            .fillMaxWidth(1f)

    ) {
        // A 60dp corner radius on a 120dp box gives a full circle, matching the CircleShape used
        // in QuestionTypeZero.
        Box(
            Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 35.dp)
                .size(120.dp)
                .background(Color(0X08000000), RoundedCornerShape(60.dp))
        ) {
            Text(
                text = testListBean.topic,
                modifier = Modifier.align(Alignment.Center),
                color = Color.Black,
                fontSize = 40.sp,
                fontWeight = FontWeight.Bold
            )


        }

        // The prompt sits 35dp below the topic circle, centred like it.
        Text(
            text = "看韩语书写",
            modifier = Modifier
                .padding(top = 35.dp)
                .align(Alignment.CenterHorizontally),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )


            // The row holds 320dp of field, 10dp of gap and a 60dp box, 390dp in all, inside 20dp
            // padding on each side.
            Row(
                Modifier
                    .padding(top = 20.dp)
                    .padding(start = 20.dp, end = 20.dp)
                    .fillMaxWidth()
            ) {
                // The field shows key.value, and onValueChange writes every edit back into key, so
                // both buttons read the latest text at the moment they are tapped.
                TextField(value = key.value,
                    onValueChange = {
                        key.value=it
                        if(sysTestListBeansMap.containsKey(readTextState(searchText))){
                        }
                    },
                    modifier = Modifier
                        .size(320.dp, 48.dp)
                        .focusRequester(focusRequester)
                        .background(CY_00000,RoundedCornerShape(15.dp)),
                    textStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Light),
                    placeholder = {
                        Text(text = "请输入韩语...")
                    },

                )




                // Submit always reports false with the raw typed text. It never compares it with
                // testListBean.answer, so deciding correctness is left to the caller.
                Box(
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .clickable(indication = null,interactionSource = interactionState,onClick =
                        {
                            answer(false,key.value)
                        })

                        .size(60.dp)
                        .background(color = Color(0XEEE2C4F5),RoundedCornerShape(10.dp))
                ){
                    // The label is centred in the 60dp box and drawn white on the light purple
                    // fill.
                    Text(text = "提交",
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White, fontSize = 16.sp)
                }

            }





        // The 20dp start padding matches the input row, so the voice icon lines up under the text
        // field's left edge.
        Row(Modifier.padding(top = 5.dp,start = 20.dp).fillMaxWidth()){

            // Unlike the submit box, this one checks the typed text against the answer itself. It
            // hides the keyboard before calling back.
            Box(
                Modifier
                    .clickable(interactionSource = Press_interactionState, indication = LocalIndication.current) {
                        //隐藏键盘
                        hideSoftKeyboard(context as? Activity)
                        // Blank input counts as a correct answer and is reported as (true, "").
                        // TextUtils.isEmpty also treats null as empty.
                        if(TextUtils.isEmpty(key.value)){
                            answer(true,"")
                        }else{
                            // Exact, case-sensitive match against testListBean.answer, so any
                            // extra space or different letter case is reported as wrong.
                            if(key.value.equals(testListBean.answer)){
                                answer(true,key.value)
                            }else{
                                // Both branches return the typed text, so the caller receives the
                                // same string whether it matched or not.
                                answer(false,key.value)
                            }
                        }

                    }
                    .size(30.dp)

                    .background(color = touchColorForYuYin, RoundedCornerShape(8.dp))


            ) {
                // scale() shrinks only the drawing, so the icon keeps its laid-out size but draws
                // at 60% around its centre inside the 30dp box.
                Image(
                    painter = painterResource(id = R.drawable.yuyinsousuo),
                    contentDescription = null,
                    modifier = Modifier.scale(0.6f))
            }
            // Centred vertically against the 30dp voice box, so label and icon share one baseline
            // row.
            Text(text = "使用语音回答",modifier = Modifier.align(Alignment.CenterVertically).padding(start=5.dp))


        }
    }
}
/**
 * 对照书写练习  不计分
 */
@Composable
fun QuestionTypeZero(testListBean: TestListBean, answer: (Boolean) -> Unit) {
    // The press state collected from this source is the only feedback for the next button, because
    // its clickable passes indication = null.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Pressed shows CY_MAIN_HOVER and idle shows CY_MAIN, the reverse of touchColor in
    // QuestionTypeTwo.
    val color = if (isPressed) CY_MAIN_HOVER else CY_MAIN
    // The scroll state is remembered, so the scroll position survives recomposition while the card
    // is shown.
    val scroll = rememberScrollState()
    Column(
        Modifier
            .fillMaxWidth(1f)
            .verticalScroll(scroll)
    ) {
        // This is the same 120dp faint circle used by the pronunciation screen, with the topic
        // centred in 40sp bold.
        Box(
            Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 35.dp)
                .size(120.dp)
                .background(Color(0X08000000), CircleShape)
        ) {
            Text(
                text = testListBean.topic,
                modifier = Modifier.align(Alignment.Center),
                color = Color.Black,
                fontSize = 40.sp,
                fontWeight = FontWeight.Bold
            )


        }

        Text(
            text = "对照书写练习",
            modifier = Modifier
                .padding(top = 35.dp)
                .align(Alignment.CenterHorizontally),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
        // An 11dp radius on a box only 20dp tall rounds both ends fully, giving a pill-shaped
        // badge under the title.
        Box(
            Modifier
                .padding(top = 5.dp)
                .align(Alignment.CenterHorizontally)
                .width(114.dp)
                .height(20.dp)
                .background(Color(0X08000000), RoundedCornerShape(11.dp))
        ) {
            Text(
                text = "仅做巩固练习 不计分",
                modifier = Modifier.align(Alignment.Center),
                color = Color(0X4D000000),
                fontSize = 10.sp
            )
        }
    
        AndroidView(
            factory = { context -> View(context) },
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 20.dp)
        )
        // The clickable comes after background in the chain, so the whole 200 × 50dp coloured area
        // takes taps.
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 20.dp)
                .width(200.dp)
                .height(50.dp)
                .background(
                    color = color,
                    shape = RoundedCornerShape(15.dp)
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    // Practice is not scored, so moving on always reports false.
                    answer.invoke(false)
                }

        ) {
            // The label stays "下一题" throughout, because this card has no confirm step before
            // moving on.
            Text(
                text = "下一题",
                modifier = Modifier.align(Alignment.Center),
                color = Color.White, fontSize = 16.sp

            )
        }
    }

}
