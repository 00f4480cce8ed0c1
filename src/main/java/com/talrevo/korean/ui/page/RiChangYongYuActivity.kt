/*
 * Shows daily phrases grouped under titles, with a tab per title that stays in step with the list
 * in both directions. The observer on changYongCiListBean fills the adapter and rebuilds the tabs,
 * and initData starts the load that feeds it. A tab tap scrolls the matching title row to the top,
 * found through adapter.getPosition on the tab text. Scrolling selects the tab whose index
 * adapter.getTag gives for the first visible row. Both listeners read linearLayoutManager, so it
 * must be the manager set on the recycler.
 */
package com.talrevo.korean.ui.page

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrevo.korean.base.BaseActivity
import com.talrevo.korean.bean.ChangYongCi
import com.talrevo.korean.ui.adpater.RiChangYongYuAdapter
import com.talrevo.korean.ui.view.RiChangYongYuView
import com.talrevo.korean.ui.viewmodel.RiChangYongYuViewModel
import com.talrevo.korean.widget.BaseTabSelectListener
import com.google.android.material.tabs.TabLayout

/**
 * 日常用语：主分类做成 Tab，列表里每个主分类的标题后跟着它的子分类
 */
class RiChangYongYuActivity : BaseActivity() {

    val view by lazy { RiChangYongYuView(this) }
    val viewModel: RiChangYongYuViewModel by viewModels()
    val adapter by lazy { RiChangYongYuAdapter() }
    private val linearLayoutManager by lazy { LinearLayoutManager(this) }

    override fun layoutView() = view

    override fun initView(savedInstanceState: Bundle?) {
        view.recycler.layoutManager = linearLayoutManager
        view.recycler.adapter = adapter
    }

    override fun initLister() {
        view.back.setOnClickListener { finish() }
        viewModel.changYongCiListBean.observe(this) { list ->
            adapter.bindList(list)
            // Clearing first means a new emission replaces the tabs instead of appending a second
            // set.
            view.tabLayout.removeAllTabs()
            // One tab per title, in list order, so tab i is the title that tabPosition maps to i.
            list.filterIsInstance<ChangYongCi.ChangYongCiTitle>().forEach {
                view.tabLayout.addTab(view.tabLayout.newTab().setText(it.title))
            }
        }
        view.tabLayout.addOnTabSelectedListener(object : BaseTabSelectListener() {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // A tab selected by scrolling already matches the first visible row.
                val first = linearLayoutManager.findFirstVisibleItemPosition()
                if (first >= 0 && adapter.getTag(first) == tab.position) return
                // A null position leaves the list where it is, and offset 0 puts the title row
                // flush with the top.
                adapter.getPosition(tab.text.toString())?.let {
                    linearLayoutManager.scrollToPositionWithOffset(it, 0)
                }
            }
        })
        view.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val first = linearLayoutManager.findFirstVisibleItemPosition()
                // findFirstVisibleItemPosition returns NO_POSITION (-1) while no row is laid out,
                // for example before data arrives.
                if (first < 0) return
                val tag = adapter.getTag(first)
                // Selecting here re-enters onTabSelected, which returns at once because the tag
                // now matches, so no second scroll starts. getTabAt gives null for an index past
                // the last tab, so nothing is selected.
                if (view.tabLayout.selectedTabPosition != tag) view.tabLayout.getTabAt(tag)?.select()
            }
        })
    }

    override fun initData() {
        viewModel.findDailyGroup()
    }
}
