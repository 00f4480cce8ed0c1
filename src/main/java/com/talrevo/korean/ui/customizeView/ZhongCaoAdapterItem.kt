/*
 * Builds a 335 dp wide section with a heavy-font heading above a vertical LinearLayout that holds
 * entries; outside the layout preview, init adds nothing to the list. The section's height follows
 * the heights of the heading and the list.
 */
package com.talrevo.korean.ui.customizeView

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.talrevo.korean.R
import com.talrevo.korean.ui.view.CustomLayout

class ZhongCaoAdapterItem @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : CustomLayout(context, attributeSet, defStyle) {
    val zhongCaoHuaTi: TextView
    val layout: LinearLayout



    init {
        zhongCaoHuaTi = TextView(context).apply {
            text = "1.推荐根据以下热门方向创作，更容易引起他们关注！"
            textSize = 16F
            setTextColor(getColor(R.color.text_black))
            typeface = resources.getFont(R.font.misans_heavy)
            this@ZhongCaoAdapterItem.addView(this,
                LayoutParams(getDp(303), LayoutParams.WRAP_CONTENT))
        }

        layout = LinearLayout(context). apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            // Sample tip shown only in the layout preview
            if(isInEditMode){
                addView(ZhongCaoAdapterItemTip(context),
                    CustomLayout.LayoutParams(CustomLayout.LayoutParams.WRAP_CONTENT, CustomLayout.LayoutParams.WRAP_CONTENT).apply {
                        setMargins(0, getDp(12),0,0)
                    })
            }

            this@ZhongCaoAdapterItem.addView(this,
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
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

        // Height sums the two children plus 30 dp for the gap above the heading; at a density
        // where getDp(30) is 90 px, a 60 px heading and a 200 px list give 350 px.
        val height = zhongCaoHuaTi.measuredHeight + layout.measuredHeight + getDp(30)
        setMeasuredDimension(getDp(335),height )

    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        zhongCaoHuaTi.layout(horizontalCenterX(zhongCaoHuaTi), getDp(30))
        // The list starts at the heading's bottom edge with no gap, so the heading must be laid
        // out first.
        layout.layout(horizontalCenterX(layout), zhongCaoHuaTi.bottom)
    }
}
