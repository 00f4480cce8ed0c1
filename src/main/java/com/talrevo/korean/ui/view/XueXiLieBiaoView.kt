/*
 * Lays out a list screen with three parts: a tab strip with two custom tabs near the top, a round
 * exit button with a back icon centred on it to the left, and a vertical RecyclerView below.
 * Measuring first calls setCustomDensity and then auto-measures all children. It then measures the
 * list again to a fixed width and the height left under the tab strip. In layout, each child's
 * position is chained off the tab strip.
 */
package com.talrevo.korean.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrevo.korean.R
import com.talrevo.korean.ui.customizeView.TabLayoutSelect
import com.talrevo.korean.ui.customizeView.WriteTabLayout
import com.talrevo.korean.widget.FeedbackImageView

class XueXiLieBiaoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CustomLayout(context, attrs, defStyle) {
    val exit: FeedbackImageView
    val icon: ImageView
    val tabLayout: WriteTabLayout
    val tabView1: TabLayoutSelect
    val tabView2: TabLayoutSelect
    val recycler: RecyclerView

    init {
        setBackgroundColor(resources.getColor(R.color.c_FFF6F6F6, resources.newTheme()))
        exit = +FeedbackImageView(context).also {
            it.setBackgroundResource(R.drawable.color_08000000_circle)
            addView(it, dp(30), dp(30))
        }
        icon = +ImageView(context).also {
            it.setImageResource(R.drawable.icon_back)
            addView(it, wrap_content, wrap_content)
        }
        tabLayout = +WriteTabLayout(context).also {
            // Width wraps but height is fixed at 35dp; this becomes the tab height that is
            // subtracted when sizing the list.
            val params = LayoutParams(wrap_content, wrap_content)
            params.height = dp(35)
            it.layoutParams = params
            addView(it)
        }
        tabView1 = +TabLayoutSelect(context).also {
            it.setText("元音")
            val tab = tabLayout.newTab()
            // The first tab gets setTextColor(true) and the second gets false, so the two start in
            // opposite colour states.
            it.setTextColor(true)
            ViewCompat.setPaddingRelative(tab.view, dp(2), dp(2), dp(2), dp(2))
            tab.customView = it
            tabLayout.addTab(tab)
        }
        tabView2 = +TabLayoutSelect(context).also {
            it.setText("辅音")
            val tab = tabLayout.newTab()
            ViewCompat.setPaddingRelative(tab.view, dp(2), dp(2), dp(2), dp(2))
            tab.customView = it
            it.setTextColor(false)
            tabLayout.addTab(tab)
        }
        recycler = +RecyclerView(context).also {
            it.layoutManager = LinearLayoutManager(context)
            addView(it, wrap_content, match_parent)
        }
    }

    override fun onMeasureChildren(w: Int, h: Int) {
        forEachAutoMeasure()
        // Height left below the tab strip. For example, with 1dp = 1px, an 800px view, a 24px
        // status bar and 35px tabs: 800 - 24 - 7 - 35 - 18 = 716.
        val height = measuredHeight - statusBarHeight - dp(7) - tabLayout.measuredHeight - dp(18)
        // Replaces the auto-measured list size with an exact 315dp width and the height above, so
        // the list fills exactly the space under the tabs.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(dp(315), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    }

    override fun onMeasure(w: Int, h: Int) {
        // This runs before super.onMeasure so the density change is already in place when the
        // children are measured.
        setCustomDensity(context)
        super.onMeasure(w, h)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Order matters here: recycler and exit read tabLayout's position, and icon reads exit's,
        // so each view is placed only after the one it depends on.
        tabLayout centerX this at statusBarHeight + dp(6.5)
        recycler centerX this at tabLayout.bottom + dp(18)
        exit at dp(35) verticalCenter tabLayout
        icon insideCenter exit
    }
}
