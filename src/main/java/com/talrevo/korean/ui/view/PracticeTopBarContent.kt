/*
 * Builds a white, rounded, 315 dp wide card pinned near the bottom centre of the caller's Box,
 * holding two lines of text, an embedded Android view and two press buttons. The two texts come
 * from the first two entries of the wanLiu list when present, and otherwise from fixed fallback
 * strings. Both button actions receive the same visible and showBackDialog states, so either
 * button works on flags owned by the caller; the exit action also gets the Context.
 */
package com.talrevo.korean.ui.view

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.talrevo.korean.bean.WanLiuBean
import com.talrevo.korean.ui.CY_MAIN
import com.talrevo.korean.ui.CY_MAIN_HOVER

@Composable
internal fun AnimatedVisibilityScope.PracticeTopBarContent(
    boxScope: BoxScope,
    currentIndex: Int,
    sumIndex: Int,
    visible: MutableState<Boolean>,
    showBackDialog: MutableState<Boolean>,
    wanLiu: State<List<WanLiuBean>?>,
    context: Context,
) {
    // The padding and alignment are applied before the width, so the 40 dp gap sits below the card
    // and the 315 dp width is centred inside the Box.
    Column(
        modifier = with(boxScope) {
            // align is only available inside BoxScope, so the first part of the chain is built
            // inside with(boxScope) and the rest is chained onto it afterwards.
            Modifier
                .padding(bottom = 40.dp)
                .align(Alignment.BottomCenter)
        }
            .width(315.dp)
            .wrapContentHeight()
            .background(
                color = Color.White,
                shape = RoundedCornerShape(25.dp)
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // getOrNull keeps a short list from throwing. With a one-entry list, this line shows that
        // entry's copywriting while the second line falls back. A null list makes both lines fall
        // back.
        Text(
            text = wanLiu.value
                ?.getOrNull(0)
                ?.copywriting ?: "等等，先别走",
            modifier = Modifier.padding(top = 30.dp),
            fontSize = 20.sp
        )
        // Reads the list's second entry. The colour's alpha byte 0x4D is 77/255, which gives black
        // at about 30% opacity.
        Text(
            text = wanLiu.value
                ?.getOrNull(1)
                ?.copywriting ?: "现在离开的话，你的进度就没了!",
            modifier = Modifier.padding(top = 5.dp),
            color = Color(0x4D000000),
            fontSize = 12.sp
        )
        // remember keyed on the two indexes keeps one factory instance across recompositions and
        // builds a new one only when currentIndex or sumIndex changes.
        AndroidView(factory = remember(currentIndex, sumIndex) {
                RiveViewFactory(
                    currentIndex = currentIndex,
                    sumIndex = sumIndex
                )
            }, modifier = Modifier
                .padding(top = 30.dp)
                .width(201.dp)
                .height(150.dp))
        // The cancel action is remembered per pair of state objects, so recomposition does not
        // create a new click handler.
        PressButton(
            buttonString = "继续测试",
            onClick = remember(visible, showBackDialog) {
                PracticeTopBarCancelAction(
                    visible = visible,
                    showBackDialog = showBackDialog
                )
            },
            modifier = Modifier.size(275.dp, 50.dp),
            textColor = Color(0xFFFFFFFF),
            defaultColor = CY_MAIN_HOVER,
            pressColor = CY_MAIN
        )
        // The exit action is not wrapped in remember, so a new instance is built on every
        // recomposition.
        PressButton(
            buttonString = "退出",
            onClick = PracticeTopBarFinishAction(
                context = context,
                visible = visible,
                showBackDialog = showBackDialog
            ),
            modifier = Modifier
                .padding(top = 10.dp, bottom = 20.dp)
                .width(275.dp)
                .height(50.dp),
            textColor = Color(0xFFE65055)
        )
    }
}
