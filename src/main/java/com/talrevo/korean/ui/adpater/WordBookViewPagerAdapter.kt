/*
 * Supplies two word-book pages to a ViewPager2, WordOneFragment at position 0 and WordTwoFragment
 * at position 1. Both fragments are created once with the adapter, and createFragment hands back
 * the instance stored at that position.
 */
package com.talrevo.korean.ui.adpater

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talrevo.korean.ui.fragments.WordOneFragment
import com.talrevo.korean.ui.fragments.WordTwoFragment

class WordBookViewPagerAdapter(fragmentActivity: FragmentActivity):FragmentStateAdapter(fragmentActivity) {
    private val fragments = listOf(
        WordOneFragment(),
        WordTwoFragment()
    )
    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
