/*
 * Loads the book types into a horizontal tab row, then lists the words of the selected type in
 * pages of 20 with load-more. initData fetches the types and selects the first one, and a tab tap
 * selects another; both go through selectType, which goes back to page 1. Load-more raises pageNum
 * before calling loadWords. loadWords replaces the list on page 1 and appends to it on later
 * pages. media and curIcon are public for WordAdapter's use, and media is released in onDestroy.
 */
package com.talrevo.korean.ui.fragments

import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseFragment
import com.talrevo.korean.bean.BookTypeBean
import com.talrevo.korean.databinding.FragmentChaCiBinding
import com.talrevo.korean.network.ApiService
import com.talrevo.korean.network.RetrofitManager
import com.talrevo.korean.utils.launchRequest
import kotlinx.coroutines.launch

/**
 * The dictionary home of ChaCiHomeActivity: the book types as tabs and the words of the selected
 * type, a page at a time. WordAdapter plays a word through media and curIcon.
 */
class ChaCiFragment : BaseFragment() {

    /**
     * Inflated once, on first use, and returned by every onCreateView.
     */
    private val viewBinding by lazy { FragmentChaCiBinding.inflate(LayoutInflater.from(activity)) }
    private val mService: ApiService by lazy { RetrofitManager.getInstance().create() }
    val media: MediaPlayer by lazy { MediaPlayer() }
    var curIcon: ImageView? = null
    /**
     * The selected type's id as text, sent with every word request; it stays empty until a type is
     * selected.
     */
    private var type = ""
    private var pageNum = 1
    private val pageSize = 20

    private val typeAdapter by lazy {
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

    private val wordAdapter by lazy { WordAdapter(this, R.layout.item_book_word_list) }

    override fun layoutId(): Int = R.layout.fragment_cha_ci

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return viewBinding.root
    }

    override fun initView(rootView: View) {
        viewBinding.rvBooksType.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvBooksType.adapter = typeAdapter
        viewBinding.rvBookswords.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.rvBookswords.adapter = wordAdapter
        // Raising pageNum first makes loadWords ask for the next page.
        wordAdapter.loadMoreModule.setOnLoadMoreListener {
            pageNum++
            loadWords()
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            // A null result ends the load here and leaves the tabs empty.
            val types = launchRequest { mService.booksType() } ?: return@launch
            typeAdapter.setNewInstance(types.filterNotNull().toMutableList())
            // With no types, no words are requested.
            if (typeAdapter.data.isNotEmpty()) {
                selectType(0)
            }
        }
    }

    override fun initLister() {
        typeAdapter.setOnItemClickListener { _, _, position ->
            selectType(position)
        }
    }

    /**
     * Marks the type at position as the only selected one and loads its words from the first page.
     */
    private fun selectType(position: Int) {
        typeAdapter.data.forEach { it.selFlag = 0 }
        typeAdapter.getItem(position).selFlag = 1
        // Every tab is redrawn, because both the old and the new selection change.
        typeAdapter.notifyDataSetChanged()
        type = typeAdapter.getItem(position).id.toString()
        // A new type always starts again from page 1, which replaces the list.
        pageNum = 1
        loadWords()
    }

    private fun loadWords() {
        lifecycleScope.launch {
            // The page is captured at launch, because pageNum can change while the request waits.
            val page = pageNum
            val list = launchRequest {
                mService.wordList(pageNum = page, pageSize = pageSize, type = type)
            }
            if (list == null) {
                // A failed later page rolls pageNum back, so the next load-more asks for that page
                // again. For example, page 3 fails, pageNum returns to 2, and the retry raises it
                // to 3. pageNum is left alone if a type change has reset it in the meantime.
                if (page > 1 && pageNum == page) pageNum--
                wordAdapter.loadMoreModule.loadMoreFail()
                return@launch
            }
            val words = list.filterNotNull()
            if (page == 1) {
                wordAdapter.setNewInstance(words.toMutableList())
            } else {
                wordAdapter.addData(words)
            }
            // A short page means there is no more to load: 20 words leave load-more open and 7 end
            // it. An empty first page clears the list and ends load-more.
            if (words.size < pageSize) {
                wordAdapter.loadMoreModule.loadMoreEnd()
            } else {
                wordAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

    override fun onDestroy() {
        media.release()
        super.onDestroy()
    }
}
