/*
 * Builds a fixed 375x44dp title bar with a 14dp back image at the left and a bold title centered
 * on the bar. The back ImageView is public, and setTitleText is the only way to change the private
 * title.
 */
package com.talrevo.korean.ui.customizeView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.talrevo.korean.R
import com.talrevo.korean.ui.view.CustomLayout

class TitleView( context: Context, attributes: AttributeSet? = null, defStyleAttr: Int = 0) : CustomLayout(context, attributes, defStyleAttr) {

    val back: ImageView
    private var title: TextView
    init {

        back = ImageView(context)
        back.setImageResource(R.mipmap.ic_nva_back)
        addView(back,getDp(14),getDp(14))

        title = TextView(context)
        title.text = "网站导航"
        title.textSize = 16f
        title.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        title.setTextColor(getColor(R.color.text_black))
        addView(title,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT)

    }
    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }
    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The size ignores both parent specs and is always 375 by 44 in getDp units.
        setMeasuredDimension(getDp(375),getDp(44))
    }
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        back.layout(getDp(20),this.verticalCenterTop(back) )
        // The title is centered across the full bar width, not in the space to the right of back.
        title.layout(this.horizontalCenterX(title),this.verticalCenterTop(title))
    }
    fun setTitleText(text: String){
        title.text  = text
    }

}
