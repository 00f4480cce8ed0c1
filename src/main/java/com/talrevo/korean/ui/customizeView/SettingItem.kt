/*
 * Builds a 70dp-tall settings row with a bold label on the left and a thin line along the bottom.
 * On the right it shows an arrow, and optionally a text or a SwitchButton. init creates all five
 * children, leaving rightText and switch hidden and arrow and line visible. Callers toggle these
 * with rightTextShow, switchShow and showBottomLine and change texts through the setters. onLayout
 * positions every child on each pass, visible or not.
 */
package com.talrevo.korean.ui.customizeView

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talrevo.korean.R
import com.talrevo.korean.ui.view.CustomLayout

class SettingItem(context: Context, attributes: AttributeSet? = null, defStyleAttr: Int = 0) : CustomLayout(context, attributes, defStyleAttr) {

    private var content: TextView
    private var arrow: ImageView
    private var rightText: TextView
    /**
     * Unlike the other children, the switch is public, so callers can reach it directly.
     */
    val switch: SwitchButton
    private var line: View
    init {

        content = TextView(context)
        content.text = "清理缓存"
        content.textSize = 14f
        content.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        content.setTextColor(getColor(R.color.text_black))
        addView(content,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT)

        arrow = ImageView(context)
        arrow.setImageResource(R.drawable.icon_msgright_arrow)
        addView(arrow,getDp(16),getDp(16))

        rightText = TextView(context)
        rightText.text = "234M"
        rightText.textSize = 14f
        rightText.visibility = GONE
        rightText.setTextColor(getColor(R.color.text_black))
        addView(rightText,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT)

        switch = SwitchButton(context,1)
        switch.visibility = GONE
        addView(switch,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT)

        line = View(context).apply {
            visibility = VISIBLE
            setBackgroundColor(getColor(R.color.c_F5F7FB))
        }
        // The divider is 343 by 1 in getDp units.
        addView(line,getDp(343),getDp(1))
    }


    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()

    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The width keeps what super measured, while the height is always 70 in getDp units.
        setMeasuredDimension(measuredWidth,getDp(70))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        content.layout(getDp(16),this.verticalCenterTop(content))
        // The arrow and switch use the same 20dp offset and flag, so switchShow keeps only one of
        // them visible at that spot.
        arrow.layout(getDp(20),this.verticalCenterTop(arrow),true)
        rightText.layout(getDp(40),this.verticalCenterTop(rightText),true)
        switch.layout(getDp(20),this.verticalCenterTop(switch),true)
        // The line's top is measuredHeight minus its own height, so its bottom edge sits flush
        // with the row's bottom.
        line.layout(this.horizontalCenterX(line),measuredHeight-line.measuredHeight)
    }

    fun setContentText(text: String){
        content.text = text
    }
    fun setRightText(text: String){
        rightText.text = text
    }
    /**
     * The value is passed to setTextColor as a color int, and rightText is returned so the caller
     * can keep configuring it.
     */
    fun setRightTextColor(colorId: Int) : TextView{
        rightText.setTextColor(colorId)
        return rightText
    }

    fun rightTextShow(isShow: Boolean){
        if (isShow){
            rightText.visibility = VISIBLE
        }else{
            rightText.visibility = GONE
        }
    }
    /**
     * Switch and arrow always flip together, so after any call exactly one of the two is visible.
     */
    fun switchShow(isShow: Boolean){
        if (isShow){
            switch.visibility = VISIBLE
            arrow.visibility = GONE
        }else{
            switch.visibility = GONE
            arrow.visibility = VISIBLE
        }
    }
    fun showBottomLine(isShow: Boolean){
        if (isShow){
            line.visibility = VISIBLE
        }else{
            line.visibility = GONE
        }
    }
}
