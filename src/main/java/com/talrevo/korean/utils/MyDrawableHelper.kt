package com.talrevo.korean.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

object MyDrawableHelper {

    /**
     * Draws view into a new bitmap of its size. A view not laid out yet is measured at its
     * wanted size first.
     */
    fun createBitmapFromView(view: View): Bitmap {
        if (view.width == 0 || view.height == 0) {
            val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(unspecified, unspecified)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
