/*
 * Renders a fixed-size rounded box whose background and label colors are chosen from the check,
 * isSelected and press states, with background changes animated over 100 ms. Presses are observed
 * through one interaction source that is also handed to clickable, which turns off the ripple.
 * Once check is true, taps stop calling click, and a result icon appears when the item is selected
 * or checkColor equals 0xFF50CC70.
 */
package com.talrevo.korean.ui.view

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrevo.korean.R

// Practice button: draws a selectable, clickable box with a label and an optional check mark.
@Composable
fun PracticeButton(
    modifier: Modifier = Modifier,
    text: String = "",
    isSelected: Boolean = false,
    check: Boolean = false,
    click: () -> Unit = {},
    checkColor: Color = Color(0x08000000),
    width: Dp = 315.dp,
    height: Dp = 60.dp
) {
    val interactionSource = remember { MutableInteractionSource() }
    // This reads presses from the same interactionSource given to clickable below; with a separate
    // source no press would ever be seen here.
    val isPressed = interactionSource.collectIsPressedAsState().value
    // 主色逻辑
    val targetBackgroundColor = when {
        (check && isSelected) || (check && checkColor == Color(0xFF50CC70)) -> checkColor
        // The press tint outranks selection, so a selected unchecked button still darkens while
        // held, but once the first branch matches, pressing changes nothing.
        isPressed -> Color(0x1A000000)
        isSelected -> Color(0xFFFFFFFF)
        else -> Color(0x08000000)
    }
    // 使用 animateColorAsState 创建背景色动画
    val animatedBackgroundColor by animateColorAsState(
        targetValue = targetBackgroundColor,
        animationSpec = tween(durationMillis = 100)
    )

    // 文字色逻辑
    val textColor = when {
        (check && isSelected) ||
                (check && checkColor == Color(0xFF50CC70)) -> Color(0xFFFFFFFF)
        // Every branch after the first yields the same text color, so only the checked-result case
        // switches the label to white.
        isPressed -> Color(0xFF000000)
        isSelected -> Color(0xFF000000)
        else -> Color(0xFF000000)
    }

    // Clicks are dropped while check is true, which freezes the current state until the caller
    // clears check.
    Box(
        modifier = modifier
            .background(
                color = animatedBackgroundColor,
                shape = RoundedCornerShape(15.dp)
            )
            .width(width)
            .height(height)
            .clickable(
                // 禁用默认的水波
                interactionSource = interactionSource,
                indication = null,
                onClick = { if (!check) click() }
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            fontSize = 18.sp,
            color = textColor,
            fontWeight = FontWeight.Bold
        )
        // This repeats the first color condition, so the icon shows exactly when the result colors
        // do; for example, check=true, isSelected=false and checkColor=0xFF50CC70 still shows it,
        // while an unselected button with any other checkColor shows none.
        if ((check && isSelected) || (check && checkColor == Color(0xFF50CC70))) {
            // The icon depends only on checkColor: 0xFF50CC70 picks icon_test_true and any other
            // value picks icon_test_false, drawn 20 dp in from the right edge.
            Image(
                painter = painterResource(
                    id = if (checkColor == Color(0xFF50CC70)) R.drawable.icon_test_true else R.drawable.icon_test_false
                ),
                contentDescription = "",
                Modifier
                    .padding(end = 20.dp)
                    .size(20.dp)
                    .align(Alignment.CenterEnd)
            )

        }
    }
}
