/*
 * Bottom popup that shows the bdc_yibei_dlg layout, caps its height at 406dp and closes when tv_ok
 * is tapped.
 */
package com.talrevo.korean.bdc

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.talrevo.korean.R
import com.lxj.xpopup.core.BottomPopupView

class YiBeiTipDlg(mContext: Context) : BottomPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.bdc_yibei_dlg
    }

    override fun onCreate() {
        findViewById<View>(R.id.tv_ok).setOnClickListener { dismiss() }
    }

    override fun getMaxHeight(): Int {
        return SizeUtils.dp2px(406F)
    }
}
