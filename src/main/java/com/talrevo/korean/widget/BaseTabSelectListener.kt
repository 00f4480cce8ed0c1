/*
 * Gives empty bodies for all three TabLayout callbacks, so open subclasses override only what they
 * need.
 */
package com.talrevo.korean.widget

import com.google.android.material.tabs.TabLayout

open class BaseTabSelectListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
