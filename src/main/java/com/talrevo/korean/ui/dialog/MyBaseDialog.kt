/*
 * Base class for plain dialogs that rewrite the display density when created, so that layout units
 * scale to a screen 375 units wide.
 */
package com.talrevo.korean.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics

abstract class MyBaseDialog(val mContext: Context) : Dialog(mContext) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomDensity()
    }

    private fun setCustomDensity() {
        val appDisplayMetrics = mContext.resources.displayMetrics
        // For example, a widthPixels of 1080 gives a density of 2.88 and a densityDpi of 460 after
        // truncation; the metrics object is changed in place, so the change outlives this dialog.
        val targetDensity = appDisplayMetrics.widthPixels / 375f
        appDisplayMetrics.density = targetDensity

        appDisplayMetrics.scaledDensity = targetDensity
        appDisplayMetrics.densityDpi = (targetDensity * 160).toInt()
        val systemDisplayMetrics = mContext.resources.displayMetrics
        systemDisplayMetrics.density = targetDensity

        systemDisplayMetrics.scaledDensity = targetDensity
        systemDisplayMetrics.densityDpi = (targetDensity * 160).toInt()
    }
}
