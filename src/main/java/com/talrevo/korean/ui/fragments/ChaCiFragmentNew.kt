/*
 * Lists the words of one book and one typeId in pages of 20 with load-more. Each row can hide its
 * word or its meaning for self-testing, and plays its audio on tap. newInstance packs bookId and
 * typeId into the arguments, and onCreateView reads them back before the first load. reload starts
 * again from page 1, load-more raises pageNum, and loadWords replaces the list on page 1 and
 * appends to it on later pages. One MediaPlayer serves every row, and curIcon marks the row whose
 * icon is animating.
 */
package com.talrevo.korean.ui.fragments

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseFragment
import com.talrevo.korean.bdc.BookWorsListBean
import com.talrevo.korean.databinding.FragmentChaCiBinding
import com.talrevo.korean.network.ApiService
import com.talrevo.korean.network.RetrofitManager
import com.talrevo.korean.utils.BigPojoDataHolder
import com.talrevo.korean.utils.launchRequest
import com.talrevo.korean.utils.playDayVocieBlack
import kotlinx.coroutines.launch

/**
 * One tab of BookChaCiActivity: the words of a book in the list typeId names (1 all, 2 memorised,
 * 3 glossary), a page at a time.
 */
class ChaCiFragmentNew : BaseFragment() {

    companion object {
        /**
         * Arguments survive when the fragment is recreated, which constructor parameters would
         * not.
         */
        fun newInstance(bookId: Int, typeId: String) = ChaCiFragmentNew().apply {
            arguments = Bundle().apply {
                putInt("bookId", bookId)
                putString("typeId", typeId)
            }
        }
    }

    private val viewBinding by lazy { FragmentChaCiBinding.inflate(LayoutInflater.from(activity)) }
    private val mService: ApiService by lazy { RetrofitManager.getInstance().create() }
    private val media: MediaPlayer by lazy { MediaPlayer() }
    /**
     * The icon of the word last asked to play; it is put back to its still image when another word
     * starts.
     */
    private var curIcon: ImageView? = null
    private var bookId = 0
    private var typeId = "1"
    private var pageNum = 1
    private val pageSize = 20

    /**
     * The self-test pick from ZiCeDlg: -1 shows everything, 0 covers the word, 1 covers the
     * meaning, 2 covers both. A tap on a cover lifts it.
     */
    private var mode = -1

    private val mAdapter by lazy {
        object : BaseQuickAdapter<BookWorsListBean, BaseViewHolder>(R.layout.item_book_word_list), LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: BookWorsListBean) {
                holder.setText(R.id.tvpseudonym, item.word)
                holder.setText(R.id.tvtranslate, item.translate)
                holder.setText(R.id.tv_yb, item.pseudonym)
                // Covers are set from mode on every bind: mode 1 hides the word cover and shows
                // the meaning cover, and mode 2 shows both. A cover lifted by a tap therefore
                // comes back when its row is bound again.
                holder.setGone(R.id.iv_danci_msk, mode != 0 && mode != 2)
                holder.setGone(R.id.iv_icon_fanyi_msk, mode != 1 && mode != 2)
                holder.getView<View>(R.id.iv_danci_msk).setOnClickListener { it.visibility = View.GONE }
                holder.getView<View>(R.id.iv_icon_fanyi_msk).setOnClickListener { it.visibility = View.GONE }
                val icon = holder.getView<ImageView>(R.id.iv_audio_icon)
                // The audio icon is hidden when the word has no audio.
                holder.setVisible(R.id.iv_audio_icon, item.baudio.isNotEmpty())
                holder.getView<View>(R.id.ll_item_root).setOnClickListener {
                    playWord(icon, item.baudio)
                }
            }
        }
    }

    override fun layoutId(): Int = R.layout.fragment_cha_ci

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Missing arguments fall back to book 0 and the all-words tab.
        bookId = arguments?.getInt("bookId") ?: 0
        typeId = arguments?.getString("typeId") ?: "1"
        return viewBinding.root
    }

    override fun initView(rootView: View) {
        viewBinding.rvBooksType.visibility = View.GONE
        viewBinding.rvBookswords.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.rvBookswords.adapter = mAdapter
        // The empty layout shows when a loaded list has no words.
        mAdapter.setEmptyView(R.layout.bdc_empty_layout)
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            pageNum++
            loadWords()
        }
    }

    override fun initData() {
        reload()
    }

    override fun onResume() {
        super.onResume()
        // WordActivity and TodayStudyActivity leave "reload2" and "reload3" behind: the memorised
        // and glossary tabs load again once, the first time they are seen after a study.
        if (BigPojoDataHolder.getInstance().retrieveData("reload$typeId") != null) {
            reload()
        }
    }

    fun reload() {
        // Going back to page 1 makes loadWords replace the list rather than append to it.
        pageNum = 1
        loadWords()
    }

    private fun loadWords() {
        lifecycleScope.launch {
            // The page is captured at launch, because pageNum can change while the request waits.
            val page = pageNum
            val list = launchRequest {
                mService.getBWordList(bookId, page, pageSize, "1", typeId)
            }
            if (list == null) {
                // A failed later page rolls pageNum back, so the next load-more retries that page.
                // If reload has reset pageNum in the meantime, it is left alone.
                if (page > 1 && pageNum == page) pageNum--
                mAdapter.loadMoreModule.loadMoreFail()
                return@launch
            }
            val words = list.filterNotNull()
            if (page == 1) {
                mAdapter.setNewInstance(words.toMutableList())
            } else {
                mAdapter.addData(words)
            }
            // Fewer than 20 words ends load-more; a full page keeps it open.
            if (words.size < pageSize) {
                mAdapter.loadMoreModule.loadMoreEnd()
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

    /**
     * Stays false until a page with words has loaded, and while the list is empty.
     */
    fun hasWord(): Boolean = mAdapter.data.isNotEmpty()

    fun updataAdapter(index: Int) {
        // Every row is rebound so the covers follow the new mode, which also brings back any cover
        // lifted by a tap.
        mode = index
        mAdapter.notifyDataSetChanged()
    }

    private fun playWord(icon: ImageView, url: String) {
        try {
            // The previous row's icon stops animating and goes back to its still image.
            curIcon?.clearAnimation()
            curIcon?.background = requireContext().getDrawable(R.drawable.icon_voice_black_c)
            curIcon = icon
            if (media.isPlaying) {
                media.stop()
            }
            // reset returns the player to its idle state, which setDataSource needs, even after a
            // stop or a finished track.
            media.reset()
            media.setDataSource(url)
            // Playback and the icon animation begin only once the source is prepared; prepareAsync
            // returns at once.
            media.setOnPreparedListener {
                icon.playDayVocieBlack()
                it.start()
            }
            media.prepareAsync()
        } catch (e: Exception) {
            // A failure, such as a source that cannot be set, is only logged; by then the new icon
            // is already curIcon.
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        media.release()
        super.onDestroy()
    }
}
