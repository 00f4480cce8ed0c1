package com.talrevo.korean.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ScrollView

@SuppressLint("ViewConstructor")
class FiftyToneReviewView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {

    init {
        setBackgroundColor(Color.parseColor("#F5F5F5"))
    }

    val scroll: ScrollView = ScrollView(context).apply {
        this@FiftyToneReviewView.addView(this, -1, -1)
    }

    val linear: LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        // Wrap-content height lets the column grow past the viewport, so the ScrollView can scroll
        // it.
        scroll.addView(this, -1, -2)
    }

    val fiftyToneReviewScroll = FiftyToneReviewScroll(context).apply {
        linear.addView(this, -1, -2)
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Starts the scroll area below the status bar. The bottom stays at this view's bottom, so
        // the scrollable viewport is shorter by the status bar height.
        scroll.layout(0, statusBarHeight, r - l, b - t)
    }
}
