package com.talrevo.korean.ui.page

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.BarUtils
import com.talrevo.korean.App
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseActivity
import com.talrevo.korean.bean.SaveAnswerTestResp
import com.talrevo.korean.ui.dialog.JieyeOkShareDlg
import com.talrevo.korean.ui.dialog.ShareBottomDlg
import com.talrevo.korean.utils.MyDrawableHelper
import com.talrevo.korean.utils.WXUtil
import com.talrevo.korean.utils.getDp
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * Shows the result screen for a finished test, filled from the SaveAnswerTestResp passed in the
 * "testResultBean" intent extra, and lets the user share a certificate card through two stacked
 * popups.
 */
class JieYeOkActivity : BaseActivity() {

    private lateinit var llToobarBack: LinearLayout
    private lateinit var toolbarTitle: TextView
    private lateinit var tvName: TextView
    private lateinit var tv_time: TextView
    private lateinit var tv_score: TextView
    private lateinit var tvnumber: TextView

    private lateinit var testResultBean: SaveAnswerTestResp

    /**
     * Returns an empty View; the visible content comes from setContentView in onCreate.
     */
    override fun layoutView(): View {
        return View(this)
    }

    private val wxUtil by lazy {
        WXUtil(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.transparentStatusBar(this)
        setContentView(R.layout.activity_jieye_ok)
        // The !! makes the activity throw if it is started without the "testResultBean" extra.
        testResultBean = intent.getParcelableExtra("testResultBean")!!

        llToobarBack = findViewById(R.id.llToobarBack)
        toolbarTitle = findViewById(R.id.toolbar_title)
        tvName = findViewById(R.id.tv_name)
        tv_time = findViewById(R.id.tv_time)
        tv_score = findViewById(R.id.tv_score)
        tvnumber = findViewById(R.id.tvnumber)
        toolbarTitle.text = ""

        llToobarBack.setOnClickListener {
            onBackPressed()
        }
        val paint = tvName.paint
        // Assigning flags replaces every existing paint flag with the underline flag alone, so
        // anti-aliasing must be switched back on in the next line.
        paint.flags = Paint.UNDERLINE_TEXT_FLAG
        paint.isAntiAlias = true
        tvName.text = testResultBean.username
        tv_time.text =
            Html.fromHtml("你于 <font color='#FE6900'>" + testResultBean.dateTime + "<font/>")

        val layoutParams1: FrameLayout.LayoutParams =
            tv_score.layoutParams as FrameLayout.LayoutParams
        // A score with two or more digits moves left to make room: 85 gets a 146dp left margin and
        // 9 gets 174dp.
        if (testResultBean.score >= 10) {
            layoutParams1.leftMargin = 146.getDp()

        } else {
            layoutParams1.leftMargin = 174.getDp()

        }
        tv_score.layoutParams = layoutParams1
        tv_score.text = testResultBean.score.toString() + ""

        // Zero-pads the certificate number to six digits, so 42 shows as "000042".
        tvnumber.text = "证书编号：" + java.lang.String.format(
            "%06d",
            testResultBean.number
        )

    }

    /**
     * Takes a View so it can serve as a click handler; it opens FiftyToneJiexiActivity.
     */
    fun jiexi(v: View) {
        startActivity(Intent(this, FiftyToneJiexiActivity::class.java))
    }

    /**
     * Built lazily on the first share and then reused, because the popup that hosts it is not
     * destroyed on dismiss.
     */
    private val shareOkDlg by lazy {
        JieyeOkShareDlg(
            this,
            testResultBean.number.toString() + "",
            testResultBean.username,
            testResultBean.dateTime
        )
    }

    /**
     * Shows the certificate card first, then a bottom share sheet; closing the sheet also closes
     * the card, so the two always leave the screen together.
     */
    fun shareOk(v: View) {
        val view = XPopup.Builder(this)
            .isDestroyOnDismiss(false)
            .offsetY(250)
            .isCenterHorizontal(true) //是否与目标水平居中对齐
            .asCustom(shareOkDlg)
            .show()

        XPopup.Builder(this).enableDrag(false)
            .hasShadowBg(false) // 去掉半透明背景
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                    // Checks that the card is still showing before dismissing it, since the
                    // sheet's dismiss callback runs however the sheet was closed.
                    if (view.isShow) {
                        view.dismiss()
                    }
                }
            })
            .asCustom(ShareBottomDlg(this, false).apply {
                setMBottomItemClick(object : ShareBottomDlg.BottomItemClick {
                    override fun onBottomItemClick(v: View, index: Int) {
                        // Items 0 and 1 both render the card's root view into a bitmap and send it
                        // to WeChat, and item 1 also passes 2 to shareImage2Wx; any other index
                        // shares nothing.
                        when (index) {
                            0 -> {
                                wxUtil.shareImage2Wx(
                                    MyDrawableHelper.createBitmapFromView(shareOkDlg.getDlgRootView())
                                )
                            }
                            1 -> {
                                wxUtil.shareImage2Wx(
                                    MyDrawableHelper.createBitmapFromView(shareOkDlg.getDlgRootView()),
                                    2
                                )
                            }
                            else -> {
                            }
                        }
                        // Closes the sheet after every item click, which fires onDismiss and so
                        // closes the card as well.
                        dismiss()
                    }
                })
            })
            .show()
    }

    /**
     * Clears the App's shared mViewModelStore once the default back handling has run.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val mApp = application as App
        mApp.mViewModelStore.clear()
    }

    override fun initView(savedInstanceState: Bundle?) {
    }
}
