/*
 * Shows the result screen for a failed test. onCreate reads a required SaveAnswerTestResp extra,
 * binds the views, then initMyData fills in the score, three section progress bars, a tip with the
 * missing points and an optional training camp card. failshare stacks two popups: a centered share
 * card and a bottom share sheet. Picking a target renders the card to a bitmap and sends it
 * through WXUtil, and closing the sheet also closes the card. Leaving by back clears the app-wide
 * ViewModelStore.
 */
package com.talrevo.korean.ui.page

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.BarUtils
import com.talrevo.korean.App
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseActivity
import com.talrevo.korean.bean.SaveAnswerTestResp
import com.talrevo.korean.ui.dialog.JieyeFailShareDlg
import com.talrevo.korean.ui.dialog.ShareBottomDlg
import com.talrevo.korean.utils.MyCacheUtil
import com.talrevo.korean.utils.MyDrawableHelper
import com.talrevo.korean.utils.MyNumberUtils
import com.talrevo.korean.utils.WXUtil
import com.talrevo.korean.utils.dp
import com.talrevo.korean.utils.loadImg
import com.talrevo.korean.utils.setVisible
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

import kotlinx.coroutines.launch

class JieYeFailActivity : BaseActivity() {
    /**
     * Returns a bare View; the screen's real layout comes from setContentView in onCreate, and
     * initView does nothing.
     */
    override fun layoutView(): View {
        return View(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    private lateinit var ivimageUrl: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvSocre: TextView
    private lateinit var tvTime: TextView
    private lateinit var pb1: ProgressBar
    private lateinit var pb2: ProgressBar
    private lateinit var pb3: ProgressBar
    private lateinit var tv1: TextView
    private lateinit var tv2: TextView
    private lateinit var tv3: TextView
    private lateinit var llToobarBack: LinearLayout
    private lateinit var tvBtn: TextView
    private lateinit var tvJoin: TextView
    private lateinit var ivItemA: ImageView
    private lateinit var ivItemB: ImageView
    private lateinit var ivItemC: ImageView
    private lateinit var toolbarTitle: TextView
    private lateinit var tvjieyefailtips: TextView
    private lateinit var llxly: LinearLayout
    private lateinit var rlxlx: RelativeLayout


    /**
     * Assigned in onCreate before anything reads it; initMyData and the lazy shareFailDlg both
     * depend on it, so neither may run earlier.
     */
    private lateinit var testResultBean: SaveAnswerTestResp
    private val wxUtil: WXUtil by lazy { WXUtil(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.transparentStatusBar(this)
        // The !! makes the activity throw at start if the "testResultBean" extra is missing; it is
        // read before any view work that uses it.
        testResultBean = intent.getParcelableExtra("testResultBean")!!
        setContentView(R.layout.activity_jieye_fail)
        llToobarBack = findViewById<LinearLayout>(R.id.llToobarBack)
        toolbarTitle = findViewById<TextView>(R.id.toolbar_title)
        tvBtn = findViewById<TextView>(R.id.tvBtn)
        tvSocre = findViewById<TextView>(R.id.tvSocre)
        tvTime = findViewById<TextView>(R.id.tvTime)
        ivimageUrl = findViewById(R.id.ivimageUrl)//activity_jieye_fail
        tvTitle = findViewById<TextView>(R.id.tvTitle)
        toolbarTitle.text = ""
        tvjieyefailtips = findViewById(R.id.tvjieyefailtips)
        // The toolbar back button goes through onBackPressed, so it also clears the shared
        // ViewModelStore.
        llToobarBack.setOnClickListener {
            onBackPressed()
        }
        pb1 = findViewById<ProgressBar>(R.id.pb1)
        pb2 = findViewById<ProgressBar>(R.id.pb2)
        pb3 = findViewById<ProgressBar>(R.id.pb3)
        tv1 = findViewById<TextView>(R.id.tv1)
        tv2 = findViewById<TextView>(R.id.tv2)
        tv3 = findViewById<TextView>(R.id.tv3)
        ivItemA = findViewById(R.id.ivItemA)
        ivItemB = findViewById(R.id.ivItemB)
        ivItemC = findViewById(R.id.ivItemC)
        rlxlx = findViewById(R.id.rlxlx)
        tvJoin = findViewById(R.id.tvjoin)
        llxly = findViewById(R.id.llxly)
        // Must stay after all findViewById calls, because it writes to every lateinit view above.
        initMyData()
    }

    private fun initMyData() {
        tvSocre.text = "${testResultBean.score}"
        // The cast assumes tvSocre sits directly in a FrameLayout; any other parent throws
        // ClassCastException.
        var layoutParams = (tvSocre.layoutParams as FrameLayout.LayoutParams)

        layoutParams.apply {
            // Two or more digits get a smaller margin than one digit. For example, 85 or 100 gives
            // 62dp and 7 gives 74dp, which moves a single digit further right.
            if (testResultBean.score >= 10) {
                leftMargin = 62.dp
            } else {
                leftMargin = 74.dp
            }

        }
        tvSocre.layoutParams = layoutParams
        tvTime.text = testResultBean.dateTime
        // Each section score is passed straight to setProgress; the bar's max is whatever the
        // layout sets.
        pb1.setProgress(testResultBean.listenFraction)
        tv1.text = "${testResultBean.listenFraction}"
        pb2.setProgress(testResultBean.choiceFraction)
        tv2.text = "${testResultBean.choiceFraction}"
        pb3.setProgress(testResultBean.inputFraction)
        tv3.text = "${testResultBean.inputFraction}"

        // HTML tip: the pass mark 80 is shown in green and lackScore in red, for example "still 12
        // points short" when lackScore is 12.
        val tips =
            "*总分100分，需要达到 <font color='#10CB7D'>80</font> 分才算合格哦，你目前距离合格还差 <font color='#FF717B'>${testResultBean.lackScore}" +
                    "</font> 分，还需要努力哦～"
        tvjieyefailtips.text = Html.fromHtml(tips)
        var spikeTrainingCampVo = testResultBean.spikeTrainingCampVo
        if (spikeTrainingCampVo != null) {
            setVisible(llxly, true)
            loadImg(ivimageUrl, this, spikeTrainingCampVo!!.imageUrl)
            tvTitle.text = spikeTrainingCampVo!!.title
            // playVolume is formatted by MyNumberUtils.amountConversion, then given the "people
            // have joined" suffix.
            tvJoin.text = MyNumberUtils.amountConversion(spikeTrainingCampVo!!.playVolume)+"人已参加"
            //处理 文案
            val text = spikeTrainingCampVo.buttonCopywriting
            // A null or empty buttonCopywriting keeps the button text from the layout.
            if (!TextUtils.isEmpty(text)) {
                tvBtn.text = text
            }
            spikeTrainingCampVo.avatar?.let {
                // Avatars load only when exactly three are given; any other count leaves all three
                // images unchanged.
                if (it.size == 3) {
                    loadImg(ivItemA, this, it[0])
                    loadImg(ivItemB, this, it[1])
                    loadImg(ivItemC, this, it[2])
                }
            }
            // Card click routing: a logged-in user with a url other than "" opens BaseWebActivity
            // with title, url and ButtonText. A logged-in user with url "" is sent to WeChat.
            // Anyone not logged in goes to LoginActivity.
            rlxlx.setOnClickListener {
                if (MyCacheUtil.alreadyLogin())//已经登录
                {
                    if (spikeTrainingCampVo.url != "") {
                        //普通标识跳转
                        var intent = Intent(this, BaseWebActivity::class.java)
                        intent.putExtra("title", spikeTrainingCampVo.title)
                        intent.putExtra("url", spikeTrainingCampVo.url)
                        intent.putExtra("ButtonText", spikeTrainingCampVo.buttonCopywriting)
                        startActivity(intent)
                    } else {
                        // Runs in lifecycleScope, so the coroutine is tied to this activity's
                        // lifecycle.
                        lifecycleScope.launch {
                            wxUtil.jump2WX()
                        }
                    }
                } else {
                    startActivity(Intent(mContext, LoginActivity::class.java))
                }
            }
        } else {
            setVisible(llxly, false)
        }
    }
    /**
     * Lazy, so one card instance is built on first share and reused; isDestroyOnDismiss(false)
     * below keeps it alive between shares.
     */
    private val shareFailDlg: JieyeFailShareDlg by lazy {
        JieyeFailShareDlg(this,testResultBean)
    }
    //分享结业
    fun failshare(v: View) {
        //准备dialog
        val shareFailView: BasePopupView = XPopup.Builder(this@JieYeFailActivity).isDestroyOnDismiss(false)
            .offsetY(250).isCenterHorizontal(true)
            .asCustom(shareFailDlg)
            .show()

        // The second popup is the bottom share sheet, with no drag and no shadow. Its onDismiss
        // closes the card if it is still showing, so both popups leave together however the sheet
        // is closed.
        XPopup.Builder(this@JieYeFailActivity).enableDrag(false)
            .hasShadowBg(false)
            .setPopupCallback(object : SimpleCallback(){
                override fun beforeShow(popupView: BasePopupView) {
                    super.beforeShow(popupView)
                }
                override fun onDismiss(popupView: BasePopupView) {
                    super.onDismiss(popupView)
                    if (shareFailView.isShow){
                        shareFailView.dismiss()
                    }
                }
                //弹出底部分享
            }).asCustom(ShareBottomDlg(this, false).apply {
            setMBottomItemClick(object : ShareBottomDlg.BottomItemClick{
                override fun onBottomItemClick(v: View, index: Int) {
                    // Called before the card's root view is rendered to a bitmap, so the shared
                    // image reflects the card's sharing state.
                    shareFailDlg.doshareIng()

                    // Index 0 calls shareImage2Wx with its default target and index 1 passes 2.
                    // Any other index shares nothing but still dismisses.
                    when(index){
                        0 -> {
                            wxUtil.shareImage2Wx(MyDrawableHelper.createBitmapFromView(shareFailDlg.getDlgRootView()))
                        }
                        1 -> {
                            wxUtil.shareImage2Wx(MyDrawableHelper.createBitmapFromView(shareFailDlg.getDlgRootView()), 2)
                        }
                    }
                    // Dismissing the sheet fires the onDismiss above, which also hides the card.
                    this@apply.dismiss()
                }
            })
        }).show()
    }

    //查看解析
    fun jiexi(v: View) {
        // Opens the answer-analysis screen with no extras.
        startActivity(Intent(this, FiftyToneJiexiActivity::class.java))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        //处理数据
        var appThis = this.application as App
        // Runs after the activity starts finishing; clear() clears every ViewModel held in the
        // App's store and empties it, so the next screen that uses the store gets fresh
        // ViewModels.
        appThis.mViewModelStore.clear()
    }
}
