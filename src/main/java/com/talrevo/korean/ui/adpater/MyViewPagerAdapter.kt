/*
 * Gives ViewPager2 the fragments from the caller's list in list order, so the page count follows
 * the list size.
 */
package com.talrevo.korean.ui.adpater

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class MyViewPagerAdapter(
    mContext: AppCompatActivity,
    val fragments: ArrayList<Fragment>
) : FragmentStateAdapter(mContext) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
