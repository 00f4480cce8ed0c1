/*
 * Lists the sentences of one subcategory, named by the "title" and "branchId" intent extras,
 * through an adapter that plays audio on the player owned here. The observer on viewModel.list
 * rebinds the adapter, and onResume requests each load. The player is released in onDestroy, after
 * which it cannot be used.
 */
package com.talrevo.korean.ui.page

import android.media.MediaPlayer
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrevo.korean.base.BaseActivity
import com.talrevo.korean.ui.adpater.ChangYongCiAdapter
import com.talrevo.korean.ui.view.RiChangYongYuNeiYeView
import com.talrevo.korean.ui.viewmodel.RiChangYongYuNeiYeViewModel

/**
 * 日常用语内页：一个子分类的句子，点击播放，按钮进入跟读
 */
class RiChangYongYuNeiYeActivity : BaseActivity() {

    val view by lazy { RiChangYongYuNeiYeView(this) }
    val viewModel: RiChangYongYuNeiYeViewModel by viewModels()
    /**
     * Created eagerly and passed to the adapter, so every row plays through this one player.
     */
    val mediaPlayer = MediaPlayer()
    val adapter by lazy { ChangYongCiAdapter(mediaPlayer) }

    override fun layoutView() = view

    override fun initView(savedInstanceState: Bundle?) {
        // A missing "title" extra yields null, which shows an empty title.
        view.title.text = intent.getStringExtra("title")
        view.reviewView.layoutManager = LinearLayoutManager(this)
        view.reviewView.adapter = adapter
    }

    override fun initLister() {
        view.back.setOnClickListener { finish() }
        viewModel.list.observe(this) {
            adapter.bindData(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Loaded again on return from follow-reading, so the counts and the user's own recording
        // are current.
        viewModel.findDailyById(intent.getIntExtra("branchId", 0))
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer.release()
    }
}
