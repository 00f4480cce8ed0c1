/*
 * Builds an intensive listening screen: a top row with back, tab, collect and tip icons, a
 * progress label, a ViewPager2 filling the middle, an empty-state layout over the same area, and a
 * PlayerUi controller pinned to the bottom. The collect icon and the empty layout start hidden.
 * The pager is sized by hand after the other children are measured, so the controller's height
 * must be known first. The 88dp top band used in that calculation must match the pager's top in
 * onLayout.
 */
package com.talrevo.korean.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.talrevo.korean.R
import com.talrevo.korean.ui.customizeView.PlayerUi
import com.google.android.material.tabs.TabLayout

class IntensiveListeningView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): CustomLayout(context, attrs, defStyleAttr) {

    val back: ImageView
    val tab: TabLayout
    val collectIcon: ImageView
    val tipIcon: ImageView
    val progress: TextView
    val viewPager: ViewPager2
    val emptyView: View
    val controller: PlayerUi

    init {
        //初始化view
        setBackgroundColor(getColor(R.color.white))
        back = ImageView(context).apply {
            setImageResource(R.mipmap.icon_nva_back)
            addView(this, getDp(20), getDp(20))
        }

        tab = TabLayout(context).apply {
            isTabIndicatorFullWidth = true
            setTabTextColors(getColor(R.color.black), getColor(R.color.white))
            setSelectedTabIndicator(getDrawable(R.drawable.shape_full_tab_indicator_intensive))
            setSelectedTabIndicatorColor(getColor(R.color.black))
            background = getDrawable(R.drawable.tab_bg_gray)
            tabGravity = TabLayout.GRAVITY_FILL
            // A null ripple colour removes the touch ripple on the tabs.
            tabRippleColor = null;
            // Inside apply the receiver is the TabLayout, which is itself a ViewGroup, so the
            // outer view must be named to add the tab here; the pager below uses the same
            // qualification.
            this@IntensiveListeningView.addView(this, WRAP_CONTENT, getDp(28))
        }

        collectIcon = ImageView(context).apply {
            setImageResource(R.mipmap.icon_listening_collect_unselected)
            visibility = View.GONE
            addView(this, getDp(20), getDp(20))
        }

        tipIcon = ImageView(context).apply {
            setImageResource(R.mipmap.icon_listening_illustrate)
            addView(this, getDp(20), getDp(20))
        }

        progress = TextView(context).apply {
            text = "1/35"
            textSize = 16f
            setTextColor(getColor(R.color.black))
            addView(this, WRAP_CONTENT, WRAP_CONTENT)
        }

        viewPager = ViewPager2(context).apply {
            this@IntensiveListeningView.addView(this, MATCH_PARENT, MATCH_PARENT)
        }

        // With a null root, the inflated root's own layout attributes are dropped, and the
        // MATCH_PARENT sizes come from addView instead.
        emptyView = LayoutInflater.from(context).inflate(R.layout.jingting_empty_layout, null, false).apply {
            visibility = GONE
            addView(this, MATCH_PARENT, MATCH_PARENT)
        }

        controller = PlayerUi(context).apply {
            this@IntensiveListeningView.addView(this, MATCH_PARENT, WRAP_CONTENT)
        }
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure(this)

        var vpWidthMeasureSpec = widthMeasureSpec
        // The pager's exact height is what remains after the 88dp top band and the controller:
        // with a 2000px spec at density 3 and a 300px controller, that is 2000 − 264 − 300 =
        // 1436px.
        var vpHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
            MeasureSpec.getSize(heightMeasureSpec) - getDp(88) - controller.measuredHeight,
            MeasureSpec.EXACTLY
            )
        viewPager.measure(vpWidthMeasureSpec, vpHeightMeasureSpec)

    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        back.layout(getDp(16), getDp(58))
        tab.layout(horizontalCenterX(tab), inControlsVerticalCenter(tab, back))
        collectIcon.layout(getDp(56), inControlsVerticalCenter(collectIcon, back), true)
        tipIcon.layout(getDp(16), inControlsVerticalCenter(tipIcon, back), true)
        // Back spans 16dp to 36dp horizontally, so the label at 40dp starts 4dp to its right.
        progress.layout(getDp(40), getDp(56))
        viewPager.layout(horizontalCenterX(viewPager), getDp(88))
        emptyView.layout(horizontalCenterX(viewPager), getDp(88))
        // The top is the view's height minus the controller's height, so the controller's bottom
        // meets the view's bottom edge.
        controller.layout(horizontalCenterX(controller), (b - t) - controller.measuredHeight)
    }
}
