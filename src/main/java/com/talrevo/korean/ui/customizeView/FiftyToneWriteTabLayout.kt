package com.talrevo.korean.ui.customizeView

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.tabs.TabLayout
import com.talrevo.korean.R

/**
 * The tab bar of the vowel/consonant and word-book pages. Every tab's customView is a
 * FiftyToneWriteTabLayoutSelect, whose highlight shows while its tab is selected.
 */
class FiftyToneWriteTabLayout(context: Context) : TabLayout(context) {

    init {
        setSelectedTabIndicator(null)
        background = ResourcesCompat.getDrawable(resources, R.drawable.tablayout_bg, resources.newTheme())
        tabRippleColor = ColorStateList.valueOf(resources.getColor(R.color.transparent, resources.newTheme()))
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                (tab.customView as FiftyToneWriteTabLayoutSelect).view.visibility = VISIBLE
            }

            override fun onTabUnselected(tab: Tab) {
                (tab.customView as FiftyToneWriteTabLayoutSelect).view.visibility = GONE
            }

            override fun onTabReselected(tab: Tab) {
            }
        })
    }
}
