/*
 * Hosts a two-tab word book screen: a ViewPager2 filled by WordBookViewPagerAdapter and linked to
 * the tab layout through TabLayoutMediator. Each tab is drawn by a custom label view. A page
 * change callback shows the search button only on the second page, and that button opens
 * ChaCiActivity. The exit button closes the screen.
 */
package com.talrevo.korean.ui.page

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.talrevo.korean.base.BaseActivity
import com.talrevo.korean.ui.adpater.WordBookViewPagerAdapter
import com.talrevo.korean.ui.customizeView.FiftyToneWriteTabLayoutSelect
import com.talrevo.korean.ui.view.WordBooksActivityView
import com.talrevo.korean.utils.setVisible
import com.google.android.material.tabs.TabLayoutMediator

class WordBooksActivity:BaseActivity() {

    val view:WordBooksActivityView by lazy {
        WordBooksActivityView(this)
    }

    override fun layoutView(): View = view
    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         // Tab labels are looked up by page position, so the pager adapter must not supply more
         // pages than this list has entries, or the lookup throws.
         val selItem  = arrayListOf<String>("分类词","核心词")
        view.viewPager.adapter = WordBookViewPagerAdapter(this)
        // attach() comes after the adapter is set, because the mediator needs the pager's adapter
        // to build its tabs.
        TabLayoutMediator(view.tabLayout, view.viewPager) { tab, position ->
            val sweepWriteTabLayoutSelect =
                FiftyToneWriteTabLayoutSelect(
                    this
                )
            sweepWriteTabLayoutSelect.setText(selItem[position])
            // Clears the tab view's own padding before the custom label view is installed.
            ViewCompat.setPaddingRelative(tab.view, 0, 0, 0, 0)
            tab.customView = sweepWriteTabLayoutSelect
        }.attach()
        view.viewPager.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                view.search.setVisible(position == 1)
            }
        })


        view.search.setOnClickListener {
            startActivity(Intent(this,ChaCiActivity::class.java))
        }
        view.exit.setOnClickListener {
            this.finish()
        }

    }
}
