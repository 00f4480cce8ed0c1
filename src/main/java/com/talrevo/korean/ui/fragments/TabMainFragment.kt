/*
 * Builds the home tab from one home response and routes taps on its entries to other screens.
 * initData and pull-to-refresh both call getData, which asks HomeViewModel for the home data. The
 * homeResp observer ends the refresh and hands each part of the response to its own binder:
 * exam-day digits, progress bars, the two culture cards, the top banner, the training camp, the
 * study-data grid and the bottom list. errorData ends the refresh as failed. Most entry buttons
 * open their feature screen only when MyCacheUtil.alreadyLogin() is true, and open LoginActivity
 * otherwise. The training-camp countdown runs on the shared timer; the timeRuning flag stops a
 * refresh from starting a second countdown, and myCancel and onDestroy stop it.
 */
package com.talrevo.korean.ui.fragments

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import cn.bingoogolapple.bgabanner.BGABanner

import com.bumptech.glide.Glide
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseVmActivity
import com.talrevo.korean.base.BaseVmFragment
import com.talrevo.korean.base.ErrorResultBean
import com.talrevo.korean.bean.BannerBean
import com.talrevo.korean.bean.DesignDataDOBean
import com.talrevo.korean.bean.FunCultureClass
import com.talrevo.korean.bean.SpikeTrainingCampVo
import com.talrevo.korean.databinding.FragmentTabMainBinding
import com.talrevo.korean.network.MyHttpCallBack
import com.talrevo.korean.network.resp.QuWeiResp
import com.talrevo.korean.ui.page.BaseWebActivity
import com.talrevo.korean.ui.page.ChaCiHomeActivity
import com.talrevo.korean.ui.page.CompletionTestActivity
import com.talrevo.korean.ui.page.FullWebBViewActivity
import com.talrevo.korean.ui.page.InterestClassActivity
import com.talrevo.korean.ui.page.LiWuActivity
import com.talrevo.korean.ui.page.ListenCarefullyActivity
import com.talrevo.korean.ui.page.LoginActivity
import com.talrevo.korean.ui.page.MaodianStudyDataActivity
import com.talrevo.korean.ui.page.PromotionActivity
import com.talrevo.korean.ui.page.ReviewActivity
import com.talrevo.korean.ui.page.RiChangYongYuActivity
import com.talrevo.korean.ui.page.WordBooksActivity
import com.talrevo.korean.ui.page.XueXiLieBiaoActivity
import com.talrevo.korean.ui.page.YuanFuYinBiaoActivity
import com.talrevo.korean.ui.viewmodel.HomeViewModel
import com.talrevo.korean.utils.MyCacheUtil
import com.talrevo.korean.utils.MyNumberUtils
import com.talrevo.korean.utils.SharedPreferencesHelper
import com.talrevo.korean.utils.TimeUtils
import com.talrevo.korean.utils.WXUtil
import com.talrevo.korean.utils.click
import com.talrevo.korean.utils.getDp
import com.talrevo.korean.utils.loadCircleImg
import com.talrevo.korean.utils.loadImg
import com.talrevo.korean.utils.loadImgRoundedCorners
import com.talrevo.korean.utils.setVisible
import com.talrevo.korean.widget.CustomFooter
import com.talrevo.korean.widget.CustomHeader
import com.talrevo.korean.widget.ScrollLinearLayoutManager
import com.lxj.xpopupext.listener.TimePickerListener
import com.lxj.xpopupext.popup.CTimePickerPopup

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import kotlin.math.abs

class  TabMainFragment : BaseVmFragment<HomeViewModel>(), TimePickerListener {

    companion object {
        /**
         * Attaches an empty arguments Bundle, so the fragment is created with no parameters.
         */
        fun newInstance(): TabMainFragment {
            val args = Bundle()
            val fragment = TabMainFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * One Timer lives as long as the fragment, and each countdown task is scheduled on it. It is
     * cancelled only in onDestroy, and after that it cannot schedule tasks again.
     */
    val timer: Timer = Timer()
    /**
     * Filled in onSubscribe of rxjavaCountTime and disposed in myCancel.
     */
    var countTimeDisposable: Disposable? = null
    /**
     * Holds the latest countdown task from timerCountTime, so myCancel can cancel that task
     * without cancelling the whole timer.
     */
    private var countTask: TimerTask? = null

    /**
     * Inflated once, on first access, with the activity's inflater and no parent. onCreateView
     * returns this root, and every later view lookup goes through it.
     */
    private val viewBinding by lazy {
        FragmentTabMainBinding.inflate(LayoutInflater.from(activity))
    }
    /**
     * Preferences file that stores the "after4Day" timestamp read in onCreateView and initView.
     */
    val sharedPreferencesHelper: SharedPreferencesHelper by lazy {
        SharedPreferencesHelper(requireContext(), "umeng")
    }
    val wxUtil by lazy {
        WXUtil(requireContext())
    }
    /**
     * Adapter for the bottom list, using the huodong_item row layout. The observer refills it from
     * homeAllBannerList with setNewInstance, and its row clicks go to go2BannerInfo.
     */
    private val mBottomBannerAdapter by lazy {
        TabMainFragmentBottomBannerAdapter(
            this@TabMainFragment,
            R.layout.huodong_item
        )
    }
    /**
     * Holds the last study-data block passed to setDesignData, including null when the response
     * has none.
     */
    private var pDesignDataDO: DesignDataDOBean? = null
    /**
     * Captured once when the fragment is constructed. It is the picker's default date and the base
     * year for its range.
     */
    private val startDate = Calendar.getInstance()
    /**
     * Set to true from inside the running timer task and set back to false by myCancel.
     * setSpikeTrainingCamp checks it so that a refresh does not schedule a second task.
     */
    private var timeRuning = false

    /**
     * The popup is created lazily in year-month-day mode, with years from the current year up to
     * 20 years later. This fragment is its listener.
     */
    private val mTimePickerPopup by lazy {
        val nowYear = startDate.get(Calendar.YEAR)
        CTimePickerPopup(requireContext())
            .setMode(CTimePickerPopup.Mode.YMD)
            .setDefaultDate(startDate)
            .setYearRange(nowYear, nowYear + 20)
            .setTimePickerListener(this@TabMainFragment)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_tab_main
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The stored default of 0L means the key was never written. On first creation the value
        // from TimeUtils.beforeAfterDateTimes(4) is saved, and later creations keep that first
        // value. The cast is needed because getSharedPreference returns an untyped value.
        val after4Day = sharedPreferencesHelper.getSharedPreference("after4Day", 0L)
        if (0L == after4Day as Long) {
            val beforeAfterDateTimes = TimeUtils.beforeAfterDateTimes(4)
            sharedPreferencesHelper.put("after4Day", beforeAfterDateTimes)
        }

        return viewBinding.root
    }

    override fun initView(rootView: View) {
        // Sets up the refresh header at a height of 60.
        viewBinding.refreshlayout.setRefreshHeader(CustomHeader(viewBinding.refreshlayout.context))
        viewBinding.refreshlayout.setHeaderHeight(60f)

        viewBinding.refreshlayout.setRefreshFooter(
            CustomFooter(
                requireContext(),
                object : CustomFooter.FooterCallBack {
                    // Both the pulling and releasing callbacks pass half the drag offset to the
                    // footer view as the "pulling" state. For example, an offset of 120 becomes
                    // 60.
                    override fun onPulling(offset: Float) {
                        viewBinding.footer.setNumberState(
                            "main",
                            "pulling",
                            offset / 2f
                        )
                    }

                    override fun onReleasing(offset: Float) {
                        viewBinding.footer.setNumberState(
                            "main",
                            "pulling",
                            offset / 2f
                        )
                    }

                })
        )
        // Load-more is enabled, but auto load-more is off, so the footer only reacts to a manual
        // drag.
        viewBinding.refreshlayout.setEnableLoadMore(true)
        viewBinding.refreshlayout.setEnableAutoLoadMore(false)
        // A pull-to-refresh reloads the home data without the loading indicator. The observer or
        // errorData then ends the refresh.
        viewBinding.refreshlayout.setOnRefreshListener {
            getData(false)
        }
        viewBinding.refreshlayout.setFooterMaxDragRate(2.5f)
        viewBinding.refreshlayout.setFooterTriggerRate(3f)
        // Each row click in the bottom list casts its item to BannerBean and follows the same
        // routing as the top banner.
        viewBinding.rvBanner.layoutManager = ScrollLinearLayoutManager(this.activity)

        viewBinding.rvBanner.adapter = mBottomBannerAdapter.apply {
            setOnItemClickListener { adapter, view, position -> go2BannerInfo(getItem(position) as BannerBean) }
        }

        // The value is read again as the deadline set in onCreateView. The as? cast skips the
        // version check when the host is not a BaseVmActivity.
        val after4Day = sharedPreferencesHelper.getSharedPreference("after4Day", 0L) as Long

        (this.activity as? BaseVmActivity<*>)?.checkVersion {
            if (after4Day < TimeUtils.currentDateTimes()) {
                // the stored four-day mark has passed
            }
        }
        viewBinding.bannerMainDepth.apply {
            // A tap on a banner page is passed to go2BannerInfo, and each page loads its imageUrl
            // center-cropped with Glide.
            setDelegate { banner, view, o, i ->
                go2BannerInfo(o as BannerBean)
            }
            setAdapter(BGABanner.Adapter<ImageView, BannerBean> { banner, view, bean, i ->
                Glide.with(this@apply).load(bean?.imageUrl).centerCrop().into(view)
            })
            // The custom outline provider together with clipToOutline clips the banner to that
            // outline.
            outlineProvider = BannerOutlineProvider()
            clipToOutline = true
        }
    }

    override fun initData() {
        // First load of the home data, without the loading indicator.
        getData(false)
    }

    override fun initLister() {
        // Opens the dictionary home screen with no login check, unlike most of the other entries
        // below.
        viewBinding.llChaci.setOnClickListener {
            startActivity(Intent(activity, ChaCiHomeActivity::class.java))
        }
        viewBinding.tvFuxi.setOnClickListener {
            //复习
            if (MyCacheUtil.alreadyLogin()) {
                startActivity(Intent(requireContext(), ReviewActivity::class.java))
            } else {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            }

        }
        viewBinding.llCych.setOnClickListener {
            //常用词汇
            if (MyCacheUtil.alreadyLogin()) {
                startActivity(Intent(requireContext(), WordBooksActivity::class.java))
            } else {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            }

        }
        viewBinding.llScb.setOnClickListener {
            //日常用语
            if (MyCacheUtil.alreadyLogin()) {
                startActivity(Intent(activity, RiChangYongYuActivity::class.java))
            } else {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            }
        }
        viewBinding.llJingting.setOnClickListener {
            //精听
            if (MyCacheUtil.alreadyLogin()) {
                startActivity(Intent(requireContext(), ListenCarefullyActivity::class.java))
            } else {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            }
        }
        viewBinding.llFirstClass.setOnClickListener {
            if (MyCacheUtil.alreadyLogin()) {
                val intent = Intent(activity, FullWebBViewActivity::class.java)
                // Opens the full-screen web page for the first lesson, with share turned on and
                // the "white" flag set.
                intent.putExtra("title", "韩语入门第一课")
                intent.putExtra("url", "https://lessons.example/h5/firstlesson.html")
                intent.putExtra("showShare", true)
                intent.putExtra("white", true)
                startActivity(intent)
            } else {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            }
        }
        viewBinding.llSsy.setOnClickListener {
            //四选一
            if (MyCacheUtil.alreadyLogin()) {
                startActivity(
                    Intent(
                        requireActivity(),
                        CompletionTestActivity::class.java
                    )
                )
            } else {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            }
        }
        viewBinding.llYuanfu.setOnClickListener {
            //原辅音
            if (MyCacheUtil.alreadyLogin()) {
                startActivity(Intent(requireContext(), YuanFuYinBiaoActivity::class.java))
            } else {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            }
        }
        viewBinding.tvXinxue.setOnClickListener {
            if (MyCacheUtil.alreadyLogin()) {
                startActivity(Intent(requireContext(), XueXiLieBiaoActivity::class.java))
            } else {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            }
        }
        viewBinding.llAllDesigndata.setOnClickListener {
            if (MyCacheUtil.alreadyLogin()) {
                startActivity(Intent(requireContext(), MaodianStudyDataActivity::class.java))
            } else {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            }
        }
        // Opens the same screen as llAllDesigndata, but starts it from the activity.
        // ActivityNotFoundException and NullPointerException are caught and ignored, so a failed
        // start does nothing.
        viewBinding.llData.setOnClickListener {
            if (MyCacheUtil.alreadyLogin()) {
                try {
                    requireActivity().startActivity(
                        Intent(
                            requireActivity(),
                            MaodianStudyDataActivity::class.java
                        )
                    )
                } catch (e: ActivityNotFoundException) {

                } catch (e: NullPointerException) {

                }
            } else {
                startActivity(Intent(this.context, LoginActivity::class.java))
            }
        }

        viewBinding.llTime.setOnClickListener {
        }

        //*** float *** start
        //点击浮夜广告的数据
        viewBinding.root.findViewById<ImageView>(R.id.ivContentImg).setOnClickListener {
            // The floating ad image opens the gift screen for a logged-in user.
            if (MyCacheUtil.alreadyLogin()) {
                startActivity(Intent(activity, LiWuActivity::class.java))
            } else {
                startActivity(Intent(activity, LoginActivity::class.java))
            }
        }
        //关闭浮夜广告
        viewBinding.root.findViewById<ImageView>(R.id.ivClose).click {
            // Hides the floating layout only until the view is created again, because nothing is
            // stored.
            viewBinding.root.findViewById<View>(R.id.myFloatLayout).setVisible(false)
        }
        //*** float *** end

        mViewModel.homeResp.observe(this) {
            // Observed with the fragment as lifecycle owner. Each response first ends the refresh
            // as a success, then rebinds every section in turn.
            viewBinding.refreshlayout.finishRefresh(true)

            // The day count is shown as one view per digit.
            setTOPIKday(it.target.days)
            // Reviewed count is the primary progress and learned count is the secondary progress
            // of the same bar.
            viewBinding.pbContentTime.progress = it.reviewedQuantity  //复习的进度
            viewBinding.pbContentTime.secondaryProgress = it.learnedQuantity  //新学的进度

            // An empty title leaves the previous title on screen.
            if (!TextUtils.isEmpty(it.title)) {
                viewBinding.tvCTitle.text = it.title            //计划学习标题
            }

            bindFunCultureAndfunLearning(it.funCultureClass, it.funLearning)
            //刷新banner
            setBannerData(it.bannerList)
            //刷新尖刀集训
            setSpikeTrainingCamp(it.spikeTrainingCampVo)
            //刷新猫点学习资料
            setDesignData(it.designDataDO)
            //刷新猫点话题
            mBottomBannerAdapter.setNewInstance(it.homeAllBannerList)
        }

        viewBinding.llHuanyihuang.setOnClickListener {
            // Asks for a new pair of culture and learning cards and rebinds both on success. On
            // failure the current cards stay as they are.
            mViewModel.changeBatch(object : MyHttpCallBack<QuWeiResp> {
                override fun onSuccess(result: QuWeiResp, msg: String) {
                    bindFunCultureAndfunLearning(result.funCultureClass, result.funLearning)
                }

                override fun onFail(error: String?) {
                }
            })
        }
    }

    /**
     * 设置拓福日数据
     */
    @SuppressLint("InflateParams")
    private fun setTOPIKday(days: Int) {
        // Rebuilds the row with one inflated TextView per decimal digit. For example, 123 gives
        // "1", "2" and "3". A value of 0 or less leaves the previous digits in place.
        if (days > 0) {
            viewBinding.llTopik.removeAllViews()
            val tDay = days.toString()
            for ((index: Int, t: Char) in tDay.withIndex()) {
                val link =
                    LayoutInflater.from(activity)
                        .inflate(R.layout.topik_text, viewBinding.llTopik, false) as TextView
                link.text = t.toString()
                viewBinding.llTopik.addView(link)
            }
        }
    }


    private fun go2BannerInfo(pBean: BannerBean) {
        // Routing by url. An empty url opens PromotionActivity when the title contains the marker,
        // and otherwise jumps to WeChat with cardId. The url "vote" does nothing. Any other url
        // opens BaseWebActivity with the title, url, button text, id and cardId.
        if (pBean.url == "") {
            if (pBean.title.contains("种草")) {
                //种草规则
                startActivity(Intent(activity, PromotionActivity::class.java))
            } else {
                wxUtil.jump2WX(pBean.cardId)
            }
        } else if ("vote" != pBean.url) {
            val intent = Intent(activity, BaseWebActivity::class.java)
            intent.putExtra("title", pBean.title)
            intent.putExtra("url", pBean.url)
            intent.putExtra("ButtonText", pBean.buttonCopywriting)
            intent.putExtra("id", pBean.id)
            intent.putExtra("cardId", pBean.cardId)

            startActivity(intent)
        }
    }

    //绑定文化的数据
    private fun bindFunCultureAndfunLearning(
        beanFunCultureClass: FunCultureClass,
        funLearning: FunCultureClass,
    ) {
        // Each bind resets the click listeners so they capture the beans just passed in, so after
        // a change of batch the cards open the new items.
        viewBinding.ivCoverA.loadImg(requireContext(), beanFunCultureClass.videoImg)
        viewBinding.tvTitleA.text = beanFunCultureClass.title
        beanFunCultureClass.avatar?.let {
            // Avatars and the view count are set only when exactly three avatars arrive. Otherwise
            // the previous avatars and count stay.
            if (3 == it.size) {
                viewBinding.ivItemA.loadCircleImg(requireContext(), it[0])
                viewBinding.ivItemB.loadCircleImg(requireContext(), it[1])
                viewBinding.ivItemC.loadCircleImg(requireContext(), it[2])
                // The play count goes through amountConversion, and the "watching" suffix is
                // appended.
                viewBinding.tvNumGet.text =
                    MyNumberUtils.amountConversion(beanFunCultureClass.playVolume) + "人观看"
            }
        }

        viewBinding.llA.setOnClickListener {
            val intent = Intent(activity, InterestClassActivity::class.java)
            intent.putExtra("id", beanFunCultureClass.id)
            startActivity(intent)
        }

        viewBinding.ivCoverB.loadImg(requireContext(), funLearning.videoImg)
        viewBinding.tvTitleB.text = funLearning.title
        funLearning.avatar?.let {
            if (3 == it.size) {
                viewBinding.ivItemAB.loadCircleImg(requireContext(), it[0])
                viewBinding.ivItemBB.loadCircleImg(requireContext(), it[1])
                viewBinding.ivItemCB.loadCircleImg(requireContext(), it[2])
                viewBinding.tvNumGetB.text =
                    MyNumberUtils.amountConversion(funLearning.playVolume) + "人观看"
            }
        }
        viewBinding.llB.setOnClickListener {
            val intent = Intent(activity, InterestClassActivity::class.java)
            intent.putExtra("id", funLearning.id)
            startActivity(intent)
        }

        //全部文化课
        viewBinding.interestClassCardViewTitle.setOnClickListener {
            val intent = Intent(activity, InterestClassActivity::class.java)
            // Passes -1 in place of a real class id.
            intent.putExtra("id", -1)
            startActivity(intent)
        }
    }

    private fun setBannerData(pbannerList: List<BannerBean>) {
        // Autoplay is on only when there is more than one page. For example, a single banner stays
        // still. The null argument means no tip texts are shown.
        viewBinding.bannerMainDepth.setAutoPlayAble(pbannerList.size > 1)
        viewBinding.bannerMainDepth.setData(pbannerList, null)
    }


    /**
     * 尖刀集训的数据
     */
    private fun setSpikeTrainingCamp(spikeTrainingCampVo: SpikeTrainingCampVo?) {
        // A null value hides the whole training-camp section, and a non-null value shows it again.
        spikeTrainingCampVo?.let {
            viewBinding.llTrainingCamp.setVisible(true)

            if (!TextUtils.isEmpty(it.title)) {
                viewBinding.tvXlytitle.text = it.title               //顶部标题
            }
            // Falls back to the joinnow string when the server gives no button text.
            viewBinding.tvJoinnow.text =
                if (TextUtils.isEmpty(it.buttonCopywriting)) resources.getString(
                    R.string.joinnow
                ) else it.buttonCopywriting   //按钮文案
            //倒计时
            try {
                // The join-count text is filled with a fixed word, not a number.
                viewBinding.tvJoinCount.text = String.format(getString(R.string.joincount), "多")
                val currentTimeMillis = System.currentTimeMillis()
                //完结时间戳
                val diffTime = it.countdownTimestamp - currentTimeMillis
                if (diffTime > 0 && !timeRuning) {
                    startTrainingcampTime(diffTime)
                }
                it.avatar?.let { piavatar ->
                    if (piavatar.isNotEmpty() && piavatar.size == 3) {
                        viewBinding.ivA.loadCircleImg(requireActivity(), piavatar[0])
                        viewBinding.ivB.loadCircleImg(requireActivity(), piavatar[1])
                        viewBinding.ivC.loadCircleImg(requireActivity(), piavatar[2])
                    }
                }
                it.imageUrl.let { pimg ->
                    viewBinding.sIv.loadImg(requireActivity(), pimg)
                }

                // With no url the tap jumps to WeChat with no card id. Otherwise it opens the
                // training-camp web page with its action button turned on.
                viewBinding.spikeTrainingCampVo.setOnClickListener { pv ->
                    if (TextUtils.isEmpty(it.url)) {
                        wxUtil.jump2WX()
                    } else {
                        val startWebIntent = Intent(
                            this.context,
                            BaseWebActivity::class.java
                        )
                        startWebIntent.putExtra("url", it.url)
                        startWebIntent.putExtra(
                            "title",
                            getString(R.string.trainingcamp)
                        )

                        startWebIntent.putExtra("showButton", true)
                        startWebIntent.putExtra("ButtonText", it.buttonCopywriting)
                        startActivity(startWebIntent)
                    }
                }
            } catch (e: Exception) {

            }
        } ?: kotlin.run {
            viewBinding.llTrainingCamp.setVisible(false)
        }
    }


    private fun setDesignData(designDataDO: DesignDataDOBean?) {
        // Saves the value before binding. A null value leaves the five study-data slots showing
        // their previous content.
        pDesignDataDO = designDataDO
        designDataDO?.let {
            if (!TextUtils.isEmpty(it.title)) {
                viewBinding.tvDesigndataTitle.text = it.title  //标题
            }

            // Each of the five slots loads its image with corners rounded by getDp(8), then sets
            // its caption.
            viewBinding.shImgOne.loadImgRoundedCorners(
                requireActivity(),
                it.imgOne,
                getDp(8)
            )
            viewBinding.textOne.text = it.textOne     //文字

            viewBinding.shImgTwo.loadImgRoundedCorners(
                requireActivity(),
                it.imgTwo,
                getDp(8)
            )
            viewBinding.textTwo.text = it.textTwo

            viewBinding.shImgThree.loadImgRoundedCorners(
                requireActivity(),
                it.imgThree,
                getDp(8)
            )
            viewBinding.textThree.text = it.textThree

            viewBinding.shImgFour.loadImgRoundedCorners(
                requireActivity(),
                it.imgFour,
                getDp(8)
            )
            viewBinding.textFour.text = it.textFour

            viewBinding.shImgFive.loadImgRoundedCorners(
                requireActivity(),
                it.imgFive,
                getDp(8)
            )
            viewBinding.textFive.text = it.textFive
        }
    }

    override fun errorData(it: ErrorResultBean?) {
        // Ends the pull-to-refresh as failed before the base class handles the error.
        viewBinding.refreshlayout.finishRefresh(false)
        super.errorData(it)
    }

    private fun getData(showLoading: Boolean) {
        // Every home load goes through here, and showLoading decides whether the view model shows
        // a loading indicator.
        mViewModel.getHome(showLoading)
    }

    override fun onCancel() {
    }

    override fun onTimeChanged(date: Date?) {
    }

    override fun onTimeConfirm(date: Date?, view: View?) {
    }

    private fun startTrainingcampTime(timelong: Long) {
        timerCountTime(timelong)
    }

    /**
     * The task changes the captured timeLong on the timer thread, starting with no delay and then
     * every 1000 ms. A start of 3500 shows 2500, 1500 and 500, and the next tick reaches -500 and
     * calls myCancel. Any exception also calls myCancel.
     */
    private fun timerCountTime(timelong: Long) {
        var timeLong = timelong
        val task: TimerTask = object : TimerTask() {
            override fun run() {
                //每次需要执行的代码放到这里面。
                try {
                    timeRuning = true
                    timeLong -= 1000
                    if (timeLong > 0) {
                        // The views are updated on the main thread. When the fragment has no
                        // activity, that tick shows nothing.
                        activity?.runOnUiThread {
                            TimeUtils.liveDescCountTime(
                                timeLong,
                                viewBinding.tvTian,
                                viewBinding.tvShi,
                                viewBinding.tvFen,
                                viewBinding.tvMiao
                            )
                        }
                    } else {
                        myCancel()
                    }
                } catch (e: java.lang.Exception) {
                    myCancel()
                }
            }
        }
        // Stored before scheduling so that myCancel can cancel this task.
        countTask = task
        timer.schedule(task, 0, 1000)
    }

    private fun rxjavaCountTime(timelong: Long) {
        val ip = timelong
        // Clears any earlier subscription before a new one is stored in onSubscribe; this also
        // cancels the Timer task.
        myCancel()
        // Emits 0, 1, 2 and so on every millisecond, for timelong items. onNext shows abs(aLong -
        // timelong) as the time left. For example, with 5000 the first item shows 5000 and the
        // last shows 1.
        Observable.interval(1, TimeUnit.MILLISECONDS) //每毫秒计数一次
            .take(timelong) //设置总时间
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    countTimeDisposable = d
                }

                override fun onNext(aLong: Long) {
                    try {
                        TimeUtils.liveDescCountTime(
                            abs(aLong - ip),
                            viewBinding.tvTian,
                            viewBinding.tvShi,
                            viewBinding.tvFen,
                            viewBinding.tvMiao
                        )
                    } catch (e: java.lang.Exception) {

                    }
                }

                override fun onComplete() {}
                override fun onError(e: Throwable) {}
            })
    }

    /**
     * Disposes the RxJava subscription only if it is still live, clears timeRuning so a later
     * response may start a countdown, and cancels the countdown task, keeping the shared Timer.
     */
    private fun myCancel() {
        countTimeDisposable?.apply {
            val d: Disposable? = if (isDisposed) {
                null
            } else {
                countTimeDisposable
            }
            d?.dispose()
        }
        timeRuning = false
        countTask?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown first, then cancels the shared timer, which cannot schedule tasks
        // again after this.
        myCancel()
        timer.cancel()
    }
}
