/*
 * Bottom popup that inflates its layout and, in onCreate, wires up a close row and two share rows.
 * The share rows report to mBottomItemClick with index 1 or 2, and the popup's width is capped at
 * 315dp.
 */
package com.talrevo.korean.ui.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.SizeUtils
import com.talrevo.korean.R
import com.talrevo.korean.utils.click
import com.lxj.xpopup.core.BottomPopupView

class XueJiShareBottomDlg(mContext: Context) : BottomPopupView(mContext) {
    lateinit var llsharewechat: LinearLayout
    lateinit var llsharefriend: LinearLayout

    interface BottomItemClick {
        fun onBottomItemClick(v: View, index: Int)
    }

    /**
     * When null, taps on the share rows do nothing, so it must be set before the rows are tapped.
     */
    var mBottomItemClick: BottomItemClick? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dlg_xueji_sharebottom
    }

    override fun onCreate() {
        llsharewechat = findViewById(R.id.llsharewechat)
        llsharefriend = findViewById(R.id.llsharefriend)

        findViewById<View>(R.id.ll_guanbi).setOnClickListener { dismiss() }
        llsharewechat.click {
            mBottomItemClick?.onBottomItemClick(this, 1)
        }

        llsharefriend.click {
            mBottomItemClick?.onBottomItemClick(this, 2)
        }
    }

    /**
     * 315dp converted to pixels for the current screen density.
     */
    override fun getMaxWidth(): Int {
        return SizeUtils.dp2px(315f)
    }
}
