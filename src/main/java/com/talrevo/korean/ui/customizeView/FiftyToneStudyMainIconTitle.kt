/*
 * Shows a 22.dp icon with a small white label laid over it and a large bold title to its right,
 * and sizes itself to wrap the two. setIcon and setTitle only change text, while the frame follows
 * the measured widths.
 */
package com.talrevo.korean.ui.customizeView

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.talrevo.korean.R
import com.talrevo.korean.ui.view.CustomLayout

class FiftyToneStudyMainIconTitle(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CustomLayout(context, attrs, defStyleAttr) {
    private val imageView: View
    private val number: TextView
    private val text: TextView

    init {
        imageView = View(context).apply {
            setBackgroundResource(R.drawable.study_icon)
            addView(this, 22.dp, 22.dp)
        }
        number = TextView(context).apply {
            textSize = 12f
            typeface = Typeface.defaultFromStyle(1)
            setTextColor(getColor(R.color.white))
            addView(this, wrap_content, wrap_content)
        }
        text = TextView(context).apply {
            text = "单音讲解"
            textSize = 20f
            typeface = Typeface.defaultFromStyle(1)
            setTextColor(getColor(R.color.fifty_tone_home_text))
            addView(this, wrap_content, wrap_content)
        }

    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    /**
     * Width is icon plus title plus 6.dp, so an 80.dp title gives 22.dp + 80.dp + 6.dp = 108.dp.
     * Height follows the icon alone. The children's measured sizes must be ready by the time
     * super.onMeasure returns.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(imageView.measuredWidth + text.measuredWidth + 6.dp, imageView.measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        imageView.layout(0, 0)
        // The title starts 5.dp after the icon's right edge, which leaves 1.dp of the 6.dp
        // allowance after it.
        text.layout(imageView.right + 5.dp, verticalCenterTop(text))
        // number is positioned from imageView's bounds, so it must be laid out after imageView.
        number.layout(inControlsCenter(number, imageView), inControlsVerticalCenter(number, imageView))
    }

    fun setIcon(int: String) {
        number.text = int
    }

    fun setTitle(string: String) {
        text.text = string
    }
}
