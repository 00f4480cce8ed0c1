/*
 * Renders one multiple-choice question: the topic inside a grey circle, a fixed prompt, one
 * PracticeButton per option and, after the first pick, a confirm button. Tapping an option records
 * its name and puts every button into checked mode, where each shows a green or red checkColor
 * taken from its own isRight flag. The confirm button tells the caller whether the picked name
 * equals testListBean.answer, so correctness comes from that string match, not from isRight. All
 * selection state is remembered inside this composable.
 */
package com.talrevo.korean.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrevo.korean.bean.TestListBean
import com.talrevo.korean.ui.CY_MAIN
import com.talrevo.korean.ui.CY_MAIN_HOVER
import kotlinx.coroutines.launch

@Composable
fun QuestionTypeThree(testListBean: TestListBean, answer: (Boolean) -> Unit) {
    // This source is shared by the confirm button's clickable and the pressed-state flow below.
    // Holding that button therefore swaps its background to CY_MAIN_HOVER, and because indication
    // is null, this colour swap is the only press feedback.
    val interactionSource = remember { MutableInteractionSource() }
    val interacted by interactionSource.collectIsPressedAsState()
    val scroll = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    val color = if (interacted) CY_MAIN_HOVER else CY_MAIN

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(scroll),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 35.dp)
                .size(120.dp)
                .background(Color(0x08000000), shape = CircleShape),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = testListBean.topic,
                modifier = Modifier.align(Alignment.Center),
                fontSize = 40.sp,
                fontWeight = FontWeight.Bold,
                color = Color.Black
            )
        }

        Text(
            modifier = Modifier
                .padding(top = 35.dp)
                .align(Alignment.CenterHorizontally),
            text = "请选择正确的答案",
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )

        // Holds the name of the last tapped option and stays empty until the first tap. Because
        // highlighting compares by name, options that share a name are highlighted together.
        val selectStr = remember { mutableStateOf("") }
        // Once set to true, selected is never reset here. Later taps only change selectStr and do
        // not rerun the effect below.
        val selected = remember { mutableStateOf(false) }
        // Keyed on selected, so this runs on first composition and once more when the first option
        // is picked, scrolling toward the bottom, where the confirm button appears.
        LaunchedEffect(selected.value) {
            coroutineScope.launch {
                scroll.animateScrollTo(scroll.maxValue)
            }
        }
        // Every button receives the same check flag, so the right and wrong colours are revealed
        // for all options at once, not only for the tapped one.
        testListBean.options.forEach {
            PracticeButton(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 20.dp),
                text = it.name,
                isSelected = selectStr.value == it.name,
                check = selected.value,
                click = {
                    selectStr.value = it.name
                    selected.value = true
                },
                checkColor = if (it.isRight) Color(0xFF50CC70) else Color(0xFFE65055)
            )
        }
        // The confirm button exists only after a pick, so answer is never called while selectStr
        // is still empty.
        if (selected.value) {
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 60.dp)
                    .width(200.dp)
                    .height(50.dp)
                    .background(color, shape = RoundedCornerShape(15.dp))
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = {
                            answer(selectStr.value == testListBean.answer)
                        }
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    modifier = Modifier
                        .align(Alignment.Center),
                    text = "确定",
                    fontSize = 16.sp,
                    color = Color.White
                    )
            }
        }
    }
}
