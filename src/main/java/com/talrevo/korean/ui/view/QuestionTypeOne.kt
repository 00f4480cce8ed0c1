/*
 * Renders a listening question: the audio behind testListBean.topic plays when the screen becomes
 * visible or when the round animation is touched, and playOne's player callbacks write a small
 * integer state that the Rive view's update block turns into its playing and loading inputs. Below
 * it, each option is a PracticeButton; choosing one stores its name and switches every button into
 * check mode, which reveals a confirm button. Confirming reports through answer whether the stored
 * name equals testListBean.answer. The column's scroll state is nudged down so the confirm button
 * comes into view.
 */
package com.talrevo.korean.ui.view

import android.view.MotionEvent
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.rive.runtime.kotlin.RiveAnimationView
import com.talrevo.korean.R
import com.talrevo.korean.bean.TestListBean
import com.talrevo.korean.ui.CY_MAIN
import com.talrevo.korean.ui.CY_MAIN_HOVER
import com.talrevo.korean.utils.AppMediaPlay
import com.talrevo.korean.utils.AppPlayer
import com.talrevo.korean.utils.PlayerListener
import com.talrevo.korean.utils.proxyUrl
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun QuestionTypeOne(testListBean: TestListBean, isVisible: Boolean, answer: (Boolean) -> Unit) {
    val context = LocalContext.current
    val scrollState: ScrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    val interactionSource = remember { MutableInteractionSource() }
    // isPressed comes from the same interaction source given to the confirm button's clickable, so
    // it tracks presses on that button only.
    val isPressed by interactionSource.collectIsPressedAsState()
    // Player state shared with playOne's callbacks: 0 idle, 1 playing, 2 timed out and shown as
    // loading. Writing it from a listener makes the AndroidView update block run again.
    val playingAnimator = remember { mutableStateOf(0) }
    val backgroundColor = if (isPressed) CY_MAIN_HOVER else CY_MAIN

    // Keyed on isVisible, so playback starts on first composition when already visible and again
    // each time isVisible turns true; turning false does not stop the player here.
    LaunchedEffect(isVisible) {
        if (isVisible) {
            playOne(testListBean, playingAnimator)
        }
    }

    Column(modifier = Modifier
        .fillMaxWidth()
        .verticalScroll(scrollState)) {
        val padding = 35f
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = padding.dp)
                .size(120.dp)
                .background(Color(0x08000000), shape = CircleShape)
                .clip(CircleShape)
        ) {
            // The factory runs once per view, so its touch listener keeps the bean it was built
            // with; keying on topic rebuilds the view when the topic changes, so a touch plays the
            // current audio.
            key(testListBean.topic) {
                AndroidView(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(80.dp),
                    factory = { context ->
                        RiveAnimationView(context).apply {
                            // Set the Rive file as a resource
                            setRiveResource(
                                resId = R.raw.cy_jp_animation1,
                                artboardName = "test_listening_play",
                                stateMachineName = "main"
                            )
                            setOnTouchListener { _, event ->
                                when (event.actionMasked) {
                                    MotionEvent.ACTION_DOWN -> {
                                        // Each touch-down calls playOne again with a fresh
                                        // listener.
                                        playOne(testListBean, playingAnimator)
                                    }
                                }
                                // Returning false leaves the event unconsumed, so the view's own
                                // touch handling still runs.
                                return@setOnTouchListener false  // Let the touch event pass on
                            }
                        }
                    },
                    update = {
                        when (playingAnimator.value) {
                            0 -> {

                                it.setBooleanState("main", "playing", false)
                                it.setBooleanState("main", "loading", false)
                            }

                            1 -> {
                                it.setBooleanState("main", "playing", true)
                                it.setBooleanState("main", "loading", false)
                            }

                            2 -> {
                                // Only loading is set, so playing keeps its previous value; a
                                // timeout after state 1 leaves playing true alongside loading
                                // true.
                                it.setBooleanState("main", "loading", true)
                            }
                        }
                    }
                )
            }
        }
        Text(
            modifier = Modifier
                .padding(top = padding.dp)
                .align(Alignment.CenterHorizontally),
            text = "听到了什么?", fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
        // Holds the chosen option's name; it is empty until the first click, so no option matches
        // and the confirm button stays hidden.
        val selectedAnswer = remember { mutableStateOf("") }
        val showButton = remember { mutableStateOf(false) }
        // Also runs on first composition, so the column scrolls 200 pixels once at start and again
        // when the first click sets showButton; later clicks leave the key true and do not scroll.
        LaunchedEffect(showButton.value) {
            delay(100) // 延迟一段时间以确保按钮已经显示出来
            // The scroll is launched in the composition's scope, so it is not cancelled if this
            // effect restarts.
            coroutineScope.launch {
                scrollState.scrollBy(200f)
            }
        }
        // Selection is matched by name, so two options with the same name would highlight
        // together.
        testListBean.options.forEach() { item ->
            PracticeButton(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 20.dp),
                text = item.name,
                isSelected = selectedAnswer.value == item.name,
                check = showButton.value,
                click = {
                    selectedAnswer.value = item.name
                    showButton.value = true
                },
                checkColor = if (item.isRight) {
                    Color(0xFF50CC70)
                } else {
                    Color(0xFFE65055)
                }
            )
        }
        // Appears after any option is clicked and is never hidden again here, so the choice can
        // still change before confirming.
        if (showButton.value) {
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 60.dp)
                    .width(200.dp)
                    .height(50.dp)
                    .background(
                        backgroundColor, shape = RoundedCornerShape(15.dp)
                    )
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null
                    ) {
                        // Compares names as strings: if the selected name differs from
                        // testListBean.answer, false is sent whatever isRight says.
                        answer(selectedAnswer.value == testListBean.answer)
                    }) {
                Text(
                    text = "确定", modifier = Modifier.align(Alignment.Center), color = Color.White,
                    fontSize = 16.sp
                )
            }
        }
    }
}

/**
 * Plays the topic's proxied URL through the shared AppPlayer and maps its callbacks onto
 * playingAnimator; the state only changes inside these callbacks.
 */
private fun playOne(bean: TestListBean, playingAnimator: MutableState<Int>) {
    AppPlayer.instance()
        .playByUrl(bean.topic.proxyUrl(), object : PlayerListener {
            override fun LoadSuccess(mediaPlayer: AppMediaPlay) {
                // Playback starts only after the load succeeds, and only then does the animation
                // switch to playing.
                mediaPlayer.start()
                playingAnimator.value = 1
            }

            override fun onCompletion(play: AppMediaPlay) {
                playingAnimator.value = 0
            }

            // Left empty, so loading progress does not move the animation into its loading state;
            // only a timeout does.
            override fun Loading(q: AppMediaPlay, index: Int) {

            }

            // Errors and completion both return to idle, so the animation shows nothing distinct
            // for a failure.
            override fun onError() {
                playingAnimator.value = 0
            }

            override fun onTimeOut() {
                playingAnimator.value = 2
            }

        })

}
