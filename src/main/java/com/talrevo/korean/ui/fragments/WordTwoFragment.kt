/*
 * Shows the book types as a horizontal tab row and the books of the selected type as a vertical
 * list, both inside a WordTwoFragmentView built in code. initData asks the view model for the
 * types. Each delivery of tabList fills the tabs and selects the first one. Every selection,
 * whether first or tapped, marks that tab and asks getBookInfo for its books. Delivered book lists
 * go into bookListAdapter through addData.
 */
package com.talrevo.korean.ui.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseVmFragment
import com.talrevo.korean.bean.BookTypeBean
import com.talrevo.korean.ui.adpater.WordBookListAdapter
import com.talrevo.korean.ui.view.WordTwoFragmentView
import com.talrevo.korean.ui.viewmodel.WordTwoFragmentViewModel

/**
 * 核心词: the book types as tabs, and the books of the selected type.
 */
class WordTwoFragment : BaseVmFragment<WordTwoFragmentViewModel>() {

    /**
     * Built on first use and returned by every onCreateView.
     */
    private val view by lazy { WordTwoFragmentView(requireContext()) }

    private val bookListAdapter = WordBookListAdapter()

    private val tabAdapter by lazy {
        object : BaseQuickAdapter<BookTypeBean, BaseViewHolder>(R.layout.item_book_type) {
            override fun convert(holder: BaseViewHolder, item: BookTypeBean) {
                holder.setText(R.id.tv_name, item.name)
                // Only selFlag 1 draws the selected style.
                if (item.selFlag == 1) {
                    holder.setBackgroundResource(R.id.tv_name, R.drawable.bg_ju_round_16)
                    holder.setTextColor(R.id.tv_name, context.getColor(R.color.white))
                } else {
                    holder.setBackgroundColor(R.id.tv_name, Color.TRANSPARENT)
                    holder.setTextColor(R.id.tv_name, context.getColor(R.color.c_141623))
                }
            }
        }
    }

    /**
     * The view is built in code, so there is no layout resource.
     */
    override fun layoutId(): Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return view
    }

    override fun initView(rootView: View) {
        view.tab.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        view.tab.adapter = tabAdapter
        view.wordsBookList.layoutManager = LinearLayoutManager(requireContext())
        view.wordsBookList.adapter = bookListAdapter
    }

    override fun initData() {
        mViewModel.booksType()
    }

    override fun initLister() {
        tabAdapter.setOnItemClickListener { _, _, position ->
            selectType(position)
        }
        // Observed with the view's lifecycle, so a recreated view receives the last list again and
        // the first tab is selected again.
        mViewModel.tabList.observe(viewLifecycleOwner) {
            tabAdapter.setNewInstance(it)
            if (it.isNotEmpty()) {
                selectType(0)
            }
        }
        mViewModel.bookInfoList.observe(viewLifecycleOwner) {
            bookListAdapter.addData(it)
        }
    }

    /**
     * Marks the type at position as the only selected one and loads its books by its id.
     */
    private fun selectType(position: Int) {
        tabAdapter.data.forEach { it.selFlag = 0 }
        tabAdapter.getItem(position).selFlag = 1
        // Every tab is redrawn, because both the old and the new selection change.
        tabAdapter.notifyDataSetChanged()
        mViewModel.getBookInfo(tabAdapter.getItem(position).id)
    }
}
