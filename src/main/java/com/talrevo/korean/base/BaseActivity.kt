/*
 * Base for view-based activities. In onCreate it rescales the app and activity display metrics so
 * a fixed dp width spans the screen, makes the status bar transparent with dark icons, and locks
 * the screen to portrait. It then sets the subclass's view and runs the initView, initData and
 * initLister hooks in that order. Each instance registers with MyActivityManager on create and
 * leaves it on destroy. It holds one reused Toast and one lazily built LoadingDialog, and
 * checkVersion fetches a version from mService off the main thread, then runs one of two callbacks
 * on the main thread.
 */
package com.talrevo.korean.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.talrevo.korean.network.ApiService
import com.talrevo.korean.network.RetrofitManager
import com.talrevo.korean.utils.Logger
import com.talrevo.korean.utils.MyActivityManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 基类
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Reading this before onCreate assigns it throws, as it is lateinit.
     */
    lateinit var mContext:Context
    //网络请求service
    val mService: ApiService by lazy { RetrofitManager.getInstance().create() }
    /**
     * Built on the first showLoadingDialog call and reused after that; null until then.
     */
    private var mLoadingDialog: LoadingDialog? = null

    /**
     * One Toast is kept so a new message updates the same instance through setText.
     */
    private var toast: Toast? = null

    /**
     * Screen width in dp that setCustomDensity maps onto the full pixel width; setTargetWidthDp
     * changes it.
     */
    private var targetWidthDp = 375f // 默认基准宽度

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        mContext = this
        // Paired with removeAct in onDestroy.
        MyActivityManager.getInstance().addActivity(this)
        //在super.onCreate之前调整屏幕密度
        setCustomDensity()
        // Density is set before this call so resources resolved during creation already use the
        // scaled metrics.
        super.onCreate(savedInstanceState)
        val window: Window = window
        // 清除透明状态栏的flag
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // 布局延伸到状态栏下方
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // 添加绘制状态栏背景的flag
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT  // 透明状态栏
        // 设置界面为竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        //设置状态栏为浅色模式（状态栏文字颜色变深）
        BarUtils.setStatusBarLightMode(this, true)
        //绑定View
        setContentView(layoutView())

        // Force dark is an API 29 attribute, hence the version check; turning it off keeps the
        // app's own colors in system dark mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.decorView.isForceDarkAllowed = false
        }
        // The hooks run after setContentView, so views from layoutView exist when initView runs.
        init(savedInstanceState)
        initData()
        initLister()
    }

    private fun init(savedInstanceState: Bundle?) {
        initView(savedInstanceState)
    }

    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 绑定View
     */
    abstract fun layoutView(): View?

    @CallSuper
    protected open fun initData() {

    }

    @CallSuper
    protected open fun initLister() {

    }

    /**
     * 错误弹出
     */
    open fun errorData(it: ErrorResultBean?) {
        // A null bean or a null or empty errorMsg shows nothing, since TextUtils.isEmpty treats
        // null as empty.
        if (!TextUtils.isEmpty(it?.errorMsg)) {
            showToast(it?.errorMsg!!)
        }
        // Codes 401 and 501 both lead to goToLoginActivity; a null bean matches neither.
        if (it?.errorCode == 401 || it?.errorCode == 501) {
            goToLoginActivity()
        }
    }

    /**
     * By default this only closes this activity; it is open so subclasses can replace it.
     */
    open fun goToLoginActivity() {
        finish()
    }

    /**
     * The first call creates the Toast, and later calls change its text and show it again. If
     * makeText throws, toast stays null, nothing is shown, and the next call tries again.
     */
    fun showToast(msg: String) {
        if (toast == null) {
            try {
                toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT)
            } catch (e: Exception) {
            }
        } else {
            toast?.setText(msg)
        }
        toast?.show()
    }

    /**
     * A bad resource id makes getString throw; the exception is swallowed and no toast appears.
     */
    fun showToast(strId: Int) {
        try {
            showToast(getString(strId))
        } catch (e: Exception) {
        }
    }

    /**
     * At most one dialog is ever built, and calls made while it is visible do nothing.
     */
    open fun showLoadingDialog() {
        if (null == mLoadingDialog) {
            mLoadingDialog = LoadingDialog(this, false).apply {
                setMessage("加载中....")
            }
        }

        if (mLoadingDialog != null && !mLoadingDialog!!.isShowing) {
            mLoadingDialog?.show()
        }
    }

    /**
     * Does nothing when the dialog was never built or is already hidden.
     */
    open fun dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
            mLoadingDialog?.dismiss()
        }
    }

    override fun onDestroy() {
        MyActivityManager.getInstance().removeAct(this)
        // Dismissed before super.onDestroy so the dialog does not outlive its window.
        mLoadingDialog?.dismiss()
        super.onDestroy()
    }


    /**
     * Derives density from the app's pixel width. For example, 1080 px / 375 dp gives density
     * 2.88, scaledDensity 2.88 (so the user font scale is not applied), and densityDpi (160 *
     * 2.88).toInt() = 460. The app-wide metrics are shared, so each activity's call overwrites
     * what earlier ones set.
     */
    private fun setCustomDensity() {
        val sDensity: Float
        val sScaledDensity: Float
        val sDensityDpi: Int

        val appDisplayMetrics = this.application.resources.displayMetrics
        sDensity = appDisplayMetrics.widthPixels / targetWidthDp
        sScaledDensity = sDensity
        sDensityDpi = (160 * sDensity).toInt()

        appDisplayMetrics.density = sDensity
        appDisplayMetrics.scaledDensity = sScaledDensity
        appDisplayMetrics.densityDpi = sDensityDpi

        val activityDisplayMetrics = this.resources.displayMetrics
        activityDisplayMetrics.density = sDensity
        activityDisplayMetrics.scaledDensity = sScaledDensity
        activityDisplayMetrics.densityDpi = sDensityDpi
    }

    /**
     * 比较当前 APP 版本与线上版本
     * @param method 当前版本不高于线上版本时执行的方法
     * @param successMethod 当前版本高于线上版本时执行的方法
     *
     */
    fun checkVersion(method : suspend ()->Unit) {
        // Same as the two-argument form, with a no-op for the case where the local version is
        // newer.
        checkVersion(method,{})
    }

    fun checkVersion(method : suspend ()->Unit, successMethod : suspend () -> Unit) {
        // Runs on IO inside lifecycleScope, so the work is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val result = mService.getVersion()
                // Any code other than 200 ends here silently, with neither callback run.
                if (result.code != 200) return@launch
                // Segments are compared numerically one by one. A non-numeric segment throws
                // NumberFormatException, which the catch below logs with no callback.
                val getVersion = result.data.versionName
                val nowVersion = "1.3.6"
                // A result <= 0 means the local literal is equal to or older than the server's.
                // Against "1.4", segment 3 < 4 gives -1, so method runs; against "1.3", segment 6
                // > 0 gives 1, so successMethod runs.
                if(compareVersion(nowVersion, getVersion) <= 0) {
                    withContext(Dispatchers.Main) { method() }
                    return@launch
                }
                withContext(Dispatchers.Main) { successMethod() }
            } catch (e: Exception) {
                // Network failures and exceptions thrown by either callback all end up here.
                Logger.e("TAG", "checkVersion: $e")
            }
        }
    }

    /**
     * Returns the sign of the first differing numeric segment. Missing segments count as 0, so
     * "1.3" and "1.3.0" compare equal.
     */
    private fun compareVersion(a: String, b: String): Int {
        val x = a.split(".").map { it.toInt() }
        val y = b.split(".").map { it.toInt() }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

    /**
     * 设置目标宽度
     * @param dp 目标宽度（单位：dp）
     */
    fun setTargetWidthDp(dp: Float) {
        // Both sets of metrics are recomputed right away with the new width.
        targetWidthDp = dp
        setCustomDensity()
    }

}
