/*
 * Shows the summary screen for one practice session. The word list passed in the Intent fills the
 * RecyclerView, and a request for the book's daily record fills the counters, progress bar and
 * percentage text. mTypeQFlag picks spelling wording when it is "1" and memorizing wording
 * otherwise, and the button that opens PinXieActivity is hidden in spelling mode. Sharing works
 * only after the record has loaded into mTodayLianXiBean. The lazily built share card is then
 * rendered to a bitmap and handed to wxUtil.shareImage2Wx.
 */
package com.talrevo.korean.bdc

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseActivity
import com.talrevo.korean.ui.dialog.ShareBottomDlg
import com.talrevo.korean.utils.BigPojoDataHolder
import com.talrevo.korean.utils.WXUtil
import com.talrevo.korean.utils.launchRequest
import com.talrevo.korean.utils.setVisible
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import kotlinx.coroutines.launch

class TodayStudyActivity : BaseActivity() {
    lateinit var tv_total: TextView
    lateinit var rvList: RecyclerView
    lateinit var tv_newLearning: TextView
    lateinit var tv_alreadyMemorized: TextView
    lateinit var tv_pinxiezu: android.view.View
    lateinit var tvpos: TextView
    lateinit var tv_top: TextView
    val wxUtil: WXUtil by lazy { WXUtil(this) }
    lateinit var tv_jindu: TextView
    lateinit var progressbar: ProgressBar

    /**
     * 今日连习数据
     */
    var mTodayLianXiBean: TodayLianXiBean? = null

    /**
     * 连习单词的状态.区分背词/拼写  1 拼写  其他背词
     */
    var mTypeQFlag: String? = "0"
    /**
     * -1 means no book id was passed, and in that case the daily-record request below is skipped.
     */
    var bookId = -1

    /**
     * Returns a blank placeholder view, because onCreate installs the real layout itself with
     * setContentView after super.onCreate.
     */
    override fun layoutView(): android.view.View {
        return android.view.View(this);
    }

    override fun initView(savedInstanceState: Bundle?) {
        KeyboardUtils.hideSoftInput(this);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setStatusBarColor(this, resources.getColor(R.color.transparent))
        setContentView(R.layout.activity_today_study)
        bookId = intent.getIntExtra("bookId", -1)
        // A missing extra leaves null here, which takes the non-spelling branch below and is sent
        // as "0" in the record request.
        mTypeQFlag = intent.getStringExtra("mTypeQFlag")
        val list = intent.getParcelableArrayListExtra<BookWorsListBean>("list")
        // Puts fixed values under the keys reload2 and reload3 in the BigPojoDataHolder singleton
        // each time this screen is created.
        BigPojoDataHolder.getInstance().saveData("reload2", "2")
        BigPojoDataHolder.getInstance().saveData("reload3", "3")
        rvList = findViewById(R.id.rv_word_list)
        // rvList must be assigned before the adapter is attached and filled with the list from the
        // Intent.
        rvList.adapter = mAdapter
        mAdapter.setNewInstance(list)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.tv_back).setOnClickListener { onBackPressed() }
        findViewById<ImageView>(R.id.iv_fenxiang).setOnClickListener {
            // Sharing needs the loaded record, so taps do nothing before the request finishes,
            // after it fails, or when total was 0.
            if (mTodayLianXiBean != null) {
                // The card is not destroyed on dismiss, because shareFailDlg is a single lazily
                // created instance that is reused on every tap.
                val asCustom = XPopup.Builder(this@TodayStudyActivity)
                    .isDestroyOnDismiss(false)
                    .asCustom(shareFailDlg)
                    .show()
                XPopup.Builder(this@TodayStudyActivity)
                    .enableDrag(false)
                    .hasShadowBg(false)
                    .setPopupCallback(object : SimpleCallback() {
                        // Closing the bottom sheet in any way also closes the card that was opened
                        // with it.
                        override fun onDismiss(popupView: BasePopupView) {
                            asCustom.dismiss()
                        }
                    })
                    .asCustom(ShareBottomDlg(this@TodayStudyActivity, true).apply {
                        setMBottomItemClick(object :
                            ShareBottomDlg.BottomItemClick {
                            override fun onBottomItemClick(v: android.view.View, index: Int) {
                                // Snapshots the card's root view as a bitmap. If the conversion
                                // returns null, nothing is shared, but the sheet is still
                                // dismissed.
                                val rootViewToBitmap = ConvertUtils.view2Bitmap(shareFailDlg.getDlgRootView())
                                if (rootViewToBitmap != null) {
                                    wxUtil.shareImage2Wx(rootViewToBitmap)
                                }
                                dismiss()
                            }
                        })
                    })
                    .show()
            }
        }
        tv_pinxiezu = findViewById(R.id.tv_pinxiezu)
        tv_top = findViewById(R.id.tv_top)
        tvpos = findViewById(R.id.tvpos)
        tv_newLearning = findViewById(R.id.tv_newLearning)
        tv_alreadyMemorized = findViewById(R.id.tv_alreadyMemorized)
        tv_total = findViewById(R.id.tv_total)
        tv_jindu = findViewById(R.id.tv_jindu)
        progressbar = findViewById<ProgressBar>(R.id.progressbar)
        rvList.addItemDecoration(TodayStudyItemDecoration())

        if (mTypeQFlag == "1") {
            tv_top.text = "今日拼写单词"
            tvpos.text = "本次拼写概况"
            tv_pinxiezu.setVisible(false)
        } else {
            tv_top.text = "今日新学单词"
            tvpos.text = "本次背词概况"
            tv_pinxiezu.setVisible(true)
        }
        // Switches to spelling with the same word list and bookId, and finishes this screen so it
        // does not stay behind PinXieActivity.
        tv_pinxiezu.setOnClickListener {
            var intent = Intent(this@TodayStudyActivity, PinXieActivity::class.java)
            intent.putParcelableArrayListExtra("list", list)
            intent.putExtra("bookId", bookId)
            startActivity(intent)
            finish()
        }

        //刷新打卡信息
        if (bookId != -1) {
            // lifecycleScope cancels this coroutine if the activity is destroyed before the
            // response arrives.
            this.lifecycleScope.launch {
                // A null result leaves every counter and the progress bar at their layout
                // defaults.
                var todayRecord = launchRequest { mService.findBookData(bookId, mTypeQFlag ?: "0") }
                if (todayRecord != null) {
                    tv_newLearning.text = "${todayRecord.newLearning}"
                    tv_total.text = "/${todayRecord.total}"
                    tv_alreadyMemorized.text = "${todayRecord.alreadyMemorized}"
                    progressbar.max = todayRecord.total
                    progressbar.progress = todayRecord.alreadyMemorized
                    // With a total of 0, the percentage is skipped. That leaves tv_jindu untouched
                    // and mTodayLianXiBean null, so sharing stays disabled.
                    if (todayRecord.total == 0) {
                        return@launch
                    }
                    // The result is truncated toward zero: 7 memorized of 20 gives 35.0, shown as
                    // 35%, and 2 of 3 gives 66.66, shown as 66%.
                    val per = String.format(
                        "%d%%",
                        (todayRecord.alreadyMemorized * 100.0 / todayRecord.total).toInt()
                    )
                    todayRecord.perStr = per;
                    if (mTypeQFlag == "1") {
                        tv_jindu.text = "拼写进度：" + per
                    } else {
                        tv_jindu.text = "背词进度：" + per
                    }
                    // Assigned last, so the share button only ever sees a record whose perStr is
                    // already filled.
                    mTodayLianXiBean = todayRecord
                }
            }
        }


    }

    private val mAdapter: TodayStudyAdapter by lazy {
        TodayStudyAdapter(this, R.layout.item_today_study)
    }

    /**
     * Built on the first share tap with the record held at that moment. Later assignments to
     * mTodayLianXiBean are not passed to it.
     */
    private val shareFailDlg: TodayShareDlg by lazy {
        TodayShareDlg(this, mTodayLianXiBean, mTypeQFlag)
    }

}
