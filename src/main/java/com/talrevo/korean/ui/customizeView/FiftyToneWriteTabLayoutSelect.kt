/*
 * A fixed 60.dp by 30.dp tab item that places a bold black label over a background view of the
 * same size. The background starts GONE and nothing here shows it. The background is public so the
 * owner can toggle it, while the label is private and changed only through setText.
 */
package com.talrevo.korean.ui.customizeView

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.talrevo.korean.R
import com.talrevo.korean.ui.view.CustomLayout

class FiftyToneWriteTabLayoutSelect(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CustomLayout(context, attrs, defStyleAttr) {

    val view: View
    private val text: TextView

    init {
        view = View(context).apply {
            background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.tablayout_select_bg,
                resources.newTheme()
            )
            // The size comes from these params, because addView below is called without explicit
            // dimensions.
            layoutParams = ViewGroup.LayoutParams(
                60.dp,
                30.dp
            )
            visibility = GONE

            addView(this)
        }
        text = TextView(context).apply {
            text = "あ"
            textSize = 14f
            typeface = Typeface.defaultFromStyle(1)
            setTextColor(getColor(R.color.black))
            addView(this, wrap_content, wrap_content)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            60.dp,
            30.dp
        )
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    /**
     * view has the frame's own 60.dp by 30.dp size, so placing it this way leaves it covering the
     * whole frame.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        view.layout(horizontalCenterX(view), verticalCenterTop(view))
        text.layout(horizontalCenterX(text), verticalCenterTop(text))
    }

    fun setText(string: String) {
        text.text = string
    }
}
