/*
 * Hosts the app's three main tabs in a pager that only the bottom radio group can move. At layout
 * time, if a locally stored flag shows setup has finished, it asks the server whether the user is
 * bound to a sales contact, binding the user first when no device OAID is known yet. It then asks
 * the view model for version info and the popup list. The observers on those results show a forced
 * or a once-only recommended update dialog, or retry a pending sales binding, and show an
 * advertising dialog that cycles through the popup entries across launches. Leaving takes two back
 * presses within two seconds.
 */
package com.talrevo.korean.ui.page

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.talrevo.korean.App
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseResult
import com.talrevo.korean.base.BaseVmActivity
import com.talrevo.korean.databinding.ActivityMainBinding
import com.talrevo.korean.network.ApiService
import com.talrevo.korean.network.QiNiuService
import com.talrevo.korean.network.QiNiuWrapper
import com.talrevo.korean.ui.adpater.MyViewPagerAdapter
import com.talrevo.korean.ui.customizeView.AdvertisingDialog
import com.talrevo.korean.ui.fragments.MeFragment
import com.talrevo.korean.ui.fragments.TabCourseFragment
import com.talrevo.korean.ui.fragments.TabMainFragment
import com.talrevo.korean.ui.viewmodel.MainViewModel
import com.talrevo.korean.utils.MyCacheUtil
import com.talrevo.korean.utils.SharedPreferencesHelper
import com.talrevo.korean.utils.WXUtil
import com.kongzue.dialogx.dialogs.CustomDialog
import kotlinx.coroutines.launch

class MainActivity : BaseVmActivity<MainViewModel>() {

    /**
     * Tab fragments in pager order: index 0 home, 1 course, 2 me, matching the indices checkTab
     * receives.
     */
    private val fragments = ArrayList<Fragment>()
    private val viewBinding: ActivityMainBinding by lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 until the first
     * press.
     */
    private var pressTime = 0L

    private val wxUtil: WXUtil by lazy { WXUtil(this) }
    lateinit var mMyViewPagerAdapter: MyViewPagerAdapter

    /**
     * Created on first use; finish() dismisses it if it is still showing.
     */
    internal val advertisingDialog: AdvertisingDialog by lazy { AdvertisingDialog(this) }

    // 获取 SharedPreferencesHelper 实例
    internal val sharedPreferencesHelper: SharedPreferencesHelper by lazy { SharedPreferencesHelper(this, "umeng") }

    /**
     * Does network work only when the stored "uminit" value is exactly "1"; with any other value
     * it just returns the root view.
     */
    override fun layoutView(): View {
        // 检查本地是否已成功初始化友盟（值为 "1"）
        val isUmengInitializedLocally = (sharedPreferencesHelper.getSharedPreference("uminit", "") == "1")

        if (isUmengInitializedLocally) {
            // With no OAID yet, the user is bound inside the getOAID callback before the binding
            // status is asked for, so the query runs after the OAID arrives.
            if (TextUtils.isEmpty(App.instance.mOaid)) {
                // mOaid 为空时，在 getOAID 回调中发起绑定查询
                App.instance.getOAID {
                    lifecycleScope.launch {
                        (application as App).bindUser()
                        val response = mService.isBindAddSales()
                        // The server's answer is kept on App for other screens to read.
                        App.bindAddSales = response.data


                    }

                }
                // Set right after the callback is registered, not inside it, and only on this
                // branch where the OAID was empty.
                App.mQiNiuService = QiNiuService(QiNiuWrapper.sharedWrapper())
            } else {
                // App.instance.mOaid 不为空，直接查询绑定状态
                lifecycleScope.launch {
                    // The OAID is already known, so bindUser is skipped and only the status is
                    // queried.
                    val response = mService.isBindAddSales()
                    App.bindAddSales = response.data

                }
            }
        }

        return viewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        //添加Fragment进集合
        mMyViewPagerAdapter = MyViewPagerAdapter(this, fragments)
        fragments.add(TabMainFragment.newInstance())
        fragments.add(TabCourseFragment.newInstance())
        fragments.add(MeFragment.newInstance())

        viewBinding.vpMain.run {
            adapter = mMyViewPagerAdapter
            // With a limit of 3, all three fragments stay alive while another tab is shown.
            offscreenPageLimit = fragments.size
            //禁止滑动
            isUserInputEnabled = false
        }

        // Home is selected at launch, matching pager index 0.
        viewBinding.rgBottom.check(R.id.tabHome)
    }

    override fun initData() {
        //请求接口

        lifecycleScope.launch {
            // Both requests run in order in one coroutine; their results arrive through verBean
            // and popList, which initLister observes.
            mViewModel.getVer()
            mViewModel.getPopList()

        }
    }


    override fun initLister() {
        //监听tab切换
        viewBinding.rgBottom.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.tabHome -> checkTab(0)
                R.id.tabInspiration -> checkTab(1)
                R.id.tabMe -> checkTab(2)
            }
        }

        //请求版本 主页返回的
        mViewModel.verBean.observe(this) { ver ->
            val enforcementVersion = if (ver.enforcementVersion.isEmpty()) "1.3.6" else ver.enforcementVersion

            // Each dotted part counts on its own: "1.3.6" becomes 1003006, "1.4" 1004000.
            val enforcementVersionInt = versionNumber(enforcementVersion)
            val currentVersion = versionNumber("1.3.6")

            // Example: server "1.4" gives 1004000, above the built-in 1003006, so the forced
            // dialog shows; an empty server value falls back to "1.3.6" and shows nothing.
            if (currentVersion < enforcementVersionInt) {
                // This dialog's cancel button finishes the activity, so the user cannot skip the
                // update.
                CustomDialog.show(OnBindUpdateDialog(ver, this))
            } else {
                val recommendVersion = if (ver.recommendVersion.isEmpty()) "1.3.6" else ver.recommendVersion

                val recommendVersionInt = versionNumber(recommendVersion)

                // The stored value is the last recommended version already shown, so a
                // recommendation appears once per server value. Example: stored 1004000, server
                // "1.4.0" gives 1004000 >= 1004000, so nothing is shown.
                if (
                Math.max(SPUtils.getInstance().getInt("recommendVersion"),
                    currentVersion
                ) >= recommendVersionInt) {

                    //如果请求完成后  录入推给推广人 没有成功 这里需要补录一次
                    lifecycleScope.launch {
                        // Reached only when no dialog is shown. Clearing the id and flag on
                        // success stops the call from repeating.
                        if (App.isBindAddSalesSuccess && App.addSalesId.isNotEmpty()) {
                            val response = mService.bindAddSales(id = App.addSalesId)
                            if (response.code == BaseResult.SUCCESS) {
                                App.addSalesId = ""
                                App.isBindAddSalesSuccess = false
                            }
                        }
                    }


                } else {

                    CustomDialog.show(OnBindUpdateDialog(ver, this))
                    // Saved after showing. Example: server "1.3.8" gives 1003008 > max(stored 0,
                    // 1003006), so the dialog shows once and 1003008 is stored.
                    SPUtils.getInstance().put("recommendVersion", recommendVersionInt)

                }
            }
        }

        //获取广告配置情况
        mViewModel.popList.observe(this) { popList ->
            if (popList.isNotEmpty()) {
                // Saved index of the popup entry to show on this launch.
                var position = MyCacheUtil.getDialogIndex()
                // An out-of-range saved index shows the first entry and saves the index 1.
                val bean = if (position >= popList.size) {

                    popList[0]

                } else {
                    popList[position]
                }

                //获取弹窗的图片链接 解码 设置到显示的view中
                Glide.with(mContext)
                    .load(bean.imageUrl)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // The load can finish after the activity starts closing, so no toast
                            // is shown then.
                            if (!isDestroyed && !isFinishing) {
                                showToast(R.string.content_error)
                            }
                            // Returning false lets Glide go on with its usual failure handling on
                            // the target.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide put the drawable into the dialog's image
                            // view.
                            return false
                        }

                    })
                    .into(advertisingDialog.view.imageView)

                // An entry with a link opens it in the web page, passing its title, button text
                // and card id. An entry without one hands the card id to wxUtil.jump2WX instead.
                if (bean.url != "") {
                    advertisingDialog.view.setOnClickListener {
                        val intent = Intent(this@MainActivity, BaseWebActivity::class.java)
                        intent.putExtra("title", bean.title)
                        intent.putExtra("url", bean.url)
                        intent.putExtra("ButtonText", bean.buttonCopywriting)
                        intent.putExtra("cardId", bean.cardId)
                        startActivity(intent)
                    }
                } else {
                    advertisingDialog.view.setOnClickListener {
                        wxUtil.jump2WX(bean.cardId)

                    }
                }




                // Shown at once; the image fills in whenever Glide finishes loading.
                advertisingDialog.show()
                // With 3 entries and saved index 2: popList[2] is shown and 3 is saved; the next
                // launch shows popList[0] and saves 1; the one after shows popList[1] and saves 2.
                if (position >= popList.size) {
                    MyCacheUtil.setDialogIndex(1)
                } else {
                    MyCacheUtil.setDialogIndex(++position)

                }
            }


        }

    }

    /** The first three dotted parts, each read by its leading digits, as one number: "1.4.0-beta" gives 1004000. */
    private fun versionNumber(version: String): Int =
        (version.split(".").map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 } + listOf(0, 0, 0))
            .take(3).fold(0) { number, part -> number * 1000 + part }

    /**
     * 切换tab
     */
    private fun checkTab(tabIndex: Int) {
        when (tabIndex) {
            // Home and course use a transparent status bar; the me tab uses a fixed light grey.
            0, 1 -> window.statusBarColor = resources.getColor(R.color.transparent)

            2 -> window.statusBarColor = resources.getColor(R.color.c_FFF6F6F6)
        }
        // false switches pages with no scroll animation.
        viewBinding.vpMain.setCurrentItem(tabIndex, false)
    }

    /**
     * 切换到灵感tab
     */
    fun changeToInspiration() {
        // Checking the radio button fires the change listener, which calls checkTab(1), unless
        // that tab is already checked.
        viewBinding.rgBottom.check(R.id.tabInspiration)
    }

    /**
     * 双击退出机制
     */
    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // Example: a press at t shows the toast and saves t; a second press before t+2000 closes
        // the activity, a later one shows the toast again.
        if (currentTime - pressTime > 2000) {
            showToast(R.string.str_login_exit)
            pressTime = currentTime
        } else {
            super.onBackPressed()
        }
    }

    override fun finish() {
        super.finish()
        // Dismissed after finishing so the dialog's window does not outlive the activity.
        if (advertisingDialog.isShowing) {
            advertisingDialog.dismiss()
        }
    }
}
