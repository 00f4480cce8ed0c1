/*
 * Builds a popup that shows a failed test result: onCreate fills in a pass-mark tip, the total
 * score, the date and three per-section score bars from testResultBean. Callers get the root view
 * from getDlgRootView and call doshareIng to swap which image is visible. Both depend on onCreate
 * having run first, because every view field is lateinit and assigned only there.
 */
package com.talrevo.korean.ui.dialog

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.talrevo.korean.R
import com.talrevo.korean.bean.SaveAnswerTestResp
import com.talrevo.korean.utils.getDp
import com.lxj.xpopup.core.PositionPopupView

class JieyeFailShareDlg(val mContext: Context, val testResultBean: SaveAnswerTestResp) : PositionPopupView(mContext) {
    private lateinit var dlgPageRootView: View
    private lateinit var tvShareFailTips: TextView
    private lateinit var tvSocre: TextView
    private lateinit var tvTime: TextView
    private lateinit var ivshareimage: ImageView
    private lateinit var ivSoureB: ImageView
    private lateinit var pb1: ProgressBar
    private lateinit var pb2: ProgressBar
    private lateinit var pb3: ProgressBar
    private lateinit var tv1: TextView
    private lateinit var tv2: TextView
    private lateinit var tv3: TextView

    override fun getImplLayoutId() = R.layout.dlg_jieye_share_fail
    override fun onCreate() {
        // This is the view getDlgRootView returns; reading it before onCreate throws, since the
        // field is lateinit.
        dlgPageRootView = findViewById(R.id.share_fail)
        tvShareFailTips = findViewById(R.id.tvShareFailTips)
        // The HTML colours the fixed pass mark of 80 green and the server-supplied lackScore red;
        // both the 80 and the total of 100 are literal text, not computed here.
        tvShareFailTips.setText(
            Html.fromHtml(
                "*总分100分，需要达到 " + "<font color=\'#10CB7D\'>80</font>" + " 分才算合格哦，你目前距离合格还差 " + "<font color=\'#FF717B\'>" + "${testResultBean.lackScore}" + "</font>" + " 分，还需要努力哦～"
            )
        )
        tvSocre = findViewById(R.id.tvSocre)
        tvTime = findViewById(R.id.tvTime)
        ivshareimage = findViewById(R.id.ivshareimage)
        ivSoureB = findViewById(R.id.ivSoureB)
        pb1 = findViewById(R.id.pb1)
        pb2 = findViewById(R.id.pb2)
        pb3 = findViewById(R.id.pb3)
        tv1 = findViewById(R.id.tv1)
        tv2 = findViewById(R.id.tv2)
        tv3 = findViewById(R.id.tv3)
        tvSocre.setText("${testResultBean.score}")
        tvTime.setText(testResultBean.dateTime)
        // The cast assumes tvSocre sits directly in a FrameLayout; any other parent makes this
        // throw ClassCastException.
        val params = tvSocre.getLayoutParams() as FrameLayout.LayoutParams
        // Two-digit scores get a smaller margin than one-digit scores, so the number stays placed:
        // a score of 9 uses getDp(56), and 45 uses getDp(51).
        if (testResultBean.score >= 10) {
            params.leftMargin = getDp(51)
        } else {
            params.leftMargin = getDp(56)
        }
        tvSocre.setLayoutParams(params)
        // Each fraction goes to its bar unchanged, so it is measured against whatever max the
        // layout gives that ProgressBar.
        pb1.setProgress(testResultBean.listenFraction)
        tv1.setText("${testResultBean.listenFraction}")

        pb2.setProgress(testResultBean.choiceFraction)
        tv2.setText("${testResultBean.choiceFraction}")
        pb3.setProgress(testResultBean.inputFraction)
        tv3.setText("${testResultBean.inputFraction}")
    }

    fun getDlgRootView(): View {
        return dlgPageRootView
    }

    /**
     * INVISIBLE hides ivSoureB but keeps its space, so showing ivshareimage does not shift the
     * layout.
     */
    fun doshareIng() {
        ivSoureB.visibility = View.INVISIBLE
        ivshareimage.visibility = View.VISIBLE
    }
}
