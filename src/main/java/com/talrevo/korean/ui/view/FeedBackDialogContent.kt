/*
 * Builds a white, rounded feedback card anchored at the bottom of the enclosing Box, with buttons
 * that either report a chosen problem or dismiss the dialog. invoke lays out a title, a subtitle,
 * two audio options only when showType is true, an answer-check option, an other-problem option
 * and a cancel button. Each report button passes its own label text to checkDialog, then hands
 * closing to FeedBackDialogCancelAction, which sets visible to false and later calls
 * cancel(false). The other-problem and cancel buttons call cancel(false) at once instead.
 */
package com.talrevo.korean.ui.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class FeedBackDialogContent(
    private val boxScope: BoxScope,
    private val showType: Boolean,
    private val checkDialog: (msg: String) -> Unit,
    private val visible: MutableState<Boolean>,
    private val cancel: (isOK: Boolean) -> Unit,
    private val dirty: Int,
    private val showDialog: () -> Unit
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // with(boxScope) is required because align(Alignment.BottomCenter) is a BoxScope
        // extension, so this modifier only builds inside the Box's scope.
        val modifier = with(boxScope) {
            Modifier.padding(bottom = 40.dp).width(width = 315.dp)
                .wrapContentHeight()
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(size = 25.dp)
                )
                .align(Alignment.BottomCenter)
        }
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "\u6211\u8981\u53cd\u9988",
                modifier = Modifier.padding(top = 30.dp),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = "\u8fd9\u9898\u9047\u5230\u4e86\u4ec0\u4e48\u95ee\u9898?",
                modifier = Modifier.padding(
                    top = 5.dp,
                    bottom = 30.dp
                ),
                color = Color(0x4D000000),
                fontSize = 12.sp
            )
            // Audio-related options are only offered for this dialog type
            if (showType) {
                // The remember keys rebuild this lambda only when checkDialog, visible or cancel
                // change identity, so recomposition passes the same instance to FeedBackButton.
                val onInaccurateAudio = remember(checkDialog, visible, cancel) {
                    {
                        // The message sent to checkDialog equals the button label. The report goes
                        // out before FeedBackDialogCancelAction closes the dialog.
                        checkDialog.invoke("\u97f3\u9891\u53d1\u97f3\u4e0d\u51c6\u786e")
                        FeedBackDialogCancelAction(visible, cancel)()
                    }
                }
                FeedBackButton(
                    "\u97f3\u9891\u53d1\u97f3\u4e0d\u51c6\u786e",
                    Modifier.padding(top = 5.dp),
                    onInaccurateAudio
                )
                val onMissingAudio = remember(checkDialog, visible, cancel) {
                    {
                        // Same pattern as the first audio option: it reports this button's label,
                        // then starts the delayed close.
                        checkDialog.invoke("\u97f3\u9891\u7f3a\u5931")
                        FeedBackDialogCancelAction(visible, cancel)()
                    }
                }
                FeedBackButton(
                    "\u97f3\u9891\u7f3a\u5931",
                    Modifier.padding(top = 5.dp),
                    onMissingAudio
                )
            }
            // This sits outside the showType branch, so it is shown for both dialog types.
            val onWrongAnswerCheck = remember(checkDialog, visible, cancel) {
                {
                    checkDialog.invoke("\u7b54\u6848\u6821\u9a8c\u9519\u8bef")
                    FeedBackDialogCancelAction(visible, cancel)()
                }
            }
            FeedBackButton(
                "\u7b54\u6848\u6821\u9a8c\u9519\u8bef",
                Modifier.padding(top = 5.dp),
                onWrongAnswerCheck
            )
            // Unlike the options above, this skips checkDialog and FeedBackDialogCancelAction. It calls
            // cancel(false) directly, then showDialog.
            val onOtherProblem = remember(cancel, showDialog) {
                {
                    // cancel runs before showDialog, and visible is not changed here.
                    cancel.invoke(false)
                    showDialog.invoke()
                }
            }
            FeedBackButton(
                "\u5176\u4ed6\u95ee\u9898",
                Modifier.padding(top = 5.dp),
                onOtherProblem
            )
            val onCancel = remember(cancel) {
                {
                    // cancel(false) runs immediately, with no delay and without setting visible to
                    // false.
                    cancel.invoke(false)
                }
            }
            // This uses FeedBackCancelButton rather than FeedBackButton, and its 20.dp vertical
            // padding leaves space below the last option and above the card's bottom edge.
            FeedBackCancelButton(
                "\u53d6\u6d88",
                Modifier.padding(vertical = 20.dp),
                onCancel
            )
        }
    }
}
