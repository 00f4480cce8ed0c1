/*
 * Reusable Compose widgets for the app's screens: round icon buttons, a top app bar, clickable
 * images, press-coloured buttons, fixed-size spacers and fill-in-the-blank question rows. Buttons
 * and icons track presses through a remembered MutableInteractionSource and swap their background
 * colour instead of drawing a ripple. The question composables split a stem on "____", show the
 * text segments in a FlowRow and place a BasicTextField in each gap. Each field is sized from text
 * measured with an android.graphics.Paint at the style's font size. Answers travel as one
 * comma-joined string: it is split back into fields on entry and, in DynamicMixedTextAndInput,
 * rejoined for the caller on each recomposition.
 */
package com.talrevo.korean.widget

import android.app.Activity
import android.graphics.Paint
import android.text.TextUtils
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrevo.korean.R
import com.talrevo.korean.bean.Question148
import com.talrevo.korean.network.resp.UserRecordBean
import com.talrevo.korean.ui.correctText
import com.talrevo.korean.ui.wrongText
import com.talrevo.korean.utils.clickableNoRipple

/**
 * Circular 30dp button with an 18dp centred icon; defaults to the back icon and a no-op click.
 */
@Composable
fun MyIcon(
    @DrawableRes drawableId: Int = R.drawable.icon_back,
    click: () -> Unit = {}
) {
    // The same interactionSource must go to clickable below, or isPressed would never change.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // The pressed colour has a higher alpha than the resting one, so the circle darkens only while
    // a finger is down.
    val color = if (isPressed) Color(0x1A000000) else Color(0x08000000)
    // Press feedback comes only from this background swap, because clickable gets no indication.
    Box(
        modifier = Modifier
            .size(30.dp)
            .background(
                color = color,
                shape = CircleShape
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null, // 禁用默认点击效果
                onClick = { click() }
            )
    ) {
        Image(
            painter = painterResource(drawableId),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.Center)
                .size(18.dp),
        )
    }
}

/**
 * Top bar 44dp tall, placed below the status bar inset, with a back icon at the start, a centred
 * title and an optional slot at the end.
 */
@Composable
fun MyAppBar(
    title: String = "测试",
    horizontalPadding: Dp = 16.dp,
    rightContent: @Composable () -> Unit = {},
    onBack: (() -> Unit)? = null
) {
    // Read here, in composition, because the click lambda below cannot read CompositionLocals
    // itself.
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .height(44.dp)
            .padding(horizontal = horizontalPadding)
    ) {
        Box(
            modifier = Modifier.align(Alignment.CenterStart)
        ) {
            // With no onBack the icon finishes the hosting screen, so this path requires the
            // composition's context to be an Activity; the cast throws for any other context.
            MyIcon(
                click = {
                    if (onBack != null) {
                        onBack()
                    } else {
                        val c = context as Activity
                        c.finish()
                    }
                }
            )
        }

        // The title fills the full bar width and centres its text across it, not between the side
        // slots, so a long title runs under the icon and the right content.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            color = colorResource(R.color.c_141623),
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )

        // Drawn after the title, so rightContent sits on top of it at the end edge.
        Box(
            modifier = Modifier.align(Alignment.CenterEnd)
        ) {
            rightContent()
        }
    }
}

/**
 * Fixed-size image whose click is forwarded through clickableNoRipple; the content description is
 * empty.
 */
@Composable
fun MyImage(imageId: Int, width: Dp, height: Dp, click: () -> Unit = {}) {
    Image(
        painter = painterResource(imageId),
        contentDescription = "",
        modifier = Modifier
            .size(width, height)
            .clickableNoRipple {
                click()
            }
    )
}

/**
 * Fixed-size button, 200 by 44dp by default, with centred 14sp text and a background that switches
 * to pressedColor while pressed.
 */
@Composable
fun MyButton(
    text: String = "确定",
    normalColor: Color,
    pressedColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    textColor: Color = Color.White,
    cornerRadius: Dp = 15.dp,
    width: Dp = 200.dp,
    height: Dp = 44.dp
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // The caller's modifier is applied before the size and background, so padding passed in sits
    // outside the coloured shape rather than inside it.
    Box(
        modifier = modifier
            .width(width)
            .height(height)
            .background(
                color = if (isPressed) pressedColor else normalColor,
                shape = RoundedCornerShape(cornerRadius)
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null, // 禁用默认点击效果
                onClick = onClick
            ),
    ) {
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = textColor,
            fontSize = 14.sp
        )
    }
}

/**
 * Same as MyButton except that it takes the full available width, so there is no width parameter.
 */
@Composable
fun MyButton2(
    text: String = "确定",
    normalColor: Color,
    pressedColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    textColor: Color = Color.White,
    cornerRadius: Dp = 15.dp,
    height: Dp = 44.dp
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // Fills the available width, so only height and corner radius size this button. The background
    // uses pressedColor while the button is pressed and normalColor otherwise.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .background(
                color = if (isPressed) pressedColor else normalColor,
                shape = RoundedCornerShape(cornerRadius)
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null, // 禁用默认点击效果
                onClick = onClick
            ),
    ) {
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = textColor,
            fontSize = 14.sp
        )
    }
}

/**
 * Editable fill-in-the-blank row: each gap in the stem becomes a centred text field, and the
 * joined answers are reported through onResult.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DynamicMixedTextAndInput(question148: Question148, onResult: (String) -> Unit) {
    val density = LocalDensity.current
    val inputMinWidth = 50.dp
    // Blanks are counted by segments: "A____B____C" gives three segments and two fields, a stem
    // with no blank gives one segment and no field, and "____B" gives a first segment that is
    // empty and is skipped below.
    val texts = question148.stem.split("____") // 分割正文
    // Seeded once from the stored answer, one entry per blank. With two blanks and userAnswer "x",
    // the split yields ["x"], so the fields become ["x", ""]; surplus stored parts are dropped.
    // The remember has no key, so a different question148 passed later does not rebuild the list.
    var textFields = remember {
        if (!TextUtils.isEmpty(question148.userAnswer)) {
            val resultList = question148.userAnswer.split(",")
            // 创建输入框记录
            mutableStateListOf(
                *Array(size = texts.size - 1, init = { i ->
                    (if (i in 0..resultList.lastIndex) {
                        // Indexes past the stored parts fall through to an empty string, so a
                        // short answer never indexes out of range.
                        resultList[i]
                    } else {
                        ""
                    })
                })
            )
        } else {
            // 创建输入框记录
            mutableStateListOf(
                *Array(size = texts.size - 1, init = { "" })
            )
        }
    }
    // One style, remembered so every segment and field shares the same font size that the width
    // measurement below relies on.
    val textStyle =
        remember { TextStyle.Default.copy(color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight.Bold) }
    // 当输入框变化时，计算拼接后的文本
    val result by remember(textFields) { derivedStateOf { textFields.joinToString(",") }
    }

    // result rejoins the fields with commas, the inverse of the split above, so ["x", ""] gives
    // "x,". SideEffect runs after each successful recomposition, the first included, so onResult
    // can receive the same string several times and the caller should treat it as the latest value
    // rather than as a change event.
    SideEffect { onResult(result) }
    var inputTextWidth by remember { mutableStateOf("") }
    // 动态拼接文本和输入框
    FlowRow(
        horizontalArrangement = Arrangement.Start,
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Segments and fields alternate: after each segment except the last comes the field for
        // the blank that follows it.
        texts.forEachIndexed { index, text ->
            // 静态文本
            if (text.isNotEmpty()) {
                androidx.compose.material.Text(text = text, style = textStyle)
            }
            // 动态输入框
            if (index < texts.size - 1) {
                // Keyed on the field's current text, so the width is recomputed whenever that
                // entry changes. Empty fields take the 50dp minimum in pixels; otherwise the
                // result is the larger of the measured text and that minimum.
                val textWidth by remember(textFields[index]) {
                    derivedStateOf {
                        if (textFields[index].isEmpty()) {
                            with(density) {
                                inputMinWidth.toPx()
                            }
                        } else {
                            // Only the text size is set on this Paint, not the bold weight of
                            // textStyle, so the measured width is that of regular-weight text.
                            val textpaint = Paint().apply {
                                textSize = with(density) {
                                    textStyle.fontSize.toPx()
                                }
                            }
                            Math.max(textpaint.measureText(textFields[index]), with(density) {
                                inputMinWidth.toPx()
                            })
                        }
                    }
                }
                // Width is the measured width plus 5dp, never under 50dp. At density 2, text
                // measuring 80px is 40dp, raised to the 50dp minimum, then 55dp; text measuring
                // 200px gives 100dp plus 5, so 105dp. The decoration box draws only the text, with
                // no border, underline or placeholder.
                BasicTextField(
                    value = textFields[index],
                    onValueChange = { textFields[index] = it },
                    modifier = Modifier
                        .widthIn(min = inputMinWidth)
                        .width(
                            maxOf(
                                inputMinWidth,
                                (with(density) { textWidth.toDp() } + 5.dp).coerceAtLeast(inputMinWidth)
                            )
                        )
                        .wrapContentWidth(Alignment.CenterHorizontally),
                    textStyle = textStyle.copy(Color(0xFFFE6900), textAlign = TextAlign.Center),
                    singleLine = true,
                    decorationBox = { innerTextField ->
                        innerTextField()
                    }
                )
            }
        }
    }
}

/**
 * Read-only view of a recorded answer for the first blank of the stem, shown with a correctness
 * icon in front of the answer.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun QuestionExplanationView(userRecordBean: UserRecordBean) {
    val density = LocalDensity.current
    val iconSize = 14.dp
    val iconPadding = 4.dp
    // Only questionList[0], one field and questionList[1] are shown, so any segments after a
    // second blank are not rendered.
    val questionList = userRecordBean.question.stem.split("____") // 分割正文
    // All comma-separated parts are concatenated into one string, so "a,b" shows as "ab"; an empty
    // answer shows a fixed placeholder string. Remembered without a key, so it stays as first read
    // while this view remains in composition.
    val userAnswer = remember {
        if (!TextUtils.isEmpty(userRecordBean.userAnswer)) {
            userRecordBean.userAnswer.replace(",", "")
        } else {
            "未作答"
        }
    }
    val textStyle =
        remember { TextStyle.Default.copy(color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight.Bold) }
    // FlowRow wraps the segment, the field and the following segment onto new lines when they do
    // not fit.
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        //添加问题内容
        if (questionList[0].isNotEmpty()) {
            // A first segment that is empty, from a stem that starts with a blank, adds no Text.
            Text(text = questionList[0], style = textStyle.copy(lineHeight = 28.sp))
        }
        // A stem with no blank has one segment, so only the leading text is shown and no answer
        // field.
        if (questionList.size > 1) {
            // Matches the decoration row below: three 4dp spacers plus the 14dp icon give a fixed
            // 26dp, to which the measured answer width is added.
            val inputWidth by remember(userAnswer) {
                derivedStateOf {
                    with(density) {
                        val iconPx = iconSize.toPx() + iconPadding.toPx() * 3
                        val answerPx = if (userAnswer.isNotEmpty()) {
                            // Measured with the bold typeface because textStyle is bold, so the
                            // field width follows the drawn text.
                            val textPaint = Paint().apply {
                                textSize = textStyle.fontSize.toPx()
                                typeface = android.graphics.Typeface.DEFAULT_BOLD
                            }
                            textPaint.measureText(userAnswer)
                        } else {
                            0f
                        }
                        (iconPx + answerPx).toDp()
                    }
                }
            }
            // Disabled with an empty onValueChange, so it only displays userAnswer. Text colour
            // uses the first value only when isCorrect is true; false and null both take the
            // second.
            BasicTextField(
                value = userAnswer,
                onValueChange = {},
                modifier = Modifier
                    .width(inputWidth)
                    .wrapContentHeight(),
                enabled = false,
                textStyle = textStyle.copy(
                    color = Color(if (userRecordBean.isCorrect == true) 0xFF10CB7D else 0xFFFF717B)
                ),
                singleLine = true,
                decorationBox = { innerTextField ->
                    Row(
                        modifier = Modifier
                            .width(IntrinsicSize.Min) // 根据内容调整宽度
                            .drawWithContent {
                                drawContent()
                            },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // 左侧 Icon
                        Spacer(Modifier.width(iconPadding)) // 间距
                        // The error icon appears only when isCorrect is false; true and null both
                        // show the other icon.
                        Image(
                            painter = painterResource(id = if (userRecordBean.isCorrect == false) R.drawable.icon_analysis_error else R.drawable.icon_zhengque222),
                            contentDescription = null,
                            modifier = Modifier.size(iconSize)
                        )
                        Spacer(Modifier.width(iconPadding)) // 间距
                        // 中间输入框（完全包裹文本）
                        Box(
                            modifier = Modifier
                                .width(IntrinsicSize.Min)
                        ) {
                            innerTextField() // 关键点：输入框自适应内容
                        }
                        // 右侧添加与左侧对称的空白空间
                        Spacer(Modifier.width(iconPadding))
                    }
                }
            )
            // Only the segment right after the first blank is shown here.
            if (questionList[1].isNotEmpty()) {
                Text(text = questionList[1], style = textStyle.copy(lineHeight = 28.sp))
            }
        }
    }
}

/**
 * Read-only variant that shows every blank, each filled from the matching comma-separated part of
 * the stored answer, with the icon and colour set by the record's single isCorrect flag.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun QuestionExplanationView__(userRecordBean: UserRecordBean) {
    val density = LocalDensity.current
    val iconSize = 14.dp
    val iconPadding = 4.dp
    // Split into segments as in DynamicMixedTextAndInput: n segments give n - 1 fields, filled
    // from userAnswer parts by index and empty past the last part.
    val questionList = userRecordBean.question.stem.split("____") // 分割正文
    // 创建输入框记录
    var textFields = remember {
        if (!TextUtils.isEmpty(userRecordBean.userAnswer)) {
            val resultList = userRecordBean.userAnswer.split(",")
            // 创建输入框记录
            mutableStateListOf(
                *Array(size = questionList.size - 1, init = { i ->
                    (if (i in 0..resultList.lastIndex) {
                        resultList[i]
                    } else {
                        ""
                    })
                })
            )
        } else {
            // 创建输入框记录
            mutableStateListOf(
                *Array(size = questionList.size - 1, init = { "" })
            )
        }
    }
    val textStyle =
        remember { TextStyle.Default.copy(color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight.Bold) }
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Each segment is followed by the field for the blank after it, except for the last
        // segment.
        questionList.forEachIndexed { index, text ->
            //添加问题内容
            if (text.isNotEmpty()) {
                Text(text = text, style = textStyle.copy(lineHeight = 28.sp))
            }

            // Fires for every index but the last, so textFields[index] is always within the list.
            if (index < questionList.size - 1) {
                // Recomputed when this field's text changes; an empty field keeps only the fixed
                // 26dp of icon and spacers.
                val contentWidth by remember(textFields[index]) {
                    derivedStateOf {
                        with(density) {
                            // Three 4dp spacers plus the 14dp icon give 26dp; the measured answer
                            // width is added on top.
                            val iconPx = iconSize.toPx() + iconPadding.toPx() * 3
                            val answerPx = if (textFields[index].isNotEmpty()) {
                                // No typeface is set, so regular-weight width is measured although
                                // the shown style is bold.
                                val textPaint = Paint().apply {
                                    textSize = textStyle.fontSize.toPx()
                                }
                                textPaint.measureText(textFields[index])
                            } else {
                                0f
                            }
                            (iconPx + answerPx).toDp()
                        }
                    }
                }
                // enabled is false, so the field takes no input and onValueChange is not reached
                // by typing.
                BasicTextField(
                    value = textFields[index],
                    onValueChange = { textFields[index] = it },
                    modifier = Modifier
                        .width(contentWidth)
                        .wrapContentHeight(),
                    enabled = false,
                    textStyle = textStyle.copy(
                        color = Color(if (userRecordBean.isCorrect == true) 0xFF10CB7D else 0xFFFF717B)
                    ),
                    singleLine = true,
                    decorationBox = { innerTextField ->
                        Row(
                            modifier = Modifier
                                .width(IntrinsicSize.Min)  // 根据内容调整宽度
                                .drawWithContent {
                                    drawContent()
                                },
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // 左侧 Icon
                            Spacer(Modifier.width(iconPadding)) // 间距
                            // Every blank shares one icon and one colour, so a partly correct
                            // record cannot be shown per blank.
                            Image(
                                painter = painterResource(
                                    id = if (userRecordBean.isCorrect == false) R.drawable.icon_analysis_error else R.drawable.icon_zhengque222,
                                ), contentDescription = null,
                                modifier = Modifier.size(iconSize)
                            )
                            Spacer(Modifier.width(iconPadding)) // 间距
                            // 中间输入框（完全包裹文本）
                            Box(
                                modifier = Modifier
                                    .width(IntrinsicSize.Min)
                            ) {
                                innerTextField() // 关键点：输入框自适应内容
                            }
                            // 右侧添加与左侧对称的空白空间
                            Spacer(Modifier.width(iconPadding))
                        }
                    }
                )
            }
        }
    }
}

/**
 * Read-only variant that draws each answer after an icon, above a 1dp underline, with a 64dp
 * minimum width per blank.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun QuestionExplanationView_(userRecordBean: UserRecordBean) {
    val density = LocalDensity.current
    // Minimum width for each answer field; the icon width is added on top of it.
    val minW = 64.dp
    val iconSize = 14.dp
    // Segments and fields are built as in the other views, one field per blank, seeded from the
    // comma-separated answer.
    val texts = userRecordBean.question.stem.split("____") // 分割正文
    // 创建输入框记录
    val textFields = remember {
        if (!TextUtils.isEmpty(userRecordBean.userAnswer)) {
            val resultList = userRecordBean.userAnswer.split(",")
            // 创建输入框记录
            mutableStateListOf(
                *Array(size = texts.size - 1, init = { i ->
                    (if (i in 0..resultList.lastIndex) {
                        resultList[i]
                    } else {
                        ""
                    })
                })
            )
        } else {
            // 创建输入框记录
            mutableStateListOf(
                *Array(size = texts.size - 1, init = { "" })
            )
        }
    }
    val textStyle =
        remember { TextStyle.Default.copy(color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight.Bold) }

    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        texts.forEachIndexed { index, text ->
            // 静态文本
            if (text.isNotEmpty()) {
                androidx.compose.material.Text(text = text, style = textStyle)
            }
            // 动态输入框
            if (index < texts.size - 1) {
                // Empty fields measure as the 64dp minimum in pixels; otherwise the larger of the
                // measured text and that minimum plus iconSize.toPx.
                val textWidth by remember(textFields[index]) {
                    derivedStateOf {
                        if (textFields[index].isEmpty()) {
                            with(density) {
                                minW.toPx()
                            }
                        } else {
                            val textpaint = Paint().apply {
                                textSize = with(density) {
                                    textStyle.fontSize.toPx()  // 转换为Px单位
                                }
                            }
                            // The icon width enters this floor only when text is present, while
                            // the width below adds iconSize again in every case.
                            Math.max(
                                textpaint.measureText(textFields[index]),
                                with(density) {
                                    minW.toPx()
                                } + iconSize.toPx  //宽度加上图片宽度
                            )
                        }
                    }
                }
                // Final width is textWidth in dp plus the 14dp icon, and widthIn keeps it at least
                // 64dp, so an empty field is 64 + 14 = 78dp wide. The decoration stacks the
                // icon-and-text row over a full-width 1dp divider in the app bar's title colour,
                // and text colour comes from correctText when isCorrect is true and wrongText
                // otherwise.
                BasicTextField(
                    value = textFields[index],
                    onValueChange = { textFields[index] = it },
                    modifier = Modifier
                        .widthIn(min = minW)
                        .width((with(density) { textWidth.toDp() } + iconSize)),
                    enabled = false,
                    textStyle = textStyle.copy(color = if (userRecordBean.isCorrect == true) correctText else wrongText),
                    singleLine = true,
                    decorationBox = { innerTextField ->
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // 内容Box（包含输入框和Icon）
                            Box(
                                modifier = Modifier
                            ) {
                                // 内容行（图片 + 输入框）
                                Row(
                                    modifier = Modifier,
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // 左侧Image
                                    Image(
                                        painter = painterResource(
                                            if (userRecordBean.isCorrect == false) {
                                                // Error icon only for isCorrect false; null uses the
                                                // other icon.
                                                R.drawable.icon_analysis_error
                                            } else {
                                                R.drawable.icon_zhengque222
                                            }
                                        ),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(iconSize)
                                    )

                                    // 输入框
                                    innerTextField()
                                }
                            }

                            // 下划线
                            Divider(
                                modifier = Modifier.fillMaxWidth(),
                                color = colorResource(R.color.c_141623),
                                thickness = 1.dp
                            )
                        }
                    }
                )
            }
        }
    }
}

/**
 * Vertical gap of the given height; takes no width.
 */
@Composable
fun MySpaceHeight(height: Dp) {
    Spacer(Modifier.height(height))
}

/**
 * Horizontal gap of the given width; takes no height.
 */
@Composable
fun MySpaceWidth(width: Dp) {
    Spacer(Modifier.width(width))
}
