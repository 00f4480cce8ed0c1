/*
 * Builds a course detail screen in code: a back icon, a video player, a tab strip, a ViewPager2
 * and a hidden trial button, stacked from the status bar down. The pager is measured last, from
 * the height left after the player and tabs. In onLayout it fills from the tab strip's bottom to
 * the view's bottom, and the button, added last, is drawn over its lower part when shown.
 */
package com.talrevo.korean.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.talrevo.korean.R
import com.talrevo.korean.ui.customizeView.MyJzvdStd
import com.google.android.material.tabs.TabLayout

class CourseInfoActivityView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {

    val exit : ImageView
    val player : MyJzvdStd
    val tabLayout : TabLayout
    val viewPager : ViewPager2
    val button : Button

    init {
        exit = ImageView(context).also { it.setImageResource(R.mipmap.icon_nva_back_white)
            // The raised elevation draws the back icon above the player added after it, since the
            // two overlap near the top-left.
            it.elevation = 20f
            addView(it,getDp(20),getDp(20))
        }

        player = MyJzvdStd(context).also { me ->
            LayoutParams(getDp(375), getDp(212)).let {
                it.setMargins(getDp(20),getDp(9.5),0,0)
                me.layoutParams = it
                addView(me)
            }
        }

        tabLayout = TabLayout(context).also { me ->
            me.setSelectedTabIndicator(R.drawable.software_main_tab_indicator)
            me.setSelectedTabIndicatorColor(getColor(R.color.home_color))
            addView(me,WRAP_CONTENT, WRAP_CONTENT)
        }

        viewPager = ViewPager2(context)
            .also { addView(it,MATCH_PARENT, MATCH_PARENT) }

        button = Button(context).apply {
            text = "免费试学"
            textSize = 18f
            visibility = View.GONE
            setTextColor(getColor(R.color.white))
            background = getDrawable(R.drawable.button_radius_gradient1)
        }.also { addView(it,getDp(329),getDp(47)) }
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
        // Runs after forEachAutoMeasure because it needs the player's and tabs' measured heights;
        // for example, 1600 minus 636 and 144 leaves the pager 820px.
        viewPager.measure(widthMeasureSpec,View.MeasureSpec.makeMeasureSpec(measuredHeight- (player.measuredHeight + tabLayout.measuredHeight), heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layout(exit, getDp(20), getDp(15)+getStatusBarHeight())
        layout(player, horizontalCenterX(player), getStatusBarHeight())
        layout(tabLayout, 0, player.bottom)
        viewPager.layout(0,tabLayout.bottom,r - l,b - t)
        // The button's top is the height minus 28dp minus its own height, so its bottom sits 28dp
        // above the view's bottom edge.
        layout(button, horizontalCenterX(button), b - t -getDp(28)-button.measuredHeight)
    }

}
