/*
 * Hides by clearing visible, then calls show 300 ms later on the main thread through a new
 * MainScope coroutine.
 */
package com.talrevo.korean.ui.view

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class XuexiDialogHideAndShow(
    private val visible: MutableState<Boolean>,
    private val show: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        visible.value = false
        MainScope().launch {
            delay(300)
            show()
        }
    }
}
