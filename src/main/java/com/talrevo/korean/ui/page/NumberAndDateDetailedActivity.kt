/*
 * Shows one category's entries from the view model and reports the played ones back. initView
 * reads branchId before initData asks the view model for that branch. Each numberAndData emission
 * builds a fresh NumberAndDatePageAdapter, and onPause sends that adapter's recordSet, with the
 * branch id as a string, in a TagUpdateBean.
 */
package com.talrevo.korean.ui.page

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrevo.korean.base.BaseVmActivity
import com.talrevo.korean.bean.TagUpdateBean
import com.talrevo.korean.ui.adpater.NumberAndDatePageAdapter
import com.talrevo.korean.ui.view.NumberAndDateDetailedView
import com.talrevo.korean.ui.viewmodel.NumberAndDateDetailedViewModel

/**
 * The words of one category (FenLeiCiAdapter passes "branchId" and "title"). Each word played is
 * saved as learnt when the page is left.
 */
class NumberAndDateDetailedActivity : BaseVmActivity<NumberAndDateDetailedViewModel>() {

    private val view by lazy { NumberAndDateDetailedView(this) }
    /**
     * Defaults to 0 when the extra is missing, and the request is still made with 0.
     */
    private var branchId = 0
    private var pageAdapter: NumberAndDatePageAdapter? = null

    override fun layoutView(): View = view

    override fun initView(savedInstanceState: Bundle?) {
        branchId = intent.getIntExtra("branchId", 0)
        view.title.text = intent.getStringExtra("title")
        view.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun initData() {
        mViewModel.findNumberAndDateById(branchId)
    }

    override fun initLister() {
        view.exit.setOnClickListener {
            finish()
        }
        mViewModel.numberAndData.observe(this) {
            // Each emission gets a new adapter, so recordSet starts empty every time data arrives.
            pageAdapter = NumberAndDatePageAdapter(it)
            view.recyclerView.adapter = pageAdapter
        }
    }

    override fun onPause() {
        super.onPause()
        // This runs on every pause, not only on exit, so the same records can be sent more than
        // once. Nothing is sent before the first data has arrived, because pageAdapter is still
        // null.
        pageAdapter?.let {
            mViewModel.updateTagBranch(TagUpdateBean(it.recordSet.toMutableList(), branchId.toString()))
        }
    }
}
