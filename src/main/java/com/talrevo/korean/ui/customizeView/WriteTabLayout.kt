/*
 * A TabLayout with no selection indicator, its own background and a transparent ripple, whose
 * listener marks the selected tab by showing its TabLayoutSelect's view, switching its text colour
 * and storing its text in currentTag; unselecting reverses the colour and hides the view.
 */
package com.talrevo.korean.ui.customizeView

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.res.ResourcesCompat
import com.talrevo.korean.R
import com.google.android.material.tabs.TabLayout

class WriteTabLayout(context: Context) :
    TabLayout(context, null, R.style.TabLayoutTextStyle) {

    /**
     * Stays empty until a tab is first selected; reselecting leaves it unchanged.
     */
    var currentTag = ""

    init {
        setSelectedTabIndicator(null)
        background = ResourcesCompat.getDrawable(resources, R.drawable.tab_bg10, resources.newTheme())
        tabRippleColor = ColorStateList.valueOf(resources.getColor(R.color.transparent, resources.newTheme()))

        // Every tab's customView must be a TabLayoutSelect; the casts throw for a missing or
        // different custom view.
        addOnTabSelectedListener(object : OnTabSelectedListener{
            override fun onTabSelected(tabLayout: Tab) {
                (tabLayout.customView as TabLayoutSelect).view.visibility = VISIBLE
                currentTag = (tabLayout.customView as TabLayoutSelect).text.text.toString()
                (tabLayout.customView as TabLayoutSelect).setTextColor(true)

            }

            override fun onTabUnselected(tabLayout: Tab) {
                (tabLayout.customView as TabLayoutSelect).setTextColor(false)

                (tabLayout.customView as TabLayoutSelect).view.visibility = GONE

            }

            override fun onTabReselected(p0: Tab?) {

            }
        })

    }
}
