/*
 * Draws the practice screen's header: a back button, a progress bar with a "current/total" label,
 * and a feedback button. It also owns a confirmation dialog that slides up when the back button is
 * tapped. Opening the dialog sets backDialogShown, which starts an effect asking the view model
 * for a recommendation chosen by how far the learner has progressed; the first item of the
 * observed list then fills the dialog's video card. A separate visible flag, set after
 * backDialogShown, drives the panel's slide animation, and cancelDialog clears both flags
 * together. The card's main action opens the item's url in an external app and closes the dialog.
 */
package com.talrevo.korean.ui.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.talrevo.korean.R
import com.talrevo.korean.ui.CY_BG
import com.talrevo.korean.ui.CY_BLACK
import com.talrevo.korean.ui.CY_HINT_TEXT
import com.talrevo.korean.ui.CY_MAIN
import com.talrevo.korean.ui.viewmodel.WanLiuViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

// Top bar of the practice screen: back button, progress row and feedback button,
// plus the back confirmation dialog with its animated panel.
@Composable
fun PracticeTopBar(
    currentIndex: Int, // 当前索引
    sumIndex: Int, // 总数
    viewModel: WanLiuViewModel = viewModel(),
    feedback: () -> Unit = {},
) {

    // Holds null until the view model's LiveData emits; each emission recomposes the dialog, so
    // the card fills in once the result of getWanLiu arrives.
    val wanLiuList = viewModel.wanLiuList.observeAsState()

    // Decides whether the Dialog is composed at all; setting it true also triggers the fetch
    // effect below.
    var backDialogShown by remember { mutableStateOf(false) }

    // 添加动画状态变量
    var visible by remember { mutableStateOf(false) }

    // 返回按钮点击效果
    val backInteractionSource = remember { MutableInteractionSource() }
    // Reads press state from the same interaction source that the back button's clickable uses, so
    // both see the same presses.
    val isBackPressed by backInteractionSource.collectIsPressedAsState()
    // Pressing darkens the circle from about 3% black (0x08 alpha) to about 10% black (0x1A
    // alpha), which stands in for the disabled ripple.
    val backgroundColor = if (isBackPressed) Color(0x1A000000) else Color(0x08000000)

    // 反馈按钮点击效果
    val feedbackInteractionSource = remember { MutableInteractionSource() }
    val isFeedbackPressed by feedbackInteractionSource.collectIsPressedAsState()
    // Same pressed and unpressed tints as the back button, kept on a separate source so pressing
    // one button does not tint the other.
    val feedbackBgColor = if (isFeedbackPressed) Color(0x1A000000) else Color(0x08000000)

    // Captured during composition because the click handler that starts the browser intent runs
    // outside composition, where LocalContext cannot be read.
    val context = LocalContext.current

    // Hides the panel and closes the dialog
    fun cancelDialog() {
        // Resetting visible as well as backDialogShown means the next open starts with the panel
        // hidden, so it can slide in again.
        visible = false
        backDialogShown = false
    }

    // Keyed on backDialogShown, so the block reruns on every open and close; only the open case
    // fetches, and each reopen fetches again. currentIndex is not a key, so progress changes while
    // the dialog stays open do not refetch.
    LaunchedEffect(backDialogShown) {
        if (backDialogShown) {
            // Ratio of progress to total as a float, e.g. 3/10 gives 0.3. A sumIndex of 0 yields
            // NaN (0/0) or Infinity, and neither equals 0 nor lies in the range, so both fall
            // through to "2".
            val key = (currentIndex.toFloat() / sumIndex.toFloat()).let {
                when {
                    // Examples: 0/10 gives 0.0 and "0"; 5/10 gives 0.5, still "1" because the
                    // range's upper end is inclusive; 7/10 gives 0.7 and "2". Negative ratios also
                    // end in "2".
                    it == 0f -> "0"
                    it in 0f..0.5f -> "1"
                    else -> "2"
                }
            }
            // The result reaches this composable only through wanLiuList; nothing here waits for
            // it.
            viewModel.getWanLiu(key)
        }
    }

    // With enabled set to false, this handler receives no system back events; its body mirrors the
    // back button's click handler.
    BackHandler(enabled = false) {
        backDialogShown = true

        MainScope().launch {
            visible = true
        }
    }

    // The Dialog exists only while backDialogShown is true; the state it reads (visible,
    // wanLiuList) is declared outside it, so that state persists across opens.
    if (backDialogShown) {
        // Dismiss requests from the window, such as system back or a tap outside its content, go
        // through cancelDialog so both flags reset.
        Dialog(
            onDismissRequest = {
                cancelDialog()
            }
        ) {
            // Remembered inside the dialog content so it survives recomposition; it serves only to
            // switch off the indication on the backdrop click.
            val interactionSource = remember { MutableInteractionSource() }

            // A full-size transparent layer inside the dialog; a tap on any area the panel does
            // not consume closes the dialog, with no ripple shown.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,  // 禁用点击动画效果
                        onClick = {
                            // 背景点击关闭（可选）
                            cancelDialog()
                        }
                    )
            ) {

                // Pinned to the bottom; the offset equals the panel's full height, so the panel
                // rises from fully below the edge over 300 ms and leaves the same way.
                AnimatedVisibility(
                    visible = visible,
                    modifier = Modifier.align(Alignment.BottomCenter),
                    enter = slideInVertically(
                        animationSpec = tween(300),
                        initialOffsetY = { it }  // 从底部进入
                    ),
                    exit = slideOutVertically(
                        animationSpec = tween(300),
                        targetOffsetY = { it }  // 向底部退出
                    )
                ) {

                    // Null when the list has not loaded or is empty; the image and title below are
                    // then skipped, and the card shows only its dark placeholder.
                    val wanLiuBean = wanLiuList.value?.firstOrNull()

                    // The heading switches to a completion message once currentIndex reaches or
                    // passes sumIndex, e.g. 10/10; otherwise it suggests continuing with the
                    // recommended video.
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        // 图片区域
                        Box(
                            modifier = Modifier
                                .size(80.dp)
                                .clip(
                                    shape = RoundedCornerShape(100.dp)
                                )
                                .background(
                                    Color.Red
                                ),
                            contentAlignment = Alignment.BottomCenter
                        ) {
                            // Gift icon, 60dp, centered inside the 80dp red circle.
                            Image(
                                painter = painterResource(R.drawable.icon_gift),
                                contentDescription = "",
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .size(60.dp)
                            )
                        }

                        // The white card below carries an empty click handler with no indication,
                        // so taps on it are consumed instead of reaching the backdrop, which would
                        // close the dialog.
                        Spacer(modifier = Modifier.height(10.dp))

                        // 内容卡片
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,  // 禁用点击动画效果
                                    onClick = {}
                                ),
                            shape = RoundedCornerShape(
                                topStart = 20.dp,
                                topEnd = 20.dp,
                            ),
                            colors = CardDefaults.cardColors(Color.White)
                        ) {

                            // 内容区域
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 22.dp, vertical = 32.dp),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                // 标题
                                Text(
                                    text = if (currentIndex >= sumIndex) {
                                        "恭喜你完成了所有的学习,你现在可以继续学习，或者去开启下一阶段"
                                    } else {
                                        "嘿，要不要继续学习一会儿听我给你推荐的视频呢"
                                    },
                                    textAlign = TextAlign.Center,
                                    fontSize = 16.sp,
                                    color = CY_BLACK,
                                    fontWeight = FontWeight.Bold,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                )

                                Spacer(modifier = Modifier.height(35.dp))

                                // 视频卡片
                                Card(
                                    modifier = Modifier.fillMaxWidth(),
                                    shape = RoundedCornerShape(10.dp),
                                    colors = CardDefaults.cardColors(CY_BG)
                                ) {
                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                    ) {


                                        // 视频预览图
                                        Box(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .height(150.dp)
                                                .background(Color.DarkGray),
                                        ) {
                                            // Coil loads the picture only when the bean has a
                                            // non-empty image string; otherwise the 150dp dark
                                            // grey box remains as a placeholder. Crop fills the
                                            // width and trims the overflow.
                                            if (!wanLiuBean?.image.isNullOrEmpty()) {
                                                AsyncImage(
                                                    model = wanLiuBean?.image,
                                                    contentDescription = "Full Image",
                                                    modifier = Modifier.fillMaxWidth(),
                                                    contentScale = ContentScale.Crop
                                                )
                                            }
                                        }

                                        // 视频标题
                                        if (!wanLiuBean?.title.isNullOrEmpty()) {
                                            // With minLines and maxLines both set to 3, the title
                                            // always takes three 14sp lines, so short and long
                                            // titles give the card the same height; longer text is
                                            // cut off.
                                            Text(
                                                text = wanLiuBean?.title ?: "",
                                                modifier = Modifier.padding(15.dp),
                                                fontSize = 14.sp,
                                                color = CY_BLACK,
                                                fontWeight = FontWeight.Bold,
                                                minLines = 3,
                                                lineHeight = 14.sp,
                                                maxLines = 3
                                            )
                                        }
                                    }
                                }

                                Spacer(modifier = Modifier.height(30.dp))

                                // 按钮区域
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(37.dp),
                                    horizontalArrangement = Arrangement.SpaceEvenly
                                ) {
                                    // Dismiss-only button: it closes the dialog and leaves the
                                    // practice screen as it is.
                                    Button(
                                        onClick = {
                                            cancelDialog()
                                        },
                                        shape = RoundedCornerShape(10.dp),
                                        colors = ButtonDefaults.buttonColors(
                                            containerColor = CY_BG
                                        ),
                                        contentPadding = PaddingValues(10.dp),
                                        modifier = Modifier
                                            .weight(1f)
                                            .padding(end = 10.dp)
                                            .fillMaxWidth()
                                            .height(50.dp)
                                    ) {
                                        // Label reading "ignore", sized at 11sp to fit the 37dp
                                        // button row.
                                        Text(
                                            text = "忽略",
                                            fontSize = 11.sp,
                                            lineHeight = 11.sp,
                                            color = CY_HINT_TEXT,
                                            fontWeight = FontWeight.Bold,
                                            textAlign = TextAlign.Center,
                                            modifier = Modifier.fillMaxWidth()
                                        )
                                    }

                                    // Builds a VIEW intent from the bean's url; the string
                                    // template produces a string even when the bean or url is
                                    // null, so Uri.parse always receives text.
                                    Button(
                                        onClick = {
                                            // 跳转到默认浏览器，打开视频链接
                                            val intent = Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse("${wanLiuBean?.url}")
                                            )
                                            try {
                                                // Started from the composable's context; when no
                                                // installed app can handle the intent, the exception
                                                // is caught and its stack trace printed, and the
                                                // dialog still closes below.
                                                context.startActivity(intent)
                                            } catch (e: ActivityNotFoundException) {
                                                e.printStackTrace()
                                            }

                                            cancelDialog()
                                        },
                                        shape = RoundedCornerShape(10.dp),
                                        colors = ButtonDefaults.buttonColors(
                                            containerColor = CY_MAIN
                                        ),
                                        contentPadding = PaddingValues(10.dp),
                                        modifier = Modifier
                                            .weight(1f)
                                            .padding(start = 10.dp)
                                            .fillMaxHeight()
                                    ) {
                                        // Label reading "go study", styled white on the main color
                                        // to mark it as the primary action.
                                        Text(
                                            text = "去学习",
                                            fontSize = 11.sp,
                                            lineHeight = 11.sp,
                                            color = Color.White,
                                            fontWeight = FontWeight.Bold,
                                            textAlign = TextAlign.Center,
                                            modifier = Modifier.fillMaxWidth()
                                        )
                                    }
                                }
                            }

                        }

                    }
                }
            }
        }
    }

    // Header area: inset below the status bar, then a fixed 50dp strip whose three children are
    // aligned to the start, center and end of one Box.
    Box(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxWidth()
            .height(50.dp)
    ) {

        // 返回按钮
        Box(
            modifier = Modifier
                .padding(start = 35.dp)
                .align(Alignment.CenterStart)
                .size(30.dp)
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(100.dp)
                )
                .clickable(
                    interactionSource = backInteractionSource,
                    indication = null,  // 禁用点击动画效果
                    onClick = {
                        backDialogShown = true

                        MainScope().launch {
                            // Runs in a coroutine on the main dispatcher, so visible turns true
                            // after this click handler returns rather than in the same step as
                            // backDialogShown; the two state changes reach composition separately.
                            // The BackHandler body repeats the same pair of steps.
                            visible = true
                        }
                    }
                )
        ) {
            // Back arrow icon, 18dp, centered in the 30dp tinted circle.
            Image(
                painter = painterResource(id = R.drawable.icon_back),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(18.dp)
            )
        }

        // A centered group whose width follows its content: the fixed 150dp bar plus the label.
        Row(
            modifier = Modifier
                .align(Alignment.Center),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // 进度条
            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = 5.dp)
            ) {
                // sumIndex is passed as the maximum and currentIndex as the progress value; the
                // label beside the bar shows the same pair as text, e.g. "3/10".
                PracticeProgress(
                    width = 150.dp,
                    height = 8.dp,
                    max = sumIndex,
                    progress = currentIndex
                )
            }

            // 进度文本
            Text(
                text = "$currentIndex/$sumIndex",
                color = CY_MAIN,
                fontSize = 8.sp
            )
        }


        // 反馈按钮
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 35.dp)
                .size(30.dp)
                .background(
                    color = feedbackBgColor,
                    shape = RoundedCornerShape(100.dp)
                )
                .clickable(
                    interactionSource = feedbackInteractionSource,
                    indication = null,  // 禁用点击动画效果
                    onClick = {
                        feedback()
                    }
                )
        ) {
            // Feedback icon; a tap on its circle is forwarded to the caller's feedback lambda,
            // which does nothing by default.
            Image(
                painter = painterResource(id = R.drawable.icon_feedback),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(18.dp)
            )
        }
    }

}
