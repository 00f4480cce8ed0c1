/*
 * Draws a fixed-size rounded box whose background animates between idle, pressed, selected and
 * result colors, with a Rive view centred in it. The view is driven through boolean and number
 * states on its "main" state machine. Press feedback comes from the remembered interaction source.
 * The AndroidView update block runs again on recomposition, so the view always follows the latest
 * parameters.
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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.talrevo.korean.R
import com.talrevo.korean.widget.PurpleRiveAnimationView

// Rounded, clickable voice button with a Rive animation inside it; once checked it
// shows whether the answer was right or wrong.
@Composable
fun PracticeVoiceButton(
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    check: Boolean = false,
    click: () -> Unit = {},
    playAnimator: Int = 0,
    checkColor: Color = Color(0x08000000),
    width: Dp = 315.dp,
    height: Dp = 60.dp
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed  by interactionSource.collectIsPressedAsState()
    // A result is highlighted only after check, and only if this button was selected or the check
    // color is the green 0xFF50CC70, so a correct but unselected option is highlighted too.
    val isTrue = check && (isSelected || checkColor ==  Color(0xFF50CC70))
    // The result color takes priority, then the pressed tint, then white when selected, else the
    // faint idle tint; only the change to a result fades (100 ms), all others switch at once.
    val color by animateColorAsState(
        if (isTrue) checkColor else if (isPressed) Color(0x1A000000) else if (isSelected) Color.White else Color(0x08000000),
        animationSpec = tween(if (isTrue) 100 else 0)
    )
    // A highlighted result gives 2, anything else 1; this is sent as the "color" number state, and
    // only when check is set.
    val stroke = if (isTrue) 2f else 1f
    
    Box(
        modifier.background(
            color, RoundedCornerShape(15.dp)
        ).width(width).height(height).clickable(interactionSource, null) {
            click()
        }
    ) {
        AndroidView(
            modifier = Modifier.align(Alignment.Center).size(30.dp),
            factory = {
                PurpleRiveAnimationView(it).apply {
                    colorValue = 1f
                    // Taps that land on the animation view also call click.
                    setOnClickListener { click() }
                }
            },
            update = { view ->
                if (isSelected){
                    // 0 stops, 1 plays, 2 marks loading but leaves "playing" as it was; any other
                    // value changes nothing.
                    when(playAnimator) {
                        0 ->{
                            view.setBooleanState("main", "playing", false)
                            view.setBooleanState("main", "loading", false)
                        }
                        1 -> {
                            view.setBooleanState("main", "playing", true)
                            view.setBooleanState("main", "loading", false)
                        }
                        2 -> {
                            view.setBooleanState("main", "loading", true)
                        }
                    }
                }else{
                    // An unselected button only stops playing; its "loading" state is not reset.
                    view.setBooleanState("main", "playing", false)
                }
                if (check) view.setNumberState("main", "color", stroke)
            },
        )
        // The green check color shows the true icon, any other the false icon.
        if (isTrue) Image(
            painter = painterResource(
                if (checkColor == Color(0xFF50CC70))  R.drawable.icon_test_true else R.drawable.icon_test_false
            ),
            "",
            Modifier.padding(end = 20.dp).size(20.dp).align(Alignment.CenterEnd)
        )
    }
}
