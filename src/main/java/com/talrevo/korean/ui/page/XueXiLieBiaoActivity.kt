/*
 * Lists learning rows in two groups, with tabs that follow the list. The observer on xueXiLieBiao
 * fills the adapter, and a false loginEd clears the activity stack and opens the login screen. A
 * tab tap smooth-scrolls to the row that adapter.getPosition finds for the tab layout's
 * currentTag. A user drag selects the tab that adapter.getTag gives for the first visible row.
 * userScrolling, driven by the scroll state, keeps the two directions from driving each other.
 * Data reloads on each resume, with a toast on failure.
 */
package com.talrevo.korean.ui.page

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrevo.korean.base.BaseActivity
import com.talrevo.korean.ui.adpater.XueXiLieBiaoAdapter
import com.talrevo.korean.ui.view.XueXiLieBiaoView
import com.talrevo.korean.ui.viewmodel.XueXiLieBiaoViewModel
import com.talrevo.korean.utils.MyActivityManager
import com.google.android.material.tabs.TabLayout

/**
 * 学习路线：元音、辅音两组，每行可进入深度学习或练习
 */
class XueXiLieBiaoActivity : BaseActivity() {

    val view by lazy { XueXiLieBiaoView(this) }
    val viewModel: XueXiLieBiaoViewModel by viewModels()
    val adapter by lazy { XueXiLieBiaoAdapter() }

    /**
     * True while the user drags the list, so only the user's own scrolling moves the tab and a
     * tab tap is not answered by the scroll it starts.
     */
    private var userScrolling = false

    override fun layoutView() = view

    override fun initView(savedInstanceState: Bundle?) {
        // onScrolled casts the layout manager to LinearLayoutManager, so the recycler must already
        // have one when scrolling starts.
        view.recycler.adapter = adapter
    }

    override fun initLister() {
        view.exit.setOnClickListener {
            finish()
        }
        viewModel.xueXiLieBiao.observe(this) {
            adapter.bindData(it)
        }
        viewModel.loginEd.observe(this) {
            // The comparison with false leaves a null value as no logout.
            if (it == false) {
                MyActivityManager.getInstance().finishAllActivity()
                startActivity(Intent(this, LoginActivity::class.java))
            }
        }
        // WriteTabLayout's own listener runs first and leaves the tapped tab's text in currentTag.
        view.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (userScrolling) return
                adapter.getPosition(view.tabLayout.currentTag)?.let {
                    // The index is clamped to the last row. For example, position 12 with 10 items
                    // scrolls to 9.
                    view.recycler.smoothScrollToPosition(minOf(it, adapter.itemCount - 1))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        view.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolling = true
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    userScrolling = false
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!userScrolling) return
                val first = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                if (first != RecyclerView.NO_POSITION) {
                    // The select triggers onTabSelected, which returns early because userScrolling
                    // is true. A tag past the last tab gives null and selects nothing.
                    view.tabLayout.getTabAt(adapter.getTag(first))?.select()
                }
            }
        })
    }

    /**
     * Loaded on every resume, so a row studied or tested meanwhile shows its new progress and
     * medal.
     */
    override fun onResume() {
        super.onResume()
        // The lambda runs only on failure.
        viewModel.getXueXiLieBiao {
            showToast("加载失败")
        }
    }
}
