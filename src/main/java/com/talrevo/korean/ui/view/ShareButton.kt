/*
 * Draws a fixed 275 by 50 dp rounded share button with an optional 20 dp icon chosen by type and a
 * text label, and passes taps to onClick. The interaction source given to clickable also drives
 * the pressed tint, so touch feedback needs no ripple.
 */
package com.talrevo.korean.ui.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrevo.korean.R

// Share button: type 0 shows the WeChat icon, type 1 the Moments icon, other values no icon.
@Composable
fun ShareButton(text: String,type:Int,modifier: Modifier = Modifier, onClick: () -> Unit = {}) {

    // Remembered so the same source lives across recompositions; a new one on each pass would lose
    // the pressed state.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed = interactionSource.collectIsPressedAsState()



    // The background alpha goes from 0x08 (about 3% black) to 0x1A (about 10% black) while
    // pressed, and indication is null, so this tint is the only touch feedback.
    Box(
        modifier = modifier
            .background(
                if (isPressed.value) Color(0x1A000000) else Color(0x08000000),
                RoundedCornerShape(15.dp)
            )
            .width(275.dp)
            .height(50.dp)
            .clickable(interactionSource = interactionSource, indication = null) {
                onClick()
            },
        contentAlignment = androidx.compose.ui.Alignment.TopStart
    ) {

        // Modifier.align inside the Box overrides its TopStart contentAlignment, so the icon and
        // label stay centered.
        Row(modifier = Modifier.align(Alignment.Center), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // Any type other than 0 or 1 matches no branch and leaves only the label.
            when (type) {
                0 -> {
                    Image(

                        painterResource(id = R.drawable.icon_test_share_wechat),
                        contentDescription = "",
                        modifier = Modifier
                            .size(20.dp)
                    )
                }
                1 -> {
                    Image(

                        painterResource(id = R.drawable.icon_test_share_moments),
                        contentDescription = "",
                        modifier = Modifier
                            .size(20.dp)
                    )
                }
            }
            // The 5 dp start padding applies even when no icon precedes the label, and the text
            // color is 60% black (0x99).
            Text(text = text, color = Color(0x99000000), fontSize = 14.sp, modifier = Modifier.padding(start = 5.dp))
        }
    }
}

/**
 * The preview renders ShareScreen with fixed arguments, not ShareButton.
 */
@Preview
@Composable
fun ShareScreenPre() {
    ShareScreen(3f,"00:15",3,2,1)
}
