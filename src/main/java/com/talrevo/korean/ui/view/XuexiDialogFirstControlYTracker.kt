/*
 * Layout callback that stores an element's root-relative y position in firstControlY, so
 * composables reading it recompose, and logs that value.
 */
package com.talrevo.korean.ui.view

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

internal class XuexiDialogFirstControlYTracker(
    private val firstControlY: MutableState<Float>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {
        firstControlY.value = it.positionInRoot().y
        Log.d("TAG", "XuexiDialog: ${firstControlY.value}")
    }
}
