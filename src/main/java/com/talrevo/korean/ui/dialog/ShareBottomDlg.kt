/*
 * Shows a bottom popup with three share rows and passes each tap to a listener as an index: 0 for
 * llsharewechat, 1 for llsharefriend and 2 for llsaveimg. The listener is set through
 * setMBottomItemClick, and onCreate looks up the rows and wires their clicks.
 */
package com.talrevo.korean.ui.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.talrevo.korean.R
import com.talrevo.korean.utils.click
import com.talrevo.korean.utils.setVisible
import com.lxj.xpopup.core.BottomPopupView

/**
 * showSave hides the save row only when it is exactly false. Both null and true leave the row
 * visible.
 */
class ShareBottomDlg(mContext: Context, val showSave: Boolean? = true) : BottomPopupView(mContext) {

    lateinit var llsharewechat: LinearLayout
    lateinit var llsharefriend: LinearLayout
    lateinit var llsaveimg: LinearLayout
    /**
     * This stays null until setMBottomItemClick is called. The safe calls below drop any taps made
     * before then.
     */
    private var mBottomItemClick: BottomItemClick? = null
    fun setMBottomItemClick(listener: BottomItemClick) { mBottomItemClick = listener }

    override fun getImplLayoutId(): Int {
        return R.layout.dlg_sharebottom
    }

    override fun onCreate() {
        llsharewechat = findViewById<LinearLayout>(R.id.llsharewechat)
        llsharefriend = findViewById<LinearLayout>(R.id.llsharefriend)
        llsaveimg = findViewById<LinearLayout>(R.id.llsaveimg)

        if (showSave == false) {
            llsaveimg.setVisible(false)
        }
        llsharewechat.click {
            mBottomItemClick?.onBottomItemClick(this,0)
        }
        llsharefriend.click {
            mBottomItemClick?.onBottomItemClick(this,1)

        }
        llsaveimg.click {
            mBottomItemClick?.onBottomItemClick(this,2)

        }
    }

    interface BottomItemClick {
        fun onBottomItemClick(v:View, index:Int)
    }
}
