/*
 * Answer callback for a question card: it hides the card at once, then after delayTime counts the
 * result and advances currentIndex and indexSum by one.
 */
package com.talrevo.korean.ui.view

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Hides the card, then after delayTime records the answer and moves on to the next question.
class QuestionTypeThreeAnswerHandler(
    private val scope: CoroutineScope,
    private val isVisible: MutableState<Boolean>,
    private val delayTime: Long,
    private val trueNum: MutableState<Int>,
    private val practiceCorrect: MutableState<Int>,
    private val errNum: MutableState<Int>,
    private val currentIndex: MutableIntState,
    private val indexSum: MutableState<Int>
) : (Boolean) -> Unit {
    override operator fun invoke(isCorrect: Boolean){
        isVisible.value = false
        scope.launch {
            delay(delayTime)
            // A correct answer raises trueNum and practiceCorrect together, while a wrong one
            // raises only errNum.
            if (isCorrect) {
                trueNum.value += 1
                practiceCorrect.value += 1
            } else {
                errNum.value += 1
            }
            // The index advances whatever the result: a wrong answer at index 2 adds one to errNum
            // and moves to index 3.
            currentIndex.intValue = currentIndex.intValue + 1
            indexSum.value += 1
        }
    }
}
