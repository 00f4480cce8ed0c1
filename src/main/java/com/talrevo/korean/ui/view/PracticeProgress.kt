/*
 * Draws a pill-shaped practice progress bar: a gray track, a filled overlay whose width grows with
 * the progress count, and a row of small dots when there are fewer than nine steps. It also holds
 * helpers that read and write dialog-visibility flags kept in Compose state, and a routine that
 * closes two dialogs in sequence.
 */
package com.talrevo.korean.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.talrevo.korean.ui.CY_MAIN
import com.talrevo.korean.ui.GRAY
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private fun isBackDialogShown(state: MutableState<Boolean>) = state.value

/**
 * Writing the state value makes any composable that reads it recompose.
 */
fun setBackDialogShown(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun isCancelDialogShown(state: MutableState<Boolean>) = state.value

private fun setCancelDialogShown(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

// Hides the cancel dialog at once and the back dialog after a short delay.
fun practiceTopBarCancelDialog(
    cancelDialogShown: MutableState<Boolean>,
    backDialogShown: MutableState<Boolean>
) {
        setCancelDialogShown(cancelDialogShown, false)
        // The back dialog is hidden on a main-thread coroutine 300 ms after the cancel dialog
        // closes, so the two close one after the other.
        MainScope().launch {
            delay(300)
            setBackDialogShown(backDialogShown, false)
        }
}

@Composable
fun PracticeProgress(
    width: Dp,
    height: Dp,
    max: Int,
    progress: Int
) {
    // Gap between neighbouring dots.
    val averageWidth = if (max > 1) {
        (width - 20.dp - 4.dp * max) / (max - 1)
    } else {width}
    Box(modifier = Modifier
        .width(width)
        .height(height)
        .background(GRAY, RoundedCornerShape(100.dp)),
        contentAlignment = Alignment.TopStart) {
        // Progress 1 gives 16 dp, which covers the 10 dp inset, the 4 dp first dot and 2 dp more.
        // Each further step adds one gap and one dot width. With width 200 dp and max 5, the gap
        // is 40 dp, so progress 2 gives 16 + 40 + 4 = 60 dp. The last step adds 10 dp so the fill
        // reaches the track's rounded end.
        val filledBackgroundWidth = 16.dp + (progress - 1) * averageWidth + (progress - 1) * 4.dp + if (progress == max) 10.dp else 0.dp
        Box(Modifier
            .width(filledBackgroundWidth)
            .height(height)
            .background(CY_MAIN, RoundedCornerShape(100.dp)))
        // With nine or more steps, only the fill is drawn and no dots.
        if (max < 9) {
            Row(modifier = Modifier.align(Alignment.CenterStart), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                val list = 0..< max
                for (index in list) {
                    // Dots below the progress count are white, and the rest use a fixed darker
                    // color.
                    val dotColor = if (progress > index) Color.White else Color(color = 218103808)
                    // The first dot gets the 10 dp start inset. The last dot has no trailing gap,
                    // so the row ends at that dot.
                    val dotModifier = when (index) {
                        0 -> Modifier
                            .padding(start = 10.dp, end = averageWidth)
                            .size(4.dp)
                        max - 1 -> Modifier
                            .size(4.dp)
                        else -> Modifier
                            .padding(end = averageWidth)
                            .size(4.dp)
                    }
                    Box(
                        modifier = dotModifier
                            .background(color = dotColor, shape = CircleShape)
                    )
                }
            }
        }
    }
}
