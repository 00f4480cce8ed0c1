package com.talrevo.korean.ui.fragments

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.talrevo.korean.utils.getDp

/**
 * Rounds the home banner's corners; the outline follows the view's size when it is queried.
 */
class BannerOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, getDp(8).toFloat())
    }
}
