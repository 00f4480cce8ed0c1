/*
 * Shows a bottom popup that lists the given beans in a RecyclerView through CityPhoneAdapter.
 * Tapping a row hands the tapped view and the matching bean to mBottomItemClick. The close label
 * dismisses the popup, and the height is capped at half the screen.
 */
package com.talrevo.korean.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.talrevo.korean.R
import com.talrevo.korean.bean.CityPhoneBean
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

class CityPhoneCodeDlg(
    mContext: Context,
    val beans: ArrayList<CityPhoneBean>,
) : BottomPopupView(mContext) {

    private lateinit var rvCity: RecyclerView

    private lateinit var tvClose: TextView
    /**
     * The adapter is built lazily on first use in onCreate and shares the beans list with this
     * dialog, so beans[position] matches the tapped row.
     */
    private val mCityAdapter: CityPhoneAdapter by lazy { CityPhoneAdapter(R.layout.item_city_phone, beans) }


    /**
     * When this is null, taps are ignored. Selecting an item does not dismiss the popup by itself.
     */
    var mBottomItemClick: BottomItemClick? = null

    override fun getImplLayoutId() = R.layout.dlg_cityphonecode

    override fun onCreate() {
        rvCity = findViewById(R.id.rvCity)
        tvClose = findViewById(R.id.tvClose)

        mCityAdapter.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
            mBottomItemClick?.onBottomItemClick(view, beans[position])
        })
        rvCity.setAdapter(mCityAdapter)
        tvClose.setOnClickListener { dismiss() }

    }

    override fun getMaxHeight(): Int {
        // On a 1920-pixel-tall screen, for example, the cap is 960 pixels.
        return ((XPopupUtils.getScreenHeight(context) * .5f).toInt())
    }

    interface BottomItemClick {
        fun onBottomItemClick(v: View, bean: CityPhoneBean)
    }

}
