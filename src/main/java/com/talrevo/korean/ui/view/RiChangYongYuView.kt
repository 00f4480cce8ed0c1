/*
 * Builds a dialogue screen: a back icon, a fixed title, a scrollable tab strip and a list below
 * it, all positioned by hand. Children are added in property order. onMeasureChildren sizes the
 * list from the height the other rows leave. onLayout then stacks title, tabs and list downward,
 * with each top taken from the bottom of the row above.
 */
package com.talrevo.korean.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talrevo.korean.R
import com.talrevo.korean.utils.setColor
import com.google.android.material.tabs.TabLayout

class RiChangYongYuView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    CustomLayout(context, attrs, defStyleAttr) {
    val back = ImageView(context).apply {
        setImageResource(R.mipmap.icon_nva_back)
        addView(this, 24.dp, 24.dp)
    }
    val title = TextView(context).apply {
        text = "情景对话"
        textSize = 16f
        setColor("#141623")
        addView(this, -2, -2)
    }
    val tabLayout = TabLayout(context).apply {
        // The first colour is for unselected tabs and the second for the selected tab. The ripple
        // is switched off below, and tabs scroll rather than stretch.
        setTabTextColors(getColor(R.color.c_979797), getColor(R.color.white))
        setSelectedTabIndicator(getDrawable(R.drawable.shape_full_tab_indicator_3))
        setSelectedTabIndicatorColor(getColor(R.color.home_color))
        isTabIndicatorFullWidth = true
        tabRippleColor = null
        tabMode = TabLayout.MODE_SCROLLABLE
        setPadding(16.dp,0,0,0)
        // TabLayout is a ViewGroup, so the outer view is named to avoid adding the strip to
        // itself.
        this@RiChangYongYuView.addView(this, -1, 30.dp)
    }
    val recycler = RecyclerView(context).apply {
        setPadding(16.dp,0,0,0)
        this@RiChangYongYuView.addView(this, -1, -1)
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
        // The 38dp equals the 10dp, 20dp and 8dp offsets used in onLayout, so the list fills the
        // rest. For example, 2400px tall at density 3, with a 72px status bar, a 63px title and
        // 90px tabs, gives 2400 - 72 - 114 - 63 - 90 = 2061px.
        val c = measuredHeight - statusBarHeight - 38.dp - title.measuredHeight - tabLayout.measuredHeight
        recycler.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(c,MeasureSpec.EXACTLY))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        back.layout(16.dp, 10.dp + statusBarHeight)
        title.layout(horizontalCenterX(title), inControlsVerticalCenter(title, back))
        tabLayout.layout(horizontalCenterX(tabLayout), title.bottom + 20.dp)
        recycler.layout(horizontalCenterX(recycler), tabLayout.bottom + 8.dp)
    }
}
