/*
 * Shows a two-tab pager filled from the view model's two lists. initView sets the adapter and tab
 * headers; initLister starts both loads and rebinds the adapter whenever either LiveData emits.
 */
package com.talrevo.korean.ui.page

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import com.talrevo.korean.base.BaseActivity
import com.talrevo.korean.ui.adpater.ViewPagerAdapter
import com.talrevo.korean.ui.customizeView.FiftyToneWriteTabLayoutSelect
import com.talrevo.korean.ui.view.YuanFuYinBiaoView
import com.talrevo.korean.ui.viewmodel.YuanFuYinBiaoViewModel
import com.google.android.material.tabs.TabLayoutMediator

class YuanFuYinBiaoActivity : BaseActivity() {

    val view by lazy { YuanFuYinBiaoView(this) }
    val viewModel: YuanFuYinBiaoViewModel by viewModels()
    val viewPagerAdapter by lazy { ViewPagerAdapter() }

    override fun layoutView() = view

    override fun initView(savedInstanceState: Bundle?) {
        val tabNames = arrayListOf("元音", "辅音")
        view.viewPager.run {
            adapter = viewPagerAdapter
        }
        // attach needs the adapter already set; tabNames has two entries, so more than two pages
        // would make the lookup throw.
        TabLayoutMediator(view.tabLayout, view.viewPager, true, true) { tab, position ->
            val fiftyToneWriteTabLayoutSelect = FiftyToneWriteTabLayoutSelect(this@YuanFuYinBiaoActivity)
            fiftyToneWriteTabLayoutSelect.setText(tabNames[position])
            // Zero padding lets the custom view fill the tab.
            ViewCompat.setPaddingRelative(tab.view, 0, 0, 0, 0);
            tab.customView = fiftyToneWriteTabLayoutSelect
        }.attach()
    }
    override fun initLister() {
        viewModel.getYuanList()
        viewModel.getFuList()
        // A value set before observing is still delivered, since LiveData gives its latest value
        // to a new active observer.
        viewModel.yuanList.observe(this) {
            viewPagerAdapter.bindYuanList(it)
        }

        viewModel.fuList.observe(this) {
            viewPagerAdapter.bindFuList(it)
        }
        view.back.setOnClickListener {
            finish()
        }
    }
}
