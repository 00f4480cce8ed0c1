/*
 * Shows a paged leaderboard along with the current user's own rank. onCreate binds the views and
 * sets up the toolbar and the rule dialog, then requests the first page. The adapter's load-more
 * callback fetches later pages through the same doLoadData path. Paging state lives in the shared
 * req object: a fresh load resets pageNum, and it moves forward only after a full page arrives.
 * parseDuration formats millisecond durations for the adapter's rows.
 */
package com.talrevo.korean.ui.page

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseActivity
import com.talrevo.korean.network.NetCode
import com.talrevo.korean.network.RetrofitManager
import com.talrevo.korean.network.ApiService
import com.talrevo.korean.bean.VoteReq
import com.talrevo.korean.ui.dialog.RuleDescriptionDialog
import com.talrevo.korean.utils.loadImg
import com.talrevo.korean.utils.setVisible
import android.content.Intent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class WeeklyRankingActivity : BaseActivity() {

    /**
     * Built lazily, so the dialog is only created the first time the right toolbar text is tapped.
     */
    private val mRuleDescriptionDialog: RuleDescriptionDialog by lazy {
        RuleDescriptionDialog.Builder(this)
            .create()
    }

    private lateinit var llToobarBack: LinearLayout
    private lateinit var toolbarTitle: TextView
    private lateinit var mrvWeekRanking: RecyclerView
    private lateinit var toolbarRight: TextView
    private lateinit var tvPaimingBtn: TextView
    private lateinit var tvmyNum: TextView
    private lateinit var myName: TextView
    private lateinit var myScore: TextView
    private lateinit var myivHead: ImageView
    private lateinit var ivAn: ImageView

    /**
     * Millisecond divisors for parseDuration; these Int values are widened to Long when combined
     * with its Long argument.
     */
    val HOUR: Int = 60 * 60 * 1000
    val MIN: Int = 60 * 1000
    val SEC: Int = 1 * 1000

    override fun layoutView(): View = View(this)
    /**
     * One request object is shared by the first load and every load-more call. Only pageNum
     * changes afterwards, and pageSize 20 also sets the threshold for detecting the last page.
     */
    private val req: VoteReq by lazy {
        VoteReq().apply {
            pageNum = 1
            pageSize = 20
            id = 1
        }
    }
    private val mAdapter: WeeklyRankingAdapter by lazy {
        WeeklyRankingAdapter(this, R.layout.item_weekly_ranking)
    }

    override fun initView(savedInstanceState: Bundle?) {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_weekly_ranking)
        llToobarBack = findViewById(R.id.llToobarBack)
        toolbarTitle = findViewById(R.id.toolbar_title)
        toolbarRight = findViewById(R.id.toolbar_right)
        mrvWeekRanking = findViewById(R.id.rvWeekRanking)
        toolbarTitle.text = "排行榜"
        toolbarRight.setVisible(true)
        tvPaimingBtn = findViewById(R.id.tvPaimingBtn)
        tvmyNum = findViewById(R.id.tvmyNum)
        myName = findViewById(R.id.myName)
        myScore = findViewById(R.id.myScore)
        myivHead = findViewById(R.id.myivHead)
        ivAn = findViewById(R.id.iv_week_bg)
        toolbarRight.typeface = Typeface.DEFAULT_BOLD
        toolbarRight.text = "规则说明"
        llToobarBack.setOnClickListener {
            this.finish()
        }

        toolbarRight.setOnClickListener {
            mRuleDescriptionDialog.show()
        }

        mrvWeekRanking.adapter = mAdapter


        // The first page loads with loadMore false, which forces pageNum back to 1. The listener
        // registered next passes true, so it keeps the pageNum already advanced by earlier
        // successful loads.
        doLoadData(false)
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            doLoadData(true)
        }

    }

    /**
     * 加载数据
     */
    private fun doLoadData(loadMore: Boolean) {
        if (!loadMore) {
            req.pageNum = 1
        }
        // Runs in lifecycleScope, so the request is cancelled when the activity is destroyed.
        lifecycleScope.launch {

            val apiService = RetrofitManager.getInstance().create<ApiService>()
            val res = try {
                apiService.ranking(req.pageNum, req.pageSize)
            } catch (e: Exception) {
                // Cancellation is rethrown so that a cancelled coroutine ends normally instead of
                // being reported to the adapter as a failed load. Any other error marks the load
                // as failed and stops.
                if (e is CancellationException) throw e
                mAdapter.loadMoreModule.loadMoreFail()
                return@launch
            }

            when (res.code) {
                NetCode.RESP_SUCCESS -> {
                    val dataResp = res.data
                    val response = dataResp.list
                    // When rankingDO is absent, the user's own row is left as it was.
                    if (dataResp.rankingDO != null) {
                        setMyRanking(
                            dataResp.rankingDO.num,
                            dataResp.rankingDO.username,
                            dataResp.rankingDO.score.toString(),
                            dataResp.rankingDO.avatar
                        )
                    }

                    //数据处理
                    mAdapter.addData(response)
                    //当前分页数据加载完成
                    if (response.size < req.pageSize) {
                        // A short page means there is no more data: 13 items against pageSize 20
                        // ends paging. Exactly 20 items complete this load and advance pageNum, so
                        // pageNum only moves after a full page came back.
                        mAdapter.loadMoreModule.loadMoreEnd(true)
                    } else {
                        mAdapter.loadMoreModule.loadMoreComplete()
                        req.pageNum++
                    }
                }

                // A 401 code opens the login screen and still marks this load as failed.
                401 -> {
                    startActivity(Intent(mContext, LoginActivity::class.java))
                    mAdapter.loadMoreModule.loadMoreFail()
                }

                else -> {
                    mAdapter.loadMoreModule.loadMoreFail()
                }

            }
        }
    }

    /**
     * Rank 0 shows "--" and updates only the name, leaving the score and button text untouched.
     * Ranks of 100 or more are capped: 150 shows "99+", while 7 shows "7". The avatar is loaded in
     * every case.
     */
    private fun setMyRanking(tvmyNum: Int, myname: String, myscore: String, url: String) {
        if (tvmyNum == 0) {
            this.tvmyNum.text = "--"
            this.myName.text = myname
        } else {
            if (tvmyNum >= 100) {
                this.tvmyNum.text = "99+"
            } else {
                this.tvmyNum.text = tvmyNum.toString()
            }

            this.myName.text = myname
            this.myScore.text = "${myscore}分"
            tvPaimingBtn.text = "我的排名"
        }

        loadImg(this.myivHead, this, url)

    }

    /**
     * Splits a millisecond count into hours, minutes and seconds. For example, 3725000 gives 1 h 2
     * min 5 s, shown as "01:02:05", while 65000 has no hours and gives "01:05".
     */
    fun parseDuration(time: Long): String {
        val hour = time / HOUR
        val min = time % HOUR / MIN
        val sec = time % MIN / SEC
        return if (hour == 0L) {
            String.format("%02d:%02d", min, sec)
        } else String.format("%02d:%02d:%02d", hour, min, sec)
    }
}
