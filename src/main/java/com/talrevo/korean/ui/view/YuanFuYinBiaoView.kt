/*
 * Shows a tab strip near the top with a back icon beside it and a ViewPager2 filling the area
 * below. Children are auto-measured first. The pager is then measured again with the parent's
 * width spec and an exact height equal to what remains under the strip. Layout places the strip
 * first because both other children are positioned from it.
 */
package com.talrevo.korean.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.viewpager2.widget.ViewPager2

import com.talrevo.korean.R
import com.talrevo.korean.ui.customizeView.FiftyToneWriteTabLayout

class YuanFuYinBiaoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : CustomLayout(context, attrs, defStyle) {
    val tabLayout: FiftyToneWriteTabLayout
    val viewPager: ViewPager2
    val back: ImageView

    init {
        tabLayout = +FiftyToneWriteTabLayout(context).also {
            val params = LayoutParams(wrap_content, wrap_content)
            params.height = dp(28)
            it.layoutParams = params
            addView(it)
        }
        viewPager = +ViewPager2(context).also {
            addView(it, match_parent, match_parent)
        }
        back = +ImageView(context).also {
            it.setImageResource(R.mipmap.icon_nva_back)
            addView(it, dp(24), dp(24))
        }
    }


    override fun onMeasureChildren(w: Int, h: Int) {
        forEachAutoMeasure()
        // Mirrors the layout offsets: the status bar, the 6dp above the strip, the strip itself
        // and the 23dp gap below it.
        val height =
            measuredHeight - statusBarHeight - dp(6) - tabLayout.measuredHeight - dp(23)
        viewPager.measure(w, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        tabLayout centerX this at statusBarHeight + dp(6)
        back at dp(16) verticalCenter tabLayout
        viewPager centerX this at tabLayout.bottom + dp(23)
    }


}
