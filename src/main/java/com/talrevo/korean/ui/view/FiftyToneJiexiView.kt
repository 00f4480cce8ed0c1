package com.talrevo.korean.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.talrevo.korean.R
import com.talrevo.korean.ui.adpater.FiftyToneExamJieXiAdapter

/**
 * Review of a finished graduation test: back icon, counter and answer-card icon under the status
 * bar; below them the question's description with the wrong-only switch (cube and text1), and a
 * pager of review pages filling the rest.
 */
class FiftyToneJiexiView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {

    val back: ImageView
    val num: TextView
    val card: ImageView
    val text2: TextView
    val cube: View
    val text1: TextView
    val viewPagerAdapter = FiftyToneExamJieXiAdapter()
    val viewPager: ViewPager2

    init {
        setBackgroundColor(getColor(R.color.white))
        back = ImageView(context).apply {
            setImageResource(R.mipmap.icon_nva_back)
            addView(this, getDp(24), getDp(24))
        }
        num = TextView(context).apply {
            text = "0/0"
            textSize = 16f
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setTextColor(getColor(R.color.text_black))
            addView(this, WRAP_CONTENT, WRAP_CONTENT)
        }
        card = ImageView(context).apply {
            setImageResource(R.mipmap.icon_jiexi_datika)
            addView(this, getDp(24), getDp(24))
        }
        text2 = TextView(context).apply {
            textSize = 14f
            setTextColor(getColor(R.color.text_gray))
            addView(this, getDp(230), WRAP_CONTENT)
        }
        cube = View(context).apply {
            setBackgroundResource(R.drawable.bg_gary_round_4)
            addView(this, getDp(14), getDp(14))
        }
        text1 = TextView(context).apply {
            text = "只看错题"
            textSize = 14f
            setTextColor(getColor(R.color.text_black))
            addView(this, WRAP_CONTENT, WRAP_CONTENT)
        }
        viewPager = ViewPager2(context).apply {
            adapter = viewPagerAdapter
            // ViewPager2 is a ViewGroup, so the qualified call adds the pager to this view.
            this@FiftyToneJiexiView.addView(this, MATCH_PARENT, MATCH_PARENT)
        }
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
        // The pager fills everything under the description row, which starts 58dp under the
        // status bar, plus a 12dp gap.
        val top = statusBarHeight + getDp(58) + maxOf(text2.measuredHeight, text1.measuredHeight) + getDp(12)
        viewPager.measure(
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(
                (MeasureSpec.getSize(heightMeasureSpec) - top).coerceAtLeast(0),
                MeasureSpec.EXACTLY
            )
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        back.layout(getDp(16), statusBarHeight + getDp(10))
        num.layout(horizontalCenterX(num), inControlsVerticalCenter(num, back))
        card.layout(getDp(16), back.top, true)
        text2.layout(getDp(20), back.bottom + getDp(24))
        text1.layout(getDp(20), text2.top, true)
        cube.layout(text1.left - getDp(6) - cube.measuredWidth, inControlsVerticalCenter(cube, text1))
        viewPager.layout(0, maxOf(text2.bottom, text1.bottom) + getDp(12))
    }
}
