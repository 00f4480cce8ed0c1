/*
 * Draws a 45.dp square background view with a bold white label over it, used as a tab's custom
 * view. select and unSelect swap the background drawable and the text color. The secondary
 * constructor sets the unselected text color and whether the item gets a leading gap.
 */
package com.talrevo.korean.ui.customizeView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.talrevo.korean.R
import com.talrevo.korean.ui.view.CustomLayout

class FiftyToneTopBarSelect(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CustomLayout(context, attrs, defStyleAttr) {

    val view: View
    val text: TextView
    /**
     * Text color used by unSelect. It stays 0, which is fully transparent as an ARGB value, unless
     * the secondary constructor sets it.
     */
    var color = 0
    var w = 0
    var isFirst = false

    init {
        view = View(context).apply {
            background = AppCompatResources.getDrawable(
                context,
                R.drawable.fiftytone_topbar_select_bg
            )
            addView(this, 45.dp, 45.dp)
        }
        text = TextView(context).apply {
            text = ""
            textSize = 24f
            typeface = resources.getFont(R.font.nanumgothicbold)
            setTextColor(getColor(R.color.white))
            addView(this, wrap_content, wrap_content)
        }
    }

    constructor(context: Context, color: Int, isFirst: Boolean = false) : this(context) {
        this.color = color
        this.isFirst = isFirst
        // Only the first item gets a 35.dp left offset; for every other item w stays 0.
        if (isFirst) w = 35.dp
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The first item is 45.dp + 35.dp + 13.dp = 93.dp wide, with the square drawn from 35.dp
        // to 80.dp and 13.dp spare on the right. Every other item is exactly 45.dp wide.
        if (isFirst) setMeasuredDimension(
            view.measuredWidth + w + 13.dp,
            view.measuredHeight
        ) else setMeasuredDimension(view.measuredWidth, view.measuredHeight)
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        view.layout(w, 0)
        text.layout(inControlsCenter(text, view), inControlsVerticalCenter(text, view))
    }

    fun select() {
        view.background = AppCompatResources.getDrawable(context, R.drawable.fiftytone_topbar_select_bg)
        text.setTextColor(getColor(R.color.white))
    }

    fun unSelect() {
        view.background = AppCompatResources.getDrawable(context, R.drawable.fiftytone_topbar_unselect_bg)
        text.setTextColor(color)
    }

    fun setText(string: String) {
        text.text = string
    }
}
