/*
 * Binds each CityPhoneBean row by writing its international name and its code, prefixed with a
 * plus sign, into the row's two text views.
 */
package com.talrevo.korean.ui.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talrevo.korean.R
import com.talrevo.korean.bean.CityPhoneBean

class CityPhoneAdapter(
    layoutResId: Int,
    data: ArrayList<CityPhoneBean>
) : BaseQuickAdapter<CityPhoneBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: CityPhoneBean) {
        holder.setText(R.id.tvName, item.internationalName)
        // A code of 82, for example, is displayed as "+82".
        holder.setText(R.id.tvCode, "+" + item.internationalCode)
    }
}
