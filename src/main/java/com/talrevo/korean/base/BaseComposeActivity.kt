/*
 * Leaner base for Compose screens. Its onCreate only rescales display metrics to a fixed dp width
 * before super.onCreate and locks the screen to portrait; it does not set content or call initData
 * and initLister. It keeps the same reused Toast and lazily built LoadingDialog helpers as the
 * view-based base and clears the dialog on destroy. Its goToLoginActivity opens LoginActivity
 * before finishing.
 */
package com.talrevo.korean.base

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import com.talrevo.korean.ui.page.LoginActivity

/**
 * compose基类
 */
abstract class BaseComposeActivity : AppCompatActivity() {

    lateinit var mContext:Context

    private var mLoadingDialog: LoadingDialog? = null

    private var toast: Toast? = null

    /**
     * Dp width that is mapped onto the full screen width; setTargetWidthDp changes it.
     */
    private var targetWidthDp = 375f // 默认基准宽度

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        mContext = this
        // Runs before super.onCreate so resource lookups during creation see the scaled metrics.
        setCustomDensity()
        super.onCreate(savedInstanceState)
        // 设置界面为竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * 设置目标宽度
     * @param dp 目标宽度（单位：dp）
     */
    fun setTargetWidthDp(dp: Float) {
        targetWidthDp = dp
        // Applied at once; the application-wide metrics change too, which affects every activity
        // that reads them.
        setCustomDensity()
    }

    /**
     * This class's onCreate does not call initData or initLister, so they run only where a
     * subclass calls them.
     */
    @CallSuper
    protected open fun initData() {

    }

    @CallSuper
    protected open fun initLister() {

    }

    open fun goToLoginActivity() {
        // Login is started before finish so the new screen takes this one's place.
        startActivity(Intent(this,LoginActivity::class.java))
        finish()
    }

    /**
     * Reuses one Toast; if makeText fails, toast stays null and the next call retries.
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

    fun showToast(strId: Int) {
        try {
            showToast(getString(strId))
        } catch (e: Exception) {
        }
    }

    /**
     * The dialog is built once, and showing it again while it is visible is skipped.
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

    open fun dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
            mLoadingDialog?.dismiss()
        }
    }

    override fun onDestroy() {
        dismissLoadingDialog()
        // Cleared so any later call builds a fresh dialog instead of reusing one tied to the
        // destroyed activity.
        mLoadingDialog = null
        super.onDestroy()
    }


    private fun setCustomDensity() {
        val sDensity: Float
        val sScaledDensity: Float
        val sDensityDpi: Int

        val appDisplayMetrics = this.application.resources.displayMetrics
        // For example, 1080 px / 375 dp gives density 2.88 and densityDpi 460; scaledDensity
        // equals density, so the font scale is not applied.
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

}
