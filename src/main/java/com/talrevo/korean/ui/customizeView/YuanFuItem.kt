/*
 * Builds an 80×80 dp white rounded tile showing a large letter with a smaller gray line beneath
 * it; both texts are created and added in init, measuring is handed to forEachAutoMeasure, and
 * onMeasure fixes the size regardless of the parent's specs.
 */
package com.talrevo.korean.ui.customizeView

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.talrevo.korean.R
import com.talrevo.korean.ui.view.CustomLayout

class YuanFuItem @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : CustomLayout(context, attributeSet, defStyle) {

    val mainText: TextView
    val bottomText: TextView


    init {
        background = getDrawable(R.drawable.bg_white_round_12)
        mainText = TextView(context).apply {
            text = "ㅏ"
            textSize = 20F
            setTextColor(getColor(R.color.black))
            this@YuanFuItem.addView(this,
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }

        bottomText = TextView(context). apply {
            text = "a"
            textSize = 14F
            setTextColor(getColor(R.color.gray))
            this@YuanFuItem.addView(this,
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
    }



    override fun onMeasureChildren(
        parentWidthMeasureSpec: Int,
        parentHeightMeasureSpec: Int
    ) {
        forEachAutoMeasure(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(getDp(80), getDp(80))

    }

    /**
     * mainText is placed first, 17 dp from the top, so bottomText can be set 4 dp under its bottom
     * edge; both take their x from horizontalCenterX.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        mainText.layout(horizontalCenterX(mainText), getDp(17))
        bottomText.layout(horizontalCenterX(bottomText), mainText.bottom + getDp(4))
    }

}
