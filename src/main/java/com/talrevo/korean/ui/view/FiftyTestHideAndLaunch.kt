/*
 * Answer callback that hides the card at once and, after delayTime, advances currentIndex and
 * indexSum by one each, ignoring isCorrect.
 */
package com.talrevo.korean.ui.view

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Hides the card, then after delayTime moves on to the next question without scoring.
class FiftyTestHideAndLaunch(
    private val scope: CoroutineScope,
    private val isVisible: MutableState<Boolean>,
    private val delayTime: Long,
    private val currentIndex: MutableIntState,
    private val indexSum: MutableState<Int>
) : (Boolean) -> Unit {
    override fun invoke(isCorrect: Boolean) {
        isVisible.value = false
        // The advance runs in scope, so if scope is cancelled during the delay the card stays
        // hidden without advancing.
        scope.launch {
            delay(delayTime)
            currentIndex.intValue = currentIndex.intValue + 1
            indexSum.value += 1
        }
    }
}
