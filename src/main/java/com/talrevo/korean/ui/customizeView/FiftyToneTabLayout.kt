/*
 * Configures a scrollable tab strip with no indicator and a transparent ripple, leaving each tab's
 * custom view to show which tab is selected.
 */
package com.talrevo.korean.ui.customizeView

import android.content.Context
import android.content.res.ColorStateList
import com.talrevo.korean.R
import com.google.android.material.tabs.TabLayout

class FiftyToneTabLayout(context: Context) : TabLayout(context, null, R.style.TabLayoutTextStyle) {

    init {
        setSelectedTabIndicator(null)
        tabMode = MODE_SCROLLABLE
        tabRippleColor =
            ColorStateList.valueOf(resources.getColor(R.color.transparent, resources.newTheme()))
        // Every tab must carry a FiftyToneTopBarSelect as its custom view; otherwise the casts
        // below throw when a tab is selected or unselected.
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                (tab.customView as FiftyToneTopBarSelect).select()
            }

            override fun onTabUnselected(tab: Tab?) {
                (tab?.customView as FiftyToneTopBarSelect).unSelect()
            }

            override fun onTabReselected(tab: Tab?) {
            }
        })
    }
}
