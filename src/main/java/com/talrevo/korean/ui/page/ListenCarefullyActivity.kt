/*
 * Loads the listening topic list once in initData and shows it in a plain adapter. Tapping a row
 * passes that row's ListenCarFullBean to JingTingInfoActivity as the "bean" extra. The list is
 * filled only when the response code equals NetCode.RESP_SUCCESS. Other codes leave it empty with
 * no message, and thrown exceptions are only logged.
 */
package com.talrevo.korean.ui.page

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseActivity
import com.talrevo.korean.bean.ListenCarFullBean
import com.talrevo.korean.databinding.ActivityListenCarefullyBinding
import com.talrevo.korean.network.NetCode
import com.talrevo.korean.utils.click
import com.talrevo.korean.utils.Logger
import com.talrevo.korean.utils.getDp
import com.talrevo.korean.utils.loadImgRoundedCorners
import com.talrevo.korean.utils.setVisible
import kotlinx.coroutines.launch

/**
 * 精听：听力专项列表，点击进入 JingTingInfoActivity
 */
class ListenCarefullyActivity : BaseActivity() {

    private val viewBinding by lazy { ActivityListenCarefullyBinding.inflate(layoutInflater) }

    private val mAdapter by lazy {
        object : BaseQuickAdapter<ListenCarFullBean, BaseViewHolder>(R.layout.item_listen_carfully) {
            override fun convert(holder: BaseViewHolder, item: ListenCarFullBean) {
                holder.getView<ImageView>(R.id.shImgOne)
                    .loadImgRoundedCorners(this@ListenCarefullyActivity, item.backImage, getDp(8))
                holder.setText(R.id.textOne, item.desc)
                holder.setText(R.id.tvBookName, item.name)
            }
        }
    }

    override fun layoutView(): View = viewBinding.root

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.alldesigndadtaToolbar.toolbarTitle.text = "精听"
        // The toolbar's right text is hidden because this page has no toolbar action.
        viewBinding.alldesigndadtaToolbar.toolbarRight.setVisible(false)
        viewBinding.rvDesignData.adapter = mAdapter
    }

    override fun initLister() {
        viewBinding.alldesigndadtaToolbar.llToobarBack.click { finish() }
        mAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(this, JingTingInfoActivity::class.java)
            // mAdapter.data is the list set by setList in initData, so position maps straight to
            // the tapped bean.
            intent.putExtra("bean", mAdapter.data[position])
            startActivity(intent)
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            // The catch keeps a failed request or a bad response from crashing the activity, and
            // the page simply stays empty.
            try {
                val result = mService.listeningTypeList()
                if (result.code == NetCode.RESP_SUCCESS) {
                    mAdapter.setList(result.data)
                }
            } catch (e: Exception) {
                Logger.e("TAG", "listeningTypeList: $e")
            }
        }
    }
}
