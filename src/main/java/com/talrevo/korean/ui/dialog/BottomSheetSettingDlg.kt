/*
 * Shows a partial-shadow popup that inflates a settings layout and exposes its speed, mode and
 * interval RadioGroups as public fields for callers to read or attach listeners to. These fields
 * are assigned only in onCreate, so touching them earlier throws. Tapping the toast view shows a
 * fixed short message.
 */
package com.talrevo.korean.ui.dialog

import android.content.Context
import android.view.View
import android.widget.RadioGroup
import com.blankj.utilcode.util.ToastUtils
import com.talrevo.korean.R
import com.talrevo.korean.utils.getDp
import com.lxj.xpopup.impl.PartShadowPopupView

class BottomSheetSettingDlg(private val mContext: Context) : PartShadowPopupView(mContext) {

    lateinit var speed: RadioGroup

    lateinit var mode: RadioGroup

    lateinit var interval: RadioGroup

    lateinit var toast: View


    override fun getImplLayoutId() = R.layout.dlg_bottomsheetplay_setting

    override fun onCreate() {
        speed = findViewById(R.id.radio_group_play_speed)
        mode = findViewById(R.id.radio_group_mode)
        interval = findViewById(R.id.radio_group_interval)
        toast = findViewById(R.id.toast)
        toast.setOnClickListener { ToastUtils.showShort("仅限单句循环模式可调整") }
    }

    override fun getMaxHeight(): Int {
        // The height is a fixed 232 dp cap, converted through getDp.
        return getDp(232)
    }

}
