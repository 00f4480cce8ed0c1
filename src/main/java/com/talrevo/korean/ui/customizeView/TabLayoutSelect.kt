/*
 * Builds a 54x31dp tab cell with a background view behind a centered bold label. The background
 * view starts GONE and nothing here shows it, so callers use the public view property. setText and
 * setTextColor change the label's content and switch its color between opaque black and
 * translucent black.
 */
package com.talrevo.korean.ui.customizeView

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.talrevo.korean.R
import com.talrevo.korean.ui.view.CustomLayout

class TabLayoutSelect(context: Context, attributes: AttributeSet? = null, defStyleAttr: Int = 0) : CustomLayout(context, attributes, defStyleAttr) {

    val view :View
    val text: TextView
    init {

        view = View(context).apply {
            background = ResourcesCompat.getDrawable(resources, R.drawable.tablayout_select_bg, resources.newTheme())
            // The size lives in the view's own layoutParams because addView(view) below passes no
            // size.
            layoutParams = ViewGroup.LayoutParams(getDp(54),getDp(31))
            visibility = View.GONE
        }
        // The background view is added before the label, so it is drawn underneath it.
        addView(view)

        text = TextView(context)
        text.text = "あ"
        text.textSize = 14f
        text.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        text.setTextColor(getColor(R.color.black))
        addView(text, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The fixed size equals the background view's size, so the centered background fills the
        // whole cell.
        setMeasuredDimension(getDp(54),getDp(31))
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        view.layout(this.horizontalCenterX(view),this.verticalCenterTop(view))
        text.layout(this.horizontalCenterX(text),this.verticalCenterTop(text))
    }

    fun setText(str: String){
        text.text = str
    }
    fun setTextColor(bl:Boolean){
        if (bl){
            // Selected uses full black, while the other state uses the same black at alpha 0x4D,
            // which is 77 of 255 or about 30 percent.
            text.setTextColor(Color.parseColor("#ff000000"))
        }else text.setTextColor(Color.parseColor("#4D000000"))
    }

}
