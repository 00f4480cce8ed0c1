/*
 * Shows a bottom sheet of share actions over a dimmed full-screen backdrop, with ScaleShareView
 * drawn in the same box. A share button stores its type (0, 1 or 2) in share, which is passed to
 * ScaleShareView; its finish callback resets share to -1 and calls show. The sheet's visibility
 * lives in show2, which becomes true once after the first composition so the sheet slides in from
 * the bottom. Tapping the backdrop or the cancel button sets show2 to false and calls show.
 */
package com.talrevo.korean.ui.view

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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@Composable
fun XuexiDialog(
    score:Float,time:String,correctNum:Int,errNum:Int,textStr:String,
    show:()-> Unit
) {
    // -1 means no share action is selected; 0 to 2 match the type of the button that was tapped.
    val share=remember{mutableStateOf(-1)}
    val show2=remember{mutableStateOf(false)}
    // show2 starts false and is set true in an effect, so AnimatedVisibility plays the enter slide
    // instead of appearing already visible.
    LaunchedEffect(Unit) {
        show2.value=true
    }
    val modifier3=Modifier
        .fillMaxSize()
        .background(Color.Black.copy(0.2f))
    val interactionSource=remember{MutableInteractionSource()}
    val modifier=modifier3
        .clickable(
            interactionSource = interactionSource,
            indication = null
        ) {
            show2.value=false
            // show() runs in a new MainScope coroutine, so it is called after this click handler
            // has returned and show2 has been cleared.
            MainScope().launch {
                show()
            }
        }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ){
        AnimatedVisibility(
            visible = show2.value,
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.BottomCenter),
            enter = slideInVertically(animationSpec = tween(300),initialOffsetY = { it }),
            exit = slideOutVertically(animationSpec = tween(300),targetOffsetY = {it})
        ) {
            val width=315.dp
            val modifier2=Modifier
                .fillMaxSize()
            Box(modifier = modifier2,contentAlignment = Alignment.TopStart) {
                // Holds the card's measured height in pixels, written on every layout pass by
                // onGloballyPositioned.
                val height=remember{mutableStateOf(0f)}
                // This modifier3 shadows the backdrop's modifier3. The empty clickable makes taps
                // on the card stop there, so they do not reach the backdrop's dismiss handler.
                val modifier3=Modifier
                    .padding(bottom = 40.dp)
                    .align(Alignment.BottomCenter)
                    .width(width)
                    .wrapContentHeight()
                    .onGloballyPositioned { coordinates ->
                        height.value = coordinates.size.height.toFloat()
                    }
                    .background(Color.White,RoundedCornerShape(25.dp))
                    .clickable(
                        interactionSource = remember{MutableInteractionSource()},
                        indication = null
                    ) {}
                    .zIndex(2f)
                Column(
                    modifier = modifier3,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    ShareButton("在微信中发送", type = 0,modifier= Modifier.padding(top=20.dp), onClick = {share.value=0})
                    ShareButton("微信朋友圈", type = 1,modifier= Modifier.padding(top=5.dp), onClick = {share.value=1})
                    ShareButton("保存到相册", type = 2,modifier= Modifier.padding(top=5.dp), onClick = {share.value=2})
                    // Unlike a backdrop tap, cancel calls show() directly within the click.
                    FeedBackCancelButton("取消", modifier = Modifier.padding(vertical = 20.dp), onClick = { show2.value=false;show() })
                }
                val share2 by share
                // ScaleShareView is pinned to the top at zIndex 1, below the card at zIndex 2, and
                // gets the current share value.
                ScaleShareView(score=score,time=time,correctNum=correctNum,errNum=errNum,textStr=textStr,share=share2,modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter)
                    .zIndex(1f),finish={share.value=-1;show()})
            }
            }
        }
    }
