/*
 * Provides a pressable Compose button and helpers that turn a marked string into Kana items and
 * build random practice questions. StringToKana's output can serve as the source list for
 * RepetitivePickGenerate. RepetitivePickGenerate copies that list, picks random entries and asks
 * repetitionProcess for each answer index. repetitionProcess keeps drawing random indices until
 * one matches the requested index, so it returns that index whenever it is in range.
 */
package com.talrevo.korean.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.random.Random

// Clickable rounded button with centred text whose background changes colour while pressed.
@Composable
fun PressButton(
    buttonString:String,
    textSize: TextUnit = 16.sp,
    textColor: Color = Color.White,
    pressColor: Color = Color(0x1A000000),
    defaultColor: Color = Color(0x08000000),
    onClick: () -> Unit = {},
    modifier: Modifier
){

    // remember keeps one interaction source across recompositions, so the pressed state below and
    // the clickable share the same source.
    val interactionSource = remember { MutableInteractionSource() }
    // Becomes true while a press is held and false after release, which drives the colour swap.
    val isPressed by interactionSource.collectIsPressedAsState()

    // 1. 定义颜色状态
    val buttonColor = if (isPressed) pressColor else defaultColor
    // The background is drawn before clickable, so the current pressed or default colour fills the
    // 15 dp rounded shape that receives clicks.
    Box(
        modifier = modifier
            .width(175.dp)
            .height(50.dp)
            .background(
                color = buttonColor,
                shape = RoundedCornerShape(15.dp)
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null, // 禁用系统默认的涟漪
                onClick = onClick
            ),
        contentAlignment = Alignment.TopStart
    ){
        // The Text centres itself, which overrides the box's TopStart content alignment.
        Text(
            text = buttonString,
            modifier = Modifier.align(Alignment.Center),
            color=textColor,
            fontSize = textSize
        )
    }
}

/**
 * Scans left to right and prefixes each item. A '*' joins the next character into one item
 * prefixed with '*', and any other character becomes an item prefixed with '#'. For example, "*ab"
 * gives "*a" then "#b". A trailing lone '*' is dropped, and empty input gives an empty list.
 */
fun StringToKana(kanaString: String):MutableList<Kana>{
    val kanaGroup = mutableListOf<Kana>()

    var index = 0
    while (index < kanaString.length) {
        val currentChar = kanaString[index]
        if (currentChar == '*') {
            index++ // 跳過 *
            val nextChar = if (index < kanaString.length) kanaString[index] else null
            if (nextChar != null) {
                kanaGroup.add(Kana('*' + nextChar.toString(), null))
                index++ // 跳過下一個字符
            }
        } else {
            kanaGroup.add(Kana('#' + currentChar.toString(), null))
            index++
        }
    }
    return kanaGroup
}

/**
 * Builds times questions from a copy of the source. Each pairs a random index and its Kana with
 * one Answer whose text is the index from repetitionProcess and whose flag tells whether it equals
 * that index. An empty source makes nextInt throw.
 */
fun RepetitivePickGenerate(times:Int,source_:MutableList<Kana>,answerTimeLimit:Int):MutableList<Question>{
    val source=source_.toMutableList()
    val random=Random
    val repetitiveCard=MutableList(times){
        val index=random.nextInt(source.size)
        val content=source[index]
        val answerIndex=repetitionProcess(index,answerTimeLimit,source)
        Question(index,false,content,MutableList(1){Answer("$answerIndex",answerIndex==index)})
    }
    return repetitiveCard
}

/**
 * The loop runs while answerIndex differs from the parameter index. The values declared inside
 * shadow the parameters and do not enter the condition. Index must lie in 0 until source.size, or
 * the loop never ends. Otherwise the result equals index.
 */
fun repetitionProcess(index:Int,answerTimeLimit:Int,source: MutableList<Kana>):Int{
    val random=Random
    var answerIndex=-1
    //當回答次數沒到達上限時
    while (answerIndex!=index&&(answerIndex!=index||answerTimeLimit>1)) {
        val index = random.nextInt(source.size)
        val content = source[index]
        val answerTimeLimit = when (content.writtenLevel) {
            0 -> 0
            1 -> 1
            else -> 0
        }
        answerIndex = index
    }
    return answerIndex
}

/**
 * Uses the same drawing loop over 0 until amount. Amount must be positive for nextInt, and index
 * must be below amount, in which case the result equals index.
 */
fun repetitionProcess(index:Int,answerTimeLimit:Int,amount:Int):Int{
    val random=Random
    var answerIndex=-1
    //當回答次數沒到達上限時
    while (answerIndex!=index&&(answerIndex!=index||answerTimeLimit>1)) {
        val index = random.nextInt(amount)
        val answerTimeLimit = 0
        answerIndex = index
    }
    return answerIndex
}
