/*
 * Builds a certificate popup for a passed test from strings passed to the constructor: onCreate
 * writes the certificate line, the graduate rank, the user name and the date into the layout.
 * getDlgRootView returns the root view, which is set only after onCreate has run.
 */
package com.talrevo.korean.ui.dialog

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.TextView
import com.talrevo.korean.R
import com.lxj.xpopup.core.PositionPopupView

class JieyeOkShareDlg(val mContext: Context, val paixing: String, val uname: String, val dataTime: String) : PositionPopupView(mContext) {
    private lateinit var dlgPageRootView: View
    private lateinit var tvZhengshu: TextView
    private lateinit var tvPaiming: TextView
    private lateinit var tvTime: TextView
    private lateinit var tvusername: TextView

    override fun getImplLayoutId() = R.layout.dlg_jieye_share_ok
    override fun onCreate() {
        dlgPageRootView = findViewById(R.id.fg_share_ok)
        tvTime = findViewById(R.id.tvTime)
        tvusername = findViewById(R.id.tvusername)
        tvZhengshu = findViewById(R.id.tvZhengshu)
        tvZhengshu.setText(
            Html.fromHtml(
                "通过冲鸭韩语APP的“" + "<font color=\'#10CB7D\'>" + "50音考试" + "</font>" + "”特发此证"
            )
        )
        tvPaiming = findViewById(R.id.tvPaiming)
        // paixing goes into the HTML unescaped and coloured green, so any markup it contains would
        // be rendered.
        tvPaiming.setText(
            Html.fromHtml(
                "恭喜成为结业考试第 " + "<font color=\'#10CB7D\'>" + paixing + "</font>" + " 位毕业生\uD83C\uDF89"
            )
        )
        // uname is shown followed by a fixed suffix.
        tvusername.text = "${uname} 同学"
        tvTime.setText(dataTime)
    }

    fun getDlgRootView(): View {
        return dlgPageRootView
    }
}
