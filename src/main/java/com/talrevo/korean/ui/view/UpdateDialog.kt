/*
 * Shows a modal update prompt: a picture above a white rounded card with a fixed title, the
 * caller's message and two full-width buttons that call the update or cancel callbacks. Both
 * buttons come from MyButton, which gets its background and click handling from
 * clickableWithState. That modifier keeps its own interaction source, so the background switches
 * between the PressColor's pressColor and defaultColor while a press is held.
 */
package com.talrevo.korean.ui.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.talrevo.korean.R

@Composable
fun UpdateDialog(
    updateStr: String,
    updateBtnStr: String,
    cancelStr: String,
    update: () -> Unit = {},
    cancel: () -> Unit = {}
) {
    // Dismiss requests such as back presses or outside taps run an empty lambda, so the dialog
    // stays until the caller stops composing it.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(), content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // 图片 201 * 100
                    Image(
                        painter = painterResource(id = R.drawable.img_update),
                        modifier = Modifier.size(201.dp, 100.dp),
                        contentDescription = null
                    )
                    // The card is a fixed 315dp wide and as tall as its content. Padding comes
                    // after background, so the white rounded fill also covers the 20dp side
                    // insets.
                    Column(
                        modifier = Modifier
                            .width(315.dp)
                            .wrapContentHeight()
                            .background(
                                color = Color.White,
                                shape = RoundedCornerShape(25.dp),
                            )
                            .padding(horizontal = 20.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(Modifier.height(30.dp))
                        // The title is a fixed string; only the message and button labels come
                        // from parameters.
                        Text(
                            text = "发现新版本",
                            color = Color.Black,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Spacer(Modifier.height(15.dp))
                        // 0x4D000000 is ARGB black with alpha 0x4D (77 of 255, about 30%), giving
                        // grey secondary text.
                        Text(
                            text = updateStr,
                            color = Color(0x4D000000),
                            fontSize = 12.sp
                        )
                        Spacer(Modifier.height(30.dp))
                        // This is the primary button: white text on the ORANGE pair, which darkens
                        // or changes while pressed according to that pair.
                        MyButton(
                            text = updateBtnStr,
                            textColor = Color.White,
                            buttonColor = PressColor.ORANGE,
                            onClick = update
                        )
                        Spacer(Modifier.height(10.dp))
                        // The cancel button uses MyButton's defaults: translucent black text on
                        // PressColor.DEFAULT.
                        MyButton(text = cancelStr, onClick = cancel)
                        Spacer(Modifier.height(20.dp))
                    }
                }
            }
        }
    )
}

/**
 * Draws a 50dp-tall, full-width tappable box with centered text. The caller's modifier is applied
 * first, so its settings come before fillMaxWidth, height and the press-colored background.
 */
@Composable
fun MyButton(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 16.sp,
    fontWeight: FontWeight = FontWeight.Normal,
    textColor: Color = Color(0x4D000000),
    buttonColor: PressColor = PressColor.DEFAULT,
    roundedCorner: Dp = 15.dp,
    onClick: () -> Unit = {}
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp)
            .clickableWithState(
                buttonColor = buttonColor,
                roundedCorner = roundedCorner,
                onClick = onClick
            ),
    ) {
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = textColor,
            fontSize = fontSize,
            fontWeight = fontWeight,
        )
    }
}

/**
 * Paints a rounded background whose color follows press state and makes the element clickable
 * without a ripple. It must be called from composition because it remembers state.
 */
@Composable
fun Modifier.clickableWithState(
    buttonColor: PressColor = PressColor.DEFAULT,
    roundedCorner: Dp = 15.dp,
    onClick: () -> Unit
): Modifier {
    // Remembered so the same source survives recomposition; a new one each time would lose the
    // ongoing press.
    val interactionSource = remember { MutableInteractionSource() }
    // A State that triggers recomposition when a press starts or ends, which re-evaluates the
    // color below.
    val isPressed = interactionSource.collectIsPressedAsState()
    val color = if (isPressed.value) buttonColor.pressColor else buttonColor.defaultColor
    return this
        .background(
            color = color,
            shape = RoundedCornerShape(roundedCorner)
        )
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick
        )
}
