/*
 * Stacks two RecyclerViews: a tab row that wraps its content, and a word-book list under it that
 * fills the full width and the remaining height. Neither list gets an adapter or layout manager
 * here; callers set them through the public fields. Measurement sizes the tab row first, then
 * gives the list an exact height.
 */
package com.talrevo.korean.ui.view

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

class WordTwoFragmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CustomLayout(context, attrs, defStyleAttr) {

    val tab: RecyclerView
    val wordsBookList: RecyclerView

    init {
        tab = RecyclerView(context).apply {
            this@WordTwoFragmentView.addView(this, -2, -2)
        }
        wordsBookList = RecyclerView(context).apply {
            this@WordTwoFragmentView.addView(this, -1, -1)
        }
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Runs first because the list height below reads the tab row's measured height.
        forEachAutoMeasure()
        wordsBookList.measure(
            MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.EXACTLY
            ),
            MeasureSpec.makeMeasureSpec(
                measuredHeight - (tab.measuredHeight + getDp(15) + statusBarHeight),
                MeasureSpec.EXACTLY
            )
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The tab row is placed 17dp in and 15dp down, and the list starts right at its bottom
        // edge.
        tab.layout(getDp(17), getDp(15))
        wordsBookList.layout(0, tab.bottom)
    }
}
