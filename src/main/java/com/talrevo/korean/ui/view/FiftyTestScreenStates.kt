/*
 * Thin helpers read or write Compose state holders (Long, Int, Boolean, String and a Review list),
 * each doing nothing but get or set the holder's value, and formatTime turns a millisecond
 * duration into a minutes:seconds label. Setting a value goes through the holder's setter, so
 * Compose readers of that state are notified as with a direct assignment.
 */
package com.talrevo.korean.ui.view

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.talrevo.korean.bean.Review

private fun readLongState(state: MutableState<Long>): Long = state.value

private fun writeLongState(state: MutableState<Long>, value: Long) {
    state.value = value
}

/**
 * Reads through intValue, the primitive accessor of MutableIntState, so no boxed Int is involved.
 */
private fun readIntCounterState(state: MutableIntState): Int = state.intValue

private fun readIntState(state: MutableState<Int>): Int = state.value

private fun writeIntState(state: MutableState<Int>, value: Int) {
    state.value = value
}

private fun readIndexState(state: MutableState<Int>): Int = state.value

private fun writeIndexState(state: MutableState<Int>, value: Int) {
    state.value = value
}

private fun readFlagStateA(state: MutableState<Boolean>): Boolean = state.value

private fun writeFlagStateA(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readFlagStateB(state: MutableState<Boolean>): Boolean = state.value

private fun writeFlagStateB(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readFlagStateC(state: MutableState<Boolean>): Boolean = state.value

private fun writeFlagStateC(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readFlagStateD(state: MutableState<Boolean>): Boolean = state.value

private fun writeFlagStateD(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Hands back the list held by the state itself, not a copy.
 */
private fun readReviewListState(state: MutableState<ArrayList<Review>>): ArrayList<Review> = state.value

private fun readPageState(state: MutableState<Int>): Int = state.value

private fun writePageState(state: MutableState<Int>, value: Int) {
    state.value = value
}

private fun readScoreState(state: MutableState<Int>): Int = state.value

private fun writeScoreState(state: MutableState<Int>, value: Int) {
    state.value = value
}

/**
 * Unlike the other helpers here, this one is internal and so callable from elsewhere in the
 * module.
 */
internal fun readTextState(state: MutableState<String>): String = state.value

private fun readFlagStateE(state: MutableState<Boolean>): Boolean = state.value

private fun writeFlagStateE(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

// Formats a duration in milliseconds as minutes and zero-padded seconds, e.g. "3:07".
fun formatTime(timeInMillis: Long): String {
    // Integer division drops any leftover milliseconds, and minutes are not capped at 59, so
    // 3725000 ms gives 3725 s, 62 min 5 s and "62:05".
    val totalSeconds = timeInMillis / 1000
    val minutes = totalSeconds / 60
    val seconds = totalSeconds % 60
    return String.format("%01d:%02d", minutes, seconds)
}
