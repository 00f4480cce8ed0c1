/*
 * Builds a fill-in answer block: a bold prompt line above a centred single-line input field. Its
 * height is the two children's measured heights plus 60dp, which is exactly the 20dp top offset
 * and the 40dp gap used in onLayout, so no space is left below the field.
 */
package com.talrevo.korean.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.TextView
import com.talrevo.korean.R

class FillView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CustomLayout(context, attrs, defStyleAttr) {

    val text1: TextView
    val input: EditText

    init {
        //初始化view
        text1 = TextView(context).apply {
            text = "点击播放，在下方输入你的答案"
            textSize = 16f
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setTextColor(getColor(R.color.text_black))
            // The extra 14 is in pixels, not dp, so the added spacing changes with screen density;
            // the 1.2 multiplier also scales the line height.
            setLineSpacing(14f, 1.2f)
            addView(this, WRAP_CONTENT, WRAP_CONTENT)
        }

        input =  EditText(context).apply {
            setBackgroundResource(R.drawable.bg_gray_round16)
            gravity = Gravity.CENTER
            textSize = 14f
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setTextColor(getColor(R.color.text_black))
            hint = "在这里输入你的答案"
            maxLines = 1
            // Single-line mode keeps the answer on one row, so the 54dp field height is always
            // enough.
            isSingleLine = true
            setHintTextColor(getColor(R.color.text_gray))
            addView(this, getDp(303), getDp(54))
        }
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            widthMeasureSpec,
            text1.measuredHeight + input.measuredHeight + getDp(60)
        )

    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        text1.layout(getDp(20), getDp(20))
        input.layout(horizontalCenterX(input), text1.bottom + getDp(40))
    }
}
