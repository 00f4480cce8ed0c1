/*
 * Builds a word-book screen on a light grey background. A 28dp-tall tab bar is centred just under
 * the status bar. A circular exit button with a back icon and a search icon sit in the same row as
 * the tab bar. A ViewPager2 fills the space below the bar. Tab bar height has to be measured
 * before the pager height is worked out, and layout places the exit button, back icon and search
 * icon relative to the tab bar and to each other.
 */
package com.talrevo.korean.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView

import androidx.viewpager2.widget.ViewPager2

import com.talrevo.korean.R
import com.talrevo.korean.ui.customizeView.FiftyToneWriteTabLayout
import com.talrevo.korean.widget.FeedbackImageView

class WordBooksActivityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CustomLayout(context, attrs, defStyleAttr) {

    val tabLayout: FiftyToneWriteTabLayout
    val viewPager: ViewPager2
    val exitIcon: ImageView
    val exit: com.talrevo.korean.widget.FeedbackImageView
    val search: ImageView

    init {
        setBackgroundColor(Color.parseColor("#F5F5F5"))
        tabLayout = FiftyToneWriteTabLayout(context).apply {
            // Width wraps the tabs while the height is forced to 28dp through the layout params.
            val lp = CustomLayout.LayoutParams(-2, -2)
            lp.height = getDp(28)
            layoutParams = lp
            this@WordBooksActivityView.addView(this)
        }

        viewPager = ViewPager2(context).apply {
            this@WordBooksActivityView.addView(this, -1, -1)
        }

        exitIcon = ImageView(context).apply {
            setImageResource(R.drawable.icon_back)
            // An 18dp icon that is later centred inside the 30dp exit circle.
            addView(this, getDp(18), getDp(18))
        }

        exit = FeedbackImageView(context).apply {
            setBackgroundResource(R.drawable.color_08000000_circle)
            addView(this, getDp(30), getDp(30))
        }

        search = ImageView(context).apply {
            setImageResource(R.mipmap.icon_home_seacher)
            addView(this, getDp(24), getDp(24))
        }
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
        // Must follow forEachAutoMeasure, which measures the tab bar read here. Pager takes the
        // full width and the height below the tab bar, which starts at the status bar height plus 6dp.
        viewPager.measure(
            MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(measuredHeight - (statusBarHeight + getDp(6) + tabLayout.measuredHeight), MeasureSpec.EXACTLY),
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        tabLayout.layout(horizontalCenterX(tabLayout), statusBarHeight + getDp(6))
        // The exit circle sits 16dp in and is centred on the tab bar's height; search uses the
        // same 16dp with the true flag and centres on exit, so the three controls share one row.
        exit.layout(getDp(16), exit.inControlsVerticalCenter(tabLayout))
        exitIcon.layout(exitIcon.inControlsCenter(exit),exitIcon.inControlsVerticalCenter(exit))
        // Placed at tabLayout.bottom, matching the height taken off in onMeasureChildren.
        viewPager.layout(l, tabLayout.bottom)
        search.layout(getDp(16),search.inControlsVerticalCenter(exit), true)
    }
}
