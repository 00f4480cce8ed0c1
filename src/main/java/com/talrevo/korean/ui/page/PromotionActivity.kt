/*
 * Shows a promotion page. Three buttons open other apps through VIEW intents carrying deep-link
 * URIs, and a fourth button opens ExperienceSubmitActivity. initData asks ZhongCaoViewModel to
 * load its data. initLister observes mZhongCaoBean, and each value it receives fills the user name
 * and the list, then puts one banner image in place. That banner's image is then switched by the
 * platform tab index that juliView.currentIndex emits.
 */
package com.talrevo.korean.ui.page

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.talrevo.korean.base.BaseVmActivity
import com.talrevo.korean.ui.adpater.ZhongCaoAdapter
import com.talrevo.korean.ui.customizeView.PromotionActivityView
import com.talrevo.korean.ui.viewmodel.ZhongCaoViewModel
import com.talrevo.korean.utils.getDp

class PromotionActivity: BaseVmActivity<ZhongCaoViewModel>() {

    /**
     * Built lazily, so layoutView and every later access share this one instance.
     */
    val view: PromotionActivityView by lazy { PromotionActivityView(this) }
    override fun layoutView(): View {
        return view
    }

    override fun initView(savedInstanceState: Bundle?) {
        view.canYuView.let {
            it.xhsBt.setOnClickListener {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("xhsdiscover://topic/v2/61029529b3d625000161b61a")))
                } catch (e: Exception) {
                    // startActivity throws ActivityNotFoundException when no installed app handles
                    // the URI, and only that case shows the toast. Other exceptions are caught
                    // without any message.
                    if (e is ActivityNotFoundException) {
                        ToastUtils.showShort("请先安装应用")
                    }
                }
            }

            it.bBt.setOnClickListener {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("bilibili://pegasus/channel/v2/109540")
                    ))

                } catch (e: Exception) {
                    if (e is ActivityNotFoundException) {
                        ToastUtils.showShort("请先安装应用")
                    }
                }
            }

            it.dyBt.setOnClickListener {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("snssdk1128://")
                        )
                    )
                } catch (e: Exception) {
                    if (e is ActivityNotFoundException) {
                        ToastUtils.showShort("请先安装应用")
                    }
                }
            }

            it.commit.setOnClickListener {
                // Here `this` is the activity, not the lambda's `it`, so the intent is built from
                // the activity context.
                startActivity(Intent(this,ExperienceSubmitActivity::class.java))
            }

        }
        view.back.setOnClickListener { finish() }
    }

    override fun initData() {
        mViewModel.getZhongCaoBean()
    }

    override fun initLister() {
        mViewModel.mZhongCaoBean.observe(this){
            view.zhongCaoTopView.userName.text = it.nickName
            view.miJiView.recycler.let { recycler ->
                val zhongCaoAdapter = ZhongCaoAdapter()
                zhongCaoAdapter.bindData(it.promoteCheats!!)
                recycler.adapter = zhongCaoAdapter
                recycler.layoutManager = LinearLayoutManager(recycler.context)
            }

            val bannerImage = ImageView(this)
                                  // With adjustViewBounds on, the wrapped height follows the
                                  // loaded image's aspect ratio.
                                  bannerImage.adjustViewBounds = true
            // The width is 310 dp turned into pixels by getDp, and the height wraps the content.
            bannerImage.layoutParams = ViewGroup.LayoutParams(getDp(310), ViewGroup.LayoutParams.WRAP_CONTENT)
            // Clearing bg first keeps exactly one banner in it, even when the bean is emitted
            // again.
            view.juliView.bg.removeAllViews()
            view.juliView.bg.addView(bannerImage)

            // Glide loads the url into the given view, with the request tied to the activity's
            // lifecycle.
            fun bindImg(activity: PromotionActivity, bannerImage: ImageView, url: String?,clickUrl:String){
                Glide.with(activity).load(url).into(bannerImage)
                bannerImage.setOnClickListener {
                }
            }
            // Show the first banner of the selected platform tab
            view.juliView.currentIndex.observe(this){ index ->
                when(index){
                    // Only indices 0, 1 and 2 match a branch. Any other index leaves the banner
                    // showing its last image.
                    0->{
                        bindImg(this,bannerImage,it.xiaoHongShu!![0].image,it.xiaoHongShu[0].clickUrl)
                    }
                    1->{
                        bindImg(this,bannerImage,it.bz!![0].image,it.bz!![0].clickUrl)

                    }
                    2->{
                        bindImg(this,bannerImage,it.dy!![0].image,it.dy!![0].clickUrl)

                    }
                }

            }

        }
    }
}
