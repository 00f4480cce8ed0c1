/*
 * Binds each banner to a row by loading its imageUrl into the iv_banner image.
 */
package com.talrevo.korean.ui.fragments

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.talrevo.korean.R
import com.talrevo.korean.bean.BannerBean
import com.talrevo.korean.utils.loadImg

/**
 * The home page's activity banners, one image a row; the fragment handles the clicks.
 */
class TabMainFragmentBottomBannerAdapter(private val fragment: TabMainFragment, layoutResId: Int) :
    BaseQuickAdapter<BannerBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: BannerBean) {
        // Uses the fragment's context, so rows can bind only while the fragment is attached.
        holder.getView<ShapeableImageView>(R.id.iv_banner).loadImg(fragment.requireContext(), item.imageUrl)
    }
}
