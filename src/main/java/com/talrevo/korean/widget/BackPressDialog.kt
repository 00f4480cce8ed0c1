/*
 * Shows an exit-confirmation dialog whose card slides up from the bottom of the screen and slides
 * back down when closed. The caller's showBackDialog flag is copied into two local flags: one
 * drives the slide animation, the other keeps the Dialog window composed until the 300 ms exit
 * slide has finished. The card shows two texts from the first two wanLiu entries (or built-in
 * fallbacks), a Rive animation whose section reflects progress, and two buttons. Every close path
 * calls cancelDialog, so the dialog only hides once the caller sets showBackDialog to false.
 */
package com.talrevo.korean.widget

import android.app.Activity
import android.content.Intent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.savedstate.SavedStateRegistryOwner
import app.rive.runtime.kotlin.RiveAnimationView
import com.talrevo.korean.R
import com.talrevo.korean.bean.WanLiuBean
import com.talrevo.korean.ui.CY_MAIN
import com.talrevo.korean.ui.CY_MAIN_HOVER
import com.talrevo.korean.ui.page.MainActivity
import com.talrevo.korean.ui.view.PressButton
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * currentIndex and sumIndex are read only to pick the animation section, and only once, when the
 * animation view is created.
 */
@Composable
fun BackPressDialog(
    showBackDialog: Boolean,
    cancelDialog: () -> Unit,
    wanLiu: List<WanLiuBean>?,
    currentIndex: Int,
    sumIndex: Int,
    lifecycleScope: LifecycleCoroutineScope,
    savedStateRegistryOwner: SavedStateRegistryOwner,
) {
    // Starts false so that the LaunchedEffect switches it to true after the first composition,
    // which lets AnimatedVisibility play the enter slide instead of appearing already shown.
    var visible by remember { mutableStateOf(false) }
    // Outlives showBackDialog by the exit delay, so the window is not torn down while the card is
    // still sliding out.
    var shouldShowDialog by remember { mutableStateOf(showBackDialog) }
    // Read by the leave button, which casts it to Activity, so this composable must be hosted
    // directly in an Activity context.
    val context = LocalContext.current
    // Handle visibility transitions
    LaunchedEffect(showBackDialog) {
        // The effect restarts on every change of showBackDialog. If the flag turns true again
        // during the 300 ms wait, the old coroutine is cancelled before it can clear
        // shouldShowDialog, so the dialog stays up.
        if (showBackDialog) {
            shouldShowDialog = true
            visible = true
        } else {
            visible = false
            // Must equal the exit tween below (300 ms). If the delay is shorter, the slide-out is
            // cut off. If it is longer, an empty window lingers.
            delay(300)  // Animation duration
            shouldShowDialog = false
        }
    }
    // While this is false, no Dialog window is composed at all.
    if (shouldShowDialog)
        // The back key and outside dismissals only notify the caller. Nothing here hides the
        // dialog by itself.
        Dialog(onDismissRequest = {
            cancelDialog()
        }, content = {
            val source = remember { MutableInteractionSource() }
            Box(modifier = Modifier
                .fillMaxSize()
                .clickable(interactionSource = source, indication = null) {
                    // tapping the transparent area asks the caller to close the dialog
                    cancelDialog()
                }) {
                // An offset of `it` is the content's full height, so the card starts and ends just
                // below its resting position.
                AnimatedVisibility(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    visible = visible,
                    enter = slideInVertically(animationSpec = tween(300), initialOffsetY = { it }),
                    exit = slideOutVertically(animationSpec = tween(300), targetOffsetY = { it })
                ) {
                    // 自定义的弹框内容
                    Column(
                        modifier = Modifier
                            .padding(bottom = 40.dp)
                            .align(Alignment.BottomCenter)
                            .width(315.dp)
                            .wrapContentHeight()
                            .background(Color.White, RoundedCornerShape(25.dp)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // 1
                        val copywriting1 = wanLiu?.get(0)?.copywriting ?: "等等，先别走"
                        // Falls back to the built-in text when wanLiu is null or its first entry's
                        // copywriting is null.
                        Text(
                            text = copywriting1,
                            modifier = Modifier.padding(top = 30.dp),
                            fontSize = 20.sp
                        )
                        // 2
                        val copywriting2 =
                            wanLiu?.get(1)?.copywriting ?: "现在离开的话，你的进度就没了!"
                        // Uses the second wanLiu entry, with the same null fallback as the title.
                        Text(
                            text = copywriting2,
                            modifier = Modifier.padding(top = 5.dp),
                            color = Color(0x4D000000),
                            fontSize = 12.sp
                        )
                        // 3
                        AndroidView(
                            factory = { context ->
                                RiveAnimationView(context).apply {
                                    // The artboard and state machine names must exist in the raw
                                    // Rive resource. "main" is also the state machine addressed by
                                    // setNumberState below.
                                    setRiveResource(
                                        R.raw.cy_jp_animation,
                                        artboardName = "animation_test_exit",
                                        stateMachineName = "main"
                                    )
                                    // Float division. With sumIndex 0, the result is Infinity or
                                    // NaN, and both fall through to section 1.
                                    val percent = currentIndex.toFloat() / sumIndex
                                    // The ranges are inclusive, and the first match wins. For
                                    // example, 3 of 10 gives 0.3, which maps to section 2. Exactly
                                    // 0.5 also maps to 2. 7 of 10 gives 0.7, which maps to 3.
                                    // Values below 0 or above 1 map to 1.
                                    val sectionNumber = when {
                                        percent in 0.0f..0.5f -> 2.0f
                                        percent in 0.5f..1.0f -> 3.0f
                                        else -> 1.0f
                                    }
                                    // This is set inside factory, which runs once per view
                                    // creation. Later changes to currentIndex do not update the
                                    // animation while the view is kept.
                                    setNumberState(
                                        "main",
                                        "section",
                                        sectionNumber
                                    )
                                }
                            },
                            modifier = Modifier
                                .padding(top = 30.dp)
                                .width(201.dp)
                                .height(150.dp)
                        )
                        // 4
                        PressButton(
                            buttonString = "行吧再看5秒",
                            textColor = Color.White,
                            defaultColor = CY_MAIN_HOVER,
                            pressColor = CY_MAIN,
                            onClick = { cancelDialog() },
                            modifier = Modifier.size(275.dp, 50.dp)
                        )
                        // 5
                        PressButton(
                            buttonString = "铁石心肠离开",
                            textColor = Color(0xFFE65055),
                            onClick = {
                                cancelDialog()
                                // 返回首页
                                context.startActivity(Intent(context, MainActivity::class.java))
                                (context as Activity).finish()
                            },
                            modifier = Modifier
                                .padding(top = 10.dp, bottom = 20.dp)
                                .width(275.dp)
                                .height(50.dp)
                        )
                    }
                }
            }
        })
}
