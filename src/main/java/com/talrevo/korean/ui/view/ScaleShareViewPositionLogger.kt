/*
 * Logs the root-relative position of a laid-out element under the ScaleShareView label, for use as
 * a layout callback.
 */
package com.talrevo.korean.ui.view

import android.util.Log
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

internal object ScaleShareViewPositionLogger : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coordinates: LayoutCoordinates) {
        Log.d("TAG", "ScaleShareView: " + coordinates.positionInRoot())
    }
}
