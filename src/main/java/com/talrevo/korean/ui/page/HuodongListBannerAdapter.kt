package com.talrevo.korean.ui.page

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.talrevo.korean.R
import com.talrevo.korean.bean.BannerBean
import com.talrevo.korean.utils.loadImg

/**
 * One activity banner per row. A tap hands the banner to the activity's clickBanner, which reports
 * the click and opens its target.
 */
class HuodongListBannerAdapter(private val activity: HuodongListActivity, layoutResId: Int) :
    BaseQuickAdapter<BannerBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: BannerBean) {
        holder.getView<ShapeableImageView>(R.id.iv_banner).loadImg(activity, item.imageUrl)
        holder.itemView.setOnClickListener {
            activity.clickBanner(item)
        }
    }
}
