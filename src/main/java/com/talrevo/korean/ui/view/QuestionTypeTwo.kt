/*
 * Renders one pronunciation question as a scrollable column with the topic in a circle, a prompt,
 * one voice button per option and a bottom action button. Tapping an option before the choice is
 * confirmed plays its audio through AppPlayer, records its name as the selection and bumps the
 * animation counter passed to every option button. The action button ignores presses while nothing
 * is selected, locks the choice on the first press, and on each later press reports whether the
 * selection equals testListBean.answer.
 */
package com.talrevo.korean.ui.view

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrevo.korean.bean.TestListBean
import com.talrevo.korean.ui.CY_MAIN
import com.talrevo.korean.ui.CY_MAIN_HOVER
import com.talrevo.korean.ui.GRAY_HOVER
import com.talrevo.korean.utils.AppMediaPlay
import com.talrevo.korean.utils.AppPlayer
import com.talrevo.korean.utils.PlayerListener
import com.talrevo.korean.utils.proxyUrl
import kotlinx.coroutines.launch

/**
 * Pronunciation question: shows the topic, plays an option's audio when it is tapped, and the
 * bottom button first confirms the choice, then reports whether it matched the answer.
 */
@Composable
fun QuestionTypeTwo(testListBean: TestListBean, answer: (Boolean) -> Unit) {
    val context = LocalContext.current
    // These are shared with the option tap handler, which launches the scroll in this scope
    // because animateScrollTo suspends.
    var scrollState = rememberScrollState()
    var scope = rememberCoroutineScope()
    Column(
        modifier = Modifier.fillMaxWidth()
            .verticalScroll(scrollState)
            , verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Box(modifier = Modifier.padding(top = 35.dp).align(Alignment.CenterHorizontally).size(120.dp).background(color = Color(0x08000000), shape = CircleShape), contentAlignment = Alignment.TopStart) {
            Text(text = testListBean.topic, modifier = Modifier.align(Alignment.Center), color = Color.Black, fontSize = 40.sp, fontWeight = FontWeight.Bold)
        }
        Text(text = "该怎么读呢?", modifier = Modifier.padding(top = 35.dp).align(Alignment.CenterHorizontally), fontSize = 20.sp, fontWeight = FontWeight.Bold)
        // Shared by the options and the action button: an empty selectStr means nothing is chosen,
        // check turns true once the choice is confirmed, and textStr is the action button's label.
        var selectStr by remember { mutableStateOf("") }
        var check by remember { mutableStateOf(false) }
        var textStr by remember { mutableStateOf("确定") }
        var animator by remember { mutableStateOf(0) }
        for (index in testListBean.options) {
            // This is remembered once per loop pass, so each option keeps its own lastClickTime
            // and the debounce applies per option, not across options.
            var lastClickTime by remember { mutableStateOf(0L) }
            PracticeVoiceButton(modifier = Modifier.padding(top = 20.dp).align(Alignment.CenterHorizontally)
                , selectStr == index.name, check, {
                    var nowTime = System.currentTimeMillis()
                    // Ignore taps that come within 600 ms of the last accepted one
                    if ((nowTime - 600) >= lastClickTime) {
                        // This runs on every accepted tap, even after confirmation, scrolling to
                        // the bottom so the action button comes into view.
                        scope.launch {
                            scrollState.animateScrollTo(scrollState.maxValue)
                        }
                        try {
                            // Once check is true, taps no longer play audio or change the
                            // selection.
                            if (!check) {
                                // The option's name serves both as the audio source, after
                                // proxyUrl, and as the value later compared with the answer.
                                AppPlayer.instance().playByUrl(index.name.proxyUrl(), object : PlayerListener {
                                    override fun LoadSuccess(mediaPlayer: AppMediaPlay) {
                                        mediaPlayer.start()
                                        // Toggles between 1 and 2 on each playback, so
                                        // back-to-back plays always produce a new value; 0 only
                                        // after a failed play.
                                        animator = if (animator == 1) 2 else 1
                                    }

                                    override fun onCompletion(play: AppMediaPlay) {}

                                    override fun Loading(q: AppMediaPlay, percent: Int) {}

                                    override fun onError() {
                                        animator = 0
                                    }

                                    override fun onTimeOut() {}
                                })
                                // This is set right after the playback request, without waiting
                                // for LoadSuccess, so an option counts as chosen even if its audio
                                // later fails; if playByUrl throws, this line is skipped and the
                                // selection is unchanged.
                                selectStr = index.name
                            }
                        } catch (e: Exception) {
                            animator = 0
                        }
                        // This still runs after a caught exception. For example, a tap at 10,000
                        // ms is stored, so further taps on that option are ignored until 10,600
                        // ms.
                        lastClickTime = nowTime
                    }
                },
                    animator,
                    if (index.isRight) {
                        Color(0xFF50CC70)
                    } else {
                        Color(0xFFE65055)
                    })
        }
        var interactionSource = remember { MutableInteractionSource() }
        // isPressed changes the background to the hover color only while a selection exists.
        val isPressed by interactionSource.collectIsPressedAsState()
        Box(
            modifier = Modifier.padding(top = 60.dp)
                .align(Alignment.CenterHorizontally)
                .width(200.dp)
                .height(50.dp)
                .background(if (selectStr?.length == 0) {
                    if (isPressed) {
                        GRAY_HOVER
                    }else {
                        GRAY_HOVER
                    }
                } else {
                    if (isPressed) {
                        CY_MAIN_HOVER
                    }else {
                        CY_MAIN
                    }
                }, shape = RoundedCornerShape(15.dp))
                .clickable(interactionSource = interactionSource, indication = null) {
                    // For example, with "a" selected, the first press sets check and relabels the
                    // button; every press after that calls answer again, passing true only if "a"
                    // equals testListBean.answer.
                    if (!check) {
                        if (selectStr?.length == 0) {
                            return@clickable
                        }else {
                            check = true
                            textStr = "下一题"
                        }
                    }else {
                        answer.invoke(selectStr == testListBean.answer)
                    }
                },
            contentAlignment = Alignment.TopStart
        ) {
            // The label changes once, when the choice is confirmed.
            Text(text = textStr, modifier = Modifier.align(Alignment.Center), color = Color.White, fontSize = 16.sp,)
        }
    }
}
