/*
 * Bottom popup with four selectable rows, ll_0 to ll_3, plus an OK button. Tapping a row reports
 * an index to the registered DlgItemClick, while sIndex decides which row is drawn as selected.
 * Row 0 reports -1 and rows 1 to 3 report 0 to 2, and sIndex uses the same numbering: sIndex 0, 1
 * and 2 highlight rows 1, 2 and 3, and any other value highlights row 0. Row taps do not dismiss
 * the dialog; only tv_ok does. The highlight is drawn once in onCreate, so changing sIndex
 * afterwards does not repaint it.
 */
package com.talrevo.korean.bdc

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.talrevo.korean.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * The default of -1 matches the index that row 0 reports, so a new dialog shows row 0 as selected.
 */
class ZiCeDlg(mContext: Context, var sIndex: Int = -1) :
    BottomPopupView(mContext) {

    interface DlgItemClick {
        fun OnItemClick(index: Int)
    }

    /**
     * Stays null until setMDlgItemClick is called, and row taps made before then do nothing.
     */
    private var mDlgItemClick: DlgItemClick? = null
    fun setMDlgItemClick(listener: DlgItemClick) { mDlgItemClick = listener }

    override fun getImplLayoutId(): Int {
        return R.layout.bdc_zice_dlg
    }

    override fun onCreate() {
        findViewById<View>(R.id.tv_ok).setOnClickListener { dismiss() }

        val tv0 = findViewById<TextView>(R.id.tv0)
        val ll0 = findViewById<LinearLayout>(R.id.ll_0)
        val iv_gou0 = findViewById<ImageView>(R.id.iv_gou0)
        val iv_gou1 = findViewById<ImageView>(R.id.iv_gou1)
        val iv_gou2 = findViewById<ImageView>(R.id.iv_gou2)
        val iv_gou3 = findViewById<ImageView>(R.id.iv_gou3)
        // Row 0 reports -1 rather than 0, which shifts every later row down by one.
        ll0.setOnClickListener {
            mDlgItemClick?.OnItemClick(-1)
        }

        val tv1 = findViewById<TextView>(R.id.tv1)
        val ll1 = findViewById<LinearLayout>(R.id.ll_1)
        ll1.setOnClickListener {
            mDlgItemClick?.OnItemClick(0)
        }

        val tv2 = findViewById<TextView>(R.id.tv2)
        val ll2 = findViewById<LinearLayout>(R.id.ll_2)
        ll2.setOnClickListener {
            mDlgItemClick?.OnItemClick(1)
        }

        val tv3 = findViewById<TextView>(R.id.tv3)
        val ll3 = findViewById<LinearLayout>(R.id.ll_3)
        ll3.setOnClickListener {
            mDlgItemClick?.OnItemClick(2)
        }

        // The selected row gets home_color text, a #F4F4F4 background and a visible check. Every
        // other row gets #141623 text, a white background and an INVISIBLE check, which keeps its
        // layout space so the rows do not shift. For example, sIndex 1 highlights ll_2, the row
        // that reports 1 when tapped.
        if (sIndex == 0) {
            tv0.setTextColor(Color.parseColor("#141623"))
            ll0.setBackgroundColor(Color.parseColor("#FFFFFF"))
            iv_gou0.visibility = View.INVISIBLE

            tv1.setTextColor(context.getColor(R.color.home_color))
            ll1.setBackgroundColor(Color.parseColor("#F4F4F4"))
            iv_gou1.visibility = View.VISIBLE

            tv2.setTextColor(Color.parseColor("#141623"))
            ll2.setBackgroundColor(Color.parseColor("#FFFFFF"))
            iv_gou2.visibility = View.INVISIBLE

            tv3.setTextColor(Color.parseColor("#141623"))
            ll3.setBackgroundColor(Color.parseColor("#FFFFFF"))
            iv_gou3.visibility = View.INVISIBLE
        } else if (sIndex == 1) {
            tv0.setTextColor(Color.parseColor("#141623"))
            ll0.setBackgroundColor(Color.parseColor("#FFFFFF"))
            iv_gou0.visibility = View.INVISIBLE

            tv1.setTextColor(Color.parseColor("#141623"))
            ll1.setBackgroundColor(Color.parseColor("#FFFFFF"))
            iv_gou1.visibility = View.INVISIBLE

            tv2.setTextColor(context.getColor(R.color.home_color))
            ll2.setBackgroundColor(Color.parseColor("#F4F4F4"))
            iv_gou2.visibility = View.VISIBLE

            tv3.setTextColor(Color.parseColor("#141623"))
            ll3.setBackgroundColor(Color.parseColor("#FFFFFF"))
            iv_gou3.visibility = View.INVISIBLE
        } else if (sIndex == 2) {
            tv0.setTextColor(Color.parseColor("#141623"))
            ll0.setBackgroundColor(Color.parseColor("#FFFFFF"))
            iv_gou0.visibility = View.INVISIBLE

            tv1.setTextColor(Color.parseColor("#141623"))
            ll1.setBackgroundColor(Color.parseColor("#FFFFFF"))
            iv_gou1.visibility = View.INVISIBLE

            tv2.setTextColor(Color.parseColor("#141623"))
            ll2.setBackgroundColor(Color.parseColor("#FFFFFF"))
            iv_gou2.visibility = View.INVISIBLE

            tv3.setTextColor(context.getColor(R.color.home_color))
            ll3.setBackgroundColor(Color.parseColor("#F4F4F4"))
            iv_gou3.visibility = View.VISIBLE
        } else {
            tv0.setTextColor(context.getColor(R.color.home_color))
            ll0.setBackgroundColor(Color.parseColor("#F4F4F4"))
            iv_gou0.visibility = View.VISIBLE

            tv1.setTextColor(Color.parseColor("#141623"))
            ll1.setBackgroundColor(Color.parseColor("#FFFFFF"))
            iv_gou1.visibility = View.INVISIBLE

            tv2.setTextColor(Color.parseColor("#141623"))
            ll2.setBackgroundColor(Color.parseColor("#FFFFFF"))
            iv_gou2.visibility = View.INVISIBLE

            tv3.setTextColor(Color.parseColor("#141623"))
            ll3.setBackgroundColor(Color.parseColor("#FFFFFF"))
            iv_gou3.visibility = View.INVISIBLE
        }
    }

    /**
     * Converts 406dp to pixels for the current screen density, matching the height limit used by
     * YiBeiTipDlg.
     */
    override fun getMaxHeight(): Int {
        return SizeUtils.dp2px(406F)
    }
}
