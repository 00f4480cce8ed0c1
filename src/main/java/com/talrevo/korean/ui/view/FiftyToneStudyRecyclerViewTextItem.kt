/*
 * Draws a section header row: a bold label placed with horizontalCenterX, with a 107 x 2 dp rule
 * on each side, 15 dp from the text.
 */
package com.talrevo.korean.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talrevo.korean.R

class FiftyToneStudyRecyclerViewTextItem constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): CustomLayout(context, attrs, defStyleAttr) {

    val line = View(context).apply {
        setBackgroundColor(getColor(R.color.c_0D000000))
    }.also { addView(it, 107.dp, 2.dp) }
    val line1 = View(context).apply {
        setBackgroundColor(getColor(R.color.c_0D000000))
    }.also { addView(it, 107.dp, 2.dp) }
    val text = TextView(context).apply {
        text = "清音"
        textSize = 15f
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        setTextColor(this.resources.getColor(R.color.c_1a000000, this.resources.newTheme()))
    }.also { addView(it, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height is fixed at 90 dp (20 + 40 + 30), and onLayout puts the label's top at 40 dp
        // within it.
        setMeasuredDimension(MeasureSpec.makeMeasureSpec( 315.dp, MeasureSpec.AT_MOST),20.dp + 40.dp + 30.dp)
    }
    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The label is placed first because both rules take their x and y from its bounds.
        text.layout(horizontalCenterX(text), 40.dp)
        // The left rule ends 15 dp before the label: its left = text.left − 15 dp − 107 dp, its
        // width.
        line.layout(text.left - 15.dp - line.measuredWidth, line.inControlsVerticalCenter(text))
        line1.layout(text.right + 15.dp, line1.inControlsVerticalCenter(text))
    }
}
