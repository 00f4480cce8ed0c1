/*
 * Runs a paged dictionary search. search() fixes the query and resets to page 1, the adapter's
 * load-more callback raises pageNum, and loadPage() fetches that page and either replaces or
 * appends the rows. word, pageNum and pageSize are the shared state, and loadPage reads them when
 * it runs, so word must be set before the first call. Each row opens WInfoActivity with its bean
 * as the "wordBean" extra.
 */
package com.talrevo.korean.ui.page

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseActivity
import com.talrevo.korean.bean.BookWorsListCCBean
import com.talrevo.korean.databinding.ActivityChaCiBinding
import com.talrevo.korean.utils.launchRequest
import com.talrevo.korean.utils.setVisible
import kotlinx.coroutines.launch

/**
 * Looks a word up (word/query/findWord) a page at a time; a result opens WInfoActivity.
 */
class ChaCiActivity : BaseActivity() {

    private val viewBinding by lazy { ActivityChaCiBinding.inflate(layoutInflater) }
    /**
     * Holds the query of the last search. Load-more pages reuse it, so editing the field without
     * searching again does not change later pages.
     */
    private var word = ""
    /**
     * This is the 1-based page of the latest request, and only page 1 replaces the list.
     */
    private var pageNum = 1
    private val pageSize = 20

    private val mAdapter by lazy {
        object : BaseQuickAdapter<BookWorsListCCBean, BaseViewHolder>(R.layout.item_chaci_word_list), LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: BookWorsListCCBean) {
                holder.setText(R.id.tvpseudonym, item.word)
                holder.setText(R.id.tvtranslate, item.cn)
                // The audio icon is hidden on every row of this list.
                holder.setGone(R.id.iv_audio_icon, true)
                holder.getView<View>(R.id.ll_item_root).setOnClickListener {
                    val intent = Intent(this@ChaCiActivity, WInfoActivity::class.java)
                    intent.putExtra("wordBean", item)
                    startActivity(intent)
                }
            }
        }
    }

    override fun layoutView(): View = viewBinding.root

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.rvResult.layoutManager = LinearLayoutManager(this)
        viewBinding.rvResult.adapter = mAdapter
        viewBinding.tvNoData.setVisible(false)
    }

    override fun initLister() {
        viewBinding.llToobarBackwr.setOnClickListener {
            finish()
        }
        viewBinding.ivClose.setOnClickListener {
            viewBinding.edSearch.setText("")
        }
        viewBinding.tvSearch.setOnClickListener {
            search()
        }
        viewBinding.edSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                true
            } else {
                false
            }
        }
        // Fires when the list reaches its end. pageNum is raised before the request so that
        // loadPage asks for the next page.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            pageNum++
            loadPage()
        }
    }

    /**
     * Starts a new look-up of the text in the search field; an empty field looks nothing up.
     */
    private fun search() {
        word = viewBinding.edSearch.text.toString().trim()
        if (word.isEmpty()) return
        KeyboardUtils.hideSoftInput(this)
        // A new search always starts from page 1, so loadPage replaces the old rows instead of
        // appending to them.
        pageNum = 1
        loadPage()
    }

    private fun loadPage() {
        lifecycleScope.launch {
            // Takes a snapshot of the page this request is for, because pageNum can change while
            // the request is in flight, for example when a new search resets it to 1.
            val page = pageNum
            val resp = launchRequest { mService.findWord(page, pageSize, word) }
            if (resp == null) {
                // On failure the page number is given back. If page 3 fails and pageNum is still
                // 3, it drops to 2, so the next load-more asks for 3 again. If a new search has
                // already reset pageNum, it is left alone.
                if (page > 1 && pageNum == page) pageNum--
                mAdapter.loadMoreModule.loadMoreFail()
                return@launch
            }
            if (page == 1) {
                // Page 1 replaces the data, and the empty view shows only when that first page has
                // no rows.
                mAdapter.setNewInstance(resp.list)
                viewBinding.tvNoData.setVisible(resp.list.isEmpty())
            } else {
                mAdapter.addData(resp.list)
            }
            // Load-more stops once the rows shown reach the server total. With total 45 and
            // pageSize 20, pages 1 and 2 give 40 rows and complete, then page 3 brings 45 and
            // ends.
            if (mAdapter.data.size >= resp.total) {
                mAdapter.loadMoreModule.loadMoreEnd()
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }
}
