/*
 * Shows the signed-in user's profile header and study counters, and sends each tap either to the
 * login screen or to a feature screen. User data reaches the screen by three routes: the
 * SettingViewModel's userInfoBean result after getUserInfo, a sticky DataBus channel, and the
 * cached MyCacheUtil.userInfo. Each route ends in initUser, which redraws the header. The
 * classroom row llKt appears only after a user with a userId is seen and the server's inside()
 * answer allows it. Both version rows share one versionData observer, and the isEncourage flag set
 * just before getVersionInfo decides how that observer treats the result.
 */
package com.talrevo.korean.ui.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseVmActivity
import com.talrevo.korean.base.BaseVmFragment
import com.talrevo.korean.base.ErrorResultBean
import com.talrevo.korean.bean.GetJopUrlBean
import com.talrevo.korean.bean.UserInfoBean
import com.talrevo.korean.bean.VersionBean
import com.talrevo.korean.databinding.FragmentMeBinding
import com.talrevo.korean.network.ApiService
import com.talrevo.korean.network.RetrofitManager
import com.talrevo.korean.ui.page.AboutUsActivity
import com.talrevo.korean.ui.page.AppListActivity
import com.talrevo.korean.ui.page.CompletionTestActivity
import com.talrevo.korean.ui.page.FullWebViewActivity
import com.talrevo.korean.ui.page.HuodongListActivity
import com.talrevo.korean.ui.page.LoginActivity
import com.talrevo.korean.ui.page.MaodianStudyDataActivity
import com.talrevo.korean.ui.page.MyHelpActivity
import com.talrevo.korean.ui.page.PersonalEditorActivity
import com.talrevo.korean.ui.page.PromotionActivity
import com.talrevo.korean.ui.page.QuestionnaireMainActivity
import com.talrevo.korean.ui.page.SettingActivity
import com.talrevo.korean.ui.viewmodel.SettingViewModel
import com.talrevo.korean.utils.AppStoreUtils
import com.talrevo.korean.utils.DataBus
import com.talrevo.korean.utils.Logger
import com.talrevo.korean.utils.MyCacheUtil
import com.talrevo.korean.utils.WXUtil
import com.talrevo.korean.utils.init
import com.talrevo.korean.utils.setVisible
import com.permissionx.guolindev.PermissionX

class MeFragment : BaseVmFragment<SettingViewModel>(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set to true each time a signed-in user taps the classroom row.
     */
    var clickKt = false
    /**
     * Chooses how the next versionData result is handled: true after the rating row, false after
     * the version row. It must be set before getVersionInfo is called, because both rows feed the
     * same observer.
     */
    private var isEncourage = false
    /**
     * Set true after onResume loads data, and cleared again on destroy and on a load error.
     */
    private var isLoaded = false
    /**
     * Inflated lazily from the host activity with no parent, so the first access must happen while
     * the fragment is attached.
     */
    private val viewBinding: FragmentMeBinding by lazy {
        FragmentMeBinding.inflate(
            LayoutInflater.from(
                activity
            )
        )
    }
    /**
     * Built on first use with requireContext, which throws if the fragment is detached at that
     * moment.
     */
    private val wxUtil: WXUtil by lazy {
        WXUtil(
            requireContext()
        )
    }
    private val mService: ApiService by lazy {
        RetrofitManager.getInstance().create()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_me
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is lazy, so every call of onCreateView returns the same root view.
        return viewBinding.root
    }

    override fun initView(rootView: View) {
        val refreshlayout = viewBinding.refreshlayout
        refreshlayout.init()
        // 发布更新时需要修改
        viewBinding.tvVersionName.text = "1.3.6"
    }

    override fun initData() {
        initUserData()
    }

    /**
     * An empty cached userId counts as signed out, so the tap opens login instead of profile
     * editing.
     */
    private fun go2PersonalEditorActivity() {
        if (MyCacheUtil.userInfo.userId.isNotEmpty()) {
            startActivity(Intent(requireActivity(), PersonalEditorActivity::class.java))
        } else {
            startActivity(Intent(requireActivity(), LoginActivity::class.java))
        }
    }

    /**
     * When show is true, inside() runs through the host activity's checkVersion with a success
     * block and a failure block. The row is visible only when the code is 200 and the data flag is
     * true, and it is hidden for any other code, on failure, or when show is false. If the host is
     * not a BaseVmActivity, nothing runs and the row keeps its current visibility.
     */
    fun showKt(show: Boolean) {
        if (show) {
            (activity as? BaseVmActivity<*>)?.checkVersion({
                val result = mService.inside()
                if (result.code == 200) {
                    setVisible(viewBinding.llKt, result.data)
                } else {
                    setVisible(viewBinding.llKt, false)
                }
            }, {
                setVisible(viewBinding.llKt, false)
            })
        } else {
            setVisible(viewBinding.llKt, false)
        }
    }

    @SuppressLint("HandlerLeak")
    override fun initLister() {
        viewBinding.refreshlayout.setOnRefreshListener(this)
        viewBinding.llXj.setOnClickListener {
            // An empty or null token sends the user to login. Otherwise the raw token is appended
            // to the page address as a query value and the page opens in the full-screen web view.
            val token = MyCacheUtil.token
            if (TextUtils.isEmpty(
                    token
                )
            ) {
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            } else {
                val intent1 = Intent(requireActivity(), FullWebViewActivity::class.java)
                intent1.putExtra("title", "学籍管理")
                intent1.putExtra("extDlg", 1)
                intent1.putExtra(
                    "url",
                    "https://app.example/h5/korean/student-management/index.html?token=" + token
                )
                startActivity(intent1)
            }
        }
        viewBinding.llCsj.setOnClickListener {
            if (TextUtils.isEmpty(MyCacheUtil.token)) {
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            } else {
                startActivity(Intent(requireActivity(), QuestionnaireMainActivity::class.java))
            }
        }
        // Signed-in taps only request the job URL here; the page is opened later by the
        // mGetJopUrlBean observer below.
        viewBinding.llKt.setOnClickListener {
            if (MyCacheUtil.alreadyLogin()) {
                clickKt = true
                mViewModel.getJopUrl()
            } else {
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            }
        }
        // Every emitted bean first asks for the microphone permission, showing the reason dialog
        // before the system prompt. The classroom opens only when all requested permissions are
        // granted; otherwise a toast warns that the mic feature will suffer.
        mViewModel.mGetJopUrlBean.observe(this) { bean: GetJopUrlBean ->
            PermissionX.init(this)
                .permissions(Manifest.permission.RECORD_AUDIO)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(
                        deniedList,
                        "将申请访问您的麦克风权限，用于上课使用",
                        "确定"
                    )
                }
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        goKt(bean.url, bean.token)
                    } else {
                        Toast.makeText(
                            activity,
                            "麦克风权限被拒绝将影响到连麦功能的使用",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }
        }
        viewBinding.ivSsy.setOnClickListener {
            if (MyCacheUtil.alreadyLogin()) {
                startActivity(Intent(requireActivity(), CompletionTestActivity::class.java))
            } else {
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            }
        }
        viewBinding.ivZhongcao.setOnClickListener {
            if (MyCacheUtil.alreadyLogin()) {
                startActivity(Intent(requireActivity(), PromotionActivity::class.java))
            } else {
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            }
        }
        // Sticky delivery means a value posted before this observer registered still arrives, so
        // the header and the classroom row catch up with the latest published user.
        DataBus.with<UserInfoBean>("UserInfoBean").observerSticky(this, true) {
            initUser(it)
            Logger.e("mViewModel.userInfoBean->3" + MyCacheUtil.userInfo)
            showKt(!TextUtils.isEmpty(it.userId))
        }
        viewBinding.ivHdlist.setOnClickListener { startActivity(Intent(activity, HuodongListActivity::class.java)) }
        viewBinding.ivXxzl.setOnClickListener {
            if (MyCacheUtil.alreadyLogin()) {
                startActivity(Intent(activity, MaodianStudyDataActivity::class.java))
            } else {
                startActivity(
                    Intent(
                        requireActivity(),
                        LoginActivity::class.java
                    )
                )
            }
        }

        // Clearing isEncourage routes the coming result to the update check instead of the rating
        // prompt.
        viewBinding.llVersion.setOnClickListener {
            isEncourage = false
            mViewModel.getVersionInfo()
        }
        viewBinding.ivNickname.setOnClickListener { go2PersonalEditorActivity() }
        viewBinding.ivHead.setOnClickListener { go2PersonalEditorActivity() }
        mViewModel.versionData
            .observe(this) { bean: VersionBean ->
                val versionName: String = bean.versionName
                // Only the digits are kept and read as one integer, so "1.3.6" becomes 136. A
                // versionName that yields no readable number becomes 0.
                val newVersion: Int = versionName.filter { it.isDigit() }.toIntOrNull() ?: 0
                // In rating mode the toast asks for a review, and the store opens when a store
                // intent exists and the digit-only value differs from 100. Returning from the
                // lambda skips the update check below.
                if (isEncourage) {
                    ToastUtils.showShort("觉得好用的话，请去应用市场给个评价！")
                    val storeIntent = AppStoreUtils.getAppStoreIntent()
                    if (newVersion != 100 && storeIntent != null) {
                        startActivity(storeIntent)
                    }
                    return@observe
                } else {
                    ToastUtils.showShort("当前版本为1.3.6")
                }
                // An update opens the store only when the server's version is strictly newer than
                // the local one, compared part by part.
                if (isNewerVersion(versionName, "1.3.6")) {
                    if (AppStoreUtils.getAppStoreIntent() != null) {
                        startActivity(AppStoreUtils.getAppStoreIntent())
                    }
                }
            }
        viewBinding.encourage.setOnClickListener {
            isEncourage = true
            mViewModel.getVersionInfo()
        }

        viewBinding.llMoreApp.setOnClickListener { startActivity(Intent(requireContext(), AppListActivity::class.java)) }
        viewBinding.llAboutUs.setOnClickListener { startActivity(Intent(requireContext(), AboutUsActivity::class.java)) }
        //分享朋友圈
        viewBinding.llShare.setOnClickListener { wxUtil.shareH5toWx() }
        //反馈建议
        viewBinding.llFankui.setOnClickListener { startActivity(Intent(requireContext(), MyHelpActivity::class.java)) }
        //设置
        viewBinding.ivSetting.setOnClickListener { startActivity(Intent(requireContext(), SettingActivity::class.java)) }
        // Each server result stops the refresh spinner and redraws the header and the classroom
        // row. The student-records row shows only when the user is signed in and studentType is
        // exactly "1"; every other case hides it.
        mViewModel.userInfoBean.observe(this) { bean: UserInfoBean ->
            viewBinding.refreshlayout.isRefreshing = false
            initUser(bean)
            showKt(!TextUtils.isEmpty(bean.userId))
            if (MyCacheUtil.alreadyLogin()) { //已登录
                if (bean.studentType == "1") { //是否在读学生
                    viewBinding.llXj.visibility = View.VISIBLE
                } else {
                    viewBinding.llXj.visibility = View.GONE
                }
            } else {
                viewBinding.llXj.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A fragment hidden with hide() skips reloading on resume.
        if (!isHidden) {
            doLoadData()
            isLoaded = true
            showKt(MyCacheUtil.alreadyLogin())
        }
    }

    /**
     * 获取个人信息
     */
    private fun doLoadData() {
        // Signed in: pull-to-refresh is enabled and the server fetch is started, and its result
        // arrives in the userInfoBean observer. Signed out: pull-to-refresh is disabled and the
        // header is drawn from the cache, which shows the placeholder state when the userId is
        // empty.
        Logger.e("mViewModel.userInfoBean->2" + MyCacheUtil.userInfo)
        if (MyCacheUtil.alreadyLogin()) {
            viewBinding.refreshlayout.isEnabled = true
            mViewModel.getUserInfo()
        } else {
            viewBinding.refreshlayout.isEnabled = false
            initUser(MyCacheUtil.userInfo)
        }
    }

    /**
     * Draws the cached user at once so the header is filled before any server answer.
     */
    private fun initUserData() {
        initUser(MyCacheUtil.userInfo)
    }

    /**
     * 课堂 url 跳转
     */
    private fun goKt(videoUrl: String, token: String) {
        // The token joins with "&" when the URL already has a query and with "?" otherwise, so
        // "room?id=5" becomes "room?id=5&token=T" and "room" becomes "room?token=T". The token is
        // not encoded.
        val url = if (videoUrl.contains("?")) "$videoUrl&token=$token" else "$videoUrl?token=$token"
        val intent = Intent(activity, FullWebViewActivity::class.java)
            .putExtra("title", "示例课堂")
            .putExtra("extDlg", 1)
            .putExtra("url", url)
        startActivity(intent)
    }

    private fun isNewerVersion(server: String, local: String): Boolean {
        // Each dot-separated part keeps only its leading digits, and a part with none becomes 0;
        // "6-beta" reads as 6.
        val a = server.split('.').map { p -> p.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
        val b = local.split('.').map { p -> p.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
        // The shorter list counts as padded with zeros and the first differing part decides.
        // "1.10" against "1.3.6" is newer because 10 > 3, while "1.3" against "1.3.0" is equal, so
        // the method returns false.
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return x > y
        }
        return false
    }

    @SuppressLint("SetTextI18n")
    private fun initUser(bean: UserInfoBean) {
        // An empty userId means the signed-out view: a login prompt, zero counters and the
        // launcher icon. A signed-in user without an avatar URL also gets the launcher icon.
        if (bean.userId.isNotEmpty()) {
            if (bean.avatar.isNotEmpty()) Glide.with(this).load(bean.avatar)
                .into(viewBinding.ivHead) else Glide.with(this)
                .load(R.mipmap.ic_launcher)
                .into(viewBinding.ivHead)
            viewBinding.ivNickname.setText(bean.nickName)

            viewBinding.tvLearnedQuantity.text = bean.learnedQuantity.toString()
            viewBinding.tvReviewedQuantity.text = bean.reviewedQuantity.toString()
            viewBinding.tvStudyDays.text = bean.studyDays.toString()
        } else {
            viewBinding.ivNickname.setText("注册/登录")

            viewBinding.tvLearnedQuantity.text = "0"
            viewBinding.tvReviewedQuantity.text = "0"
            viewBinding.tvStudyDays.text = "0"
            Glide.with(this).load(R.mipmap.ic_launcher).into(viewBinding.ivHead)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onDestroy() {
        super.onDestroy()
        isLoaded = false
    }

    @SuppressLint("SetTextI18n")
    override fun errorData(it: ErrorResultBean?) {
        super.errorData(it)
        // Stops the spinner so that a failed pull-to-refresh does not keep spinning.
        isLoaded = false
        viewBinding.refreshlayout.isRefreshing = false
    }

    override fun onRefresh() {
        // Pull-to-refresh only fires while the layout is enabled, and doLoadData enables it only
        // for signed-in users.
        doLoadData()

    }

    companion object {
        /**
         * Attaches an empty argument bundle; nothing in this class reads arguments.
         */
        fun newInstance(): MeFragment {
            val args = Bundle()
            val fragment = MeFragment()
            fragment.arguments = args
            return fragment
        }
    }


}
