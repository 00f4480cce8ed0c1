/*
 * Lists activity banners and routes taps on them. initView sets up the toolbar and attaches the
 * banner adapter, initData asks the view model for banners, and initLister hands each emitted list
 * to the adapter. clickBanner records the click, then picks a destination from the banner's url
 * and title.
 */
package com.talrevo.korean.ui.page

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseVmActivity
import com.talrevo.korean.bean.BannerBean
import com.talrevo.korean.databinding.ActivityHuodongListBinding
import com.talrevo.korean.ui.viewmodel.HuoDongViewModel
import com.talrevo.korean.utils.WXUtil
import com.talrevo.korean.utils.initCenterTitle
import com.talrevo.korean.utils.initCustomBar
import com.talrevo.korean.utils.initRightTitle

class HuodongListActivity : BaseVmActivity<HuoDongViewModel>() {
    private val viewBinding: ActivityHuodongListBinding by lazy {
        ActivityHuodongListBinding.inflate(layoutInflater)
    }
    private val mBottomBannerAdapter: HuodongListBannerAdapter by lazy {
        HuodongListBannerAdapter(this, R.layout.huodong_item)
    }
    /**
     * Lazy, so it is created only when a tapped banner has no url and no "种草" in its title.
     */
    private val wxUtil: WXUtil by lazy { WXUtil(this) }

    override fun layoutView(): View {
        return viewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        val topBar: Toolbar = viewBinding.hdToolbar.toolbar
        topBar.initCustomBar {
            onBackPressed()
        }.initRightTitle("").initCenterTitle("活动专区")

        viewBinding.rvBanner.adapter = mBottomBannerAdapter
    }

    override fun initData() {
        mViewModel.homeAllBanner(false)
    }

    override fun initLister() {
        mViewModel.mBannerBean.observe(this) { banner ->
            mBottomBannerAdapter.setNewInstance(banner)
        }
    }


    /**
     * Routing: an empty or null url opens PromotionActivity when the title contains "种草" and
     * otherwise calls jump2WX. A url of exactly "vote" opens nothing. Any other url opens
     * BaseWebActivity with the banner's title, url, button text and id.
     */
    fun clickBanner(t: BannerBean) {
        // Sent before routing so that every tap is reported, including taps on "vote" banners.
        sendClickBanner(t.id)
        if (TextUtils.isEmpty(t.url)) {
            if (t.title.contains("种草")) {
                startActivity(Intent(this, PromotionActivity::class.java))
            } else {
                wxUtil.jump2WX()
            }
        } else if ("vote" != t.url) {
            val intent = Intent(this, BaseWebActivity::class.java)
            intent.putExtra("title", t.title)
            intent.putExtra("url", t.url)
            intent.putExtra("ButtonText", t.buttonCopywriting)
            intent.putExtra("id", t.id)
            intent.putExtra("showButton", true)
            startActivity(intent)
        }
    }

    private fun sendClickBanner(bannerId: Int) {
        mViewModel.sendClickBanner(bannerId, 1)
    }
}
