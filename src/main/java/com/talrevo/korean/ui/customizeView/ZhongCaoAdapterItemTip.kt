/*
 * Builds a fixed 303dp-wide rounded green card with a corner icon, a number drawn over it, a
 * centred title and description, and a copy button pinned to the lower left. Each child is created
 * once in init with its size. forEachAutoMeasure measures them, onMeasure adds their heights into
 * the card height, and onLayout stacks them from the top down. Callers change the text through the
 * public views, and the card height follows the new text on the next measure pass.
 */
package com.talrevo.korean.ui.customizeView

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talrevo.korean.R
import com.talrevo.korean.ui.view.CustomLayout

class ZhongCaoAdapterItemTip(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {

    val icon: ImageView
    val no: TextView
    val title: TextView
    val content: TextView
    val copy: TextView

    init {
        setBackgroundResource(R.drawable.zhongcao_bg_green_round_12)
        icon = ImageView(context).apply {
            setImageResource(R.mipmap.icon_zhongcao_nom)
            addView(this, getDp(31), getDp(25))
        }

        no = TextView(context).apply {
            text = "1"
            textSize = 14f
            setTextColor(getColor(R.color.white))
            typeface = resources.getFont(R.font.misans_heavy)
            // -2 is WRAP_CONTENT. The number is added after the icon, so it draws over it at the
            // 9dp, 2dp offset set in onLayout.
            addView(this, -2, -2)
        }

        title = TextView(context).apply {
            text = "谁懂啊家人们😭用这个APP学韩语真的巨巨巨香‼️"
            textSize = 14f
            typeface = resources.getFont(R.font.misans_heavy)
            setTextColor(getColor(R.color.text_black))
            addView(this, getDp(271), -2)
        }

        content = TextView(context).apply {
            text = "分享冲鸭韩语APP热门功能“常用词汇”截图你喜欢的页面、使用方法、使用心得等各类形式"
            textSize = 12f
            setTextColor(getColor(R.color.text_gray))
            addView(this, getDp(271), -2)
        }

        copy = TextView(context).apply {
            background = getDrawable(R.drawable.zhongcao_bg_green_round_17)
            text = "复制标题"
            setTextColor(getColor(R.color.c_34D261))
            textSize = 12f
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            gravity = Gravity.CENTER
            addView(this, getDp(80), getDp(34))
        }
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The width stays at 303dp whatever the parent allows. The extra 56dp covers the fixed
        // gaps in onLayout: 23 above the title, 9 below it, 12 under the button and 12 left
        // between the text and the button. For example, children of 40, 34 and 34dp give a 164dp
        // card.
        setMeasuredDimension(
            getDp(303),
            title.measuredHeight + content.measuredHeight + copy.measuredHeight + getDp(56)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layout(icon, 0, 0)
        layout(no, getDp(9), getDp(2))
        layout(title, horizontalCenterX(this, title), getDp(23))
        // A hidden title leaves a 23dp gap above the content instead of 9dp. onMeasure does not
        // take this branch into account.
        if (title.visibility == View.VISIBLE) {
            layout(content, horizontalCenterX(this, content), title.bottom +  getDp(9))
        } else {
            layout(content, horizontalCenterX(this, content), title.bottom +  getDp(23))
        }
        // The button is anchored 15dp in and 12dp up from the bottom edge, so it follows the
        // measured height rather than the text above it.
        layout(copy, getDp(15), measuredHeight - getDp(12) - copy.measuredHeight,true)
    }
}
