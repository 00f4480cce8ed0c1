/*
 * Builds the settings screen from a SettingView and wires each row to local storage, confirmation
 * dialogs or document pages. On setup it shows the cache size and shows the sign-out row only when
 * a user id is stored. It also restores the personalized-service switch from the "switch" value.
 * Clearing the cache, deleting the account and signing out each go through a reused BaseDialog.
 * The last two call the view model, and local user info is cleared only when the matching LiveData
 * emits. After that the page closes.
 */
package com.talrevo.korean.ui.page

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseVmActivity
import com.talrevo.korean.ui.dialog.BaseDialog
import com.talrevo.korean.ui.view.SettingView
import com.talrevo.korean.ui.viewmodel.SettingViewModel
import com.talrevo.korean.utils.CacheUtil
import com.talrevo.korean.utils.MyCacheUtil
import com.talrevo.korean.utils.setVisible
import com.talrevo.korean.utils.toBundle

class SettingActivity : BaseVmActivity<SettingViewModel>() {
    /**
     * Built on first access, which is the call from layoutView; all the later view references go
     * to this one instance.
     */
    val view: SettingView by lazy { SettingView(this) }
    override fun layoutView(): View {
        return view
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Stored as a display string on the row; after a clear the row is set to "0B" rather than
        // measured again.
        val cacheSize = CacheUtil.getCacheSize(this);
        view.clearCache.setRightText(cacheSize)
        val userinfo = MyCacheUtil.getUserInfo()
        // TextUtils.isEmpty is true for both null and "", so a missing user id hides the row.
        view.signOut.setVisible(!TextUtils.isEmpty(userinfo.userId))
        view.messageNotification.setVisible(false)
        val stringValue = MyCacheUtil.getStringValue("switch")
        // Only an exact "1" checks the switch; "0", any other value or an absent value leaves it
        // unchecked.
        view.personalizedService.switch.setChecked("1" == stringValue)
    }

    override fun initLister() {
        view.exit.setOnClickListener { finish() }
        // Saves every toggle as "1" or "0" under the same key that initView reads, so the state
        // carries over to the next visit.
        view.personalizedService.switch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                MyCacheUtil.saveStringValue("switch", "1")
            } else {
                MyCacheUtil.saveStringValue("switch", "0")
            }
        }
        // Each dialog is created once here, and every click shows that same instance again.
        val baseDialog = BaseDialog(this)
        baseDialog.view.title.text = "是否清理缓存"
        baseDialog.view.content.text = "请确认是否清理缓存，一旦清理无法恢复"
        baseDialog.view.confirm.setOnClickListener {
            baseDialog.dismiss()
            // The label is reset to "0B" right after the clear and is not read back from
            // CacheUtil.
            CacheUtil.clearCache(this@SettingActivity)
            view.clearCache.setRightText("0B")
        }
        view.clearCache.setOnClickListener { baseDialog.show() }
        val baseDialog1 = BaseDialog(this)
        // Local user info is cleared once logOutData emits, so the request still carries the
        // token.
        baseDialog1.view.confirm.setOnClickListener {
            mViewModel.logOut()
            baseDialog1.dismiss()
        }
        view.destroyUser.setOnClickListener { baseDialog1.show() }
        val baseDialog2 = BaseDialog(this)
        baseDialog2.view.title.text = getString(R.string.hintstr)
        baseDialog2.view.content.text = getString(R.string.whether_to_logout)
        // As with the dialog above, user info is cleared only when signOutData emits, and the page
        // then finishes.
        baseDialog2.view.confirm.setOnClickListener {
            mViewModel.signOut()
            baseDialog2.dismiss()
        }
        view.signOut.setOnClickListener { baseDialog2.show() }
        // Both observers ignore the emitted value; any emission shows a toast, clears user info
        // and closes the page.
        mViewModel.signOutData.observe(this, Observer {
            showToast(getString(R.string.loginoutok))
            MyCacheUtil.clearUserInfo()
            finish()
        })
        mViewModel.logOutData.observe(this, Observer {
            showToast(getString(R.string.finish_logout))
            MyCacheUtil.clearUserInfo()
            finish()
        })
        view.treed.setOnClickListener {
            val uri = Uri.parse("https://docs.qq.com/doc/DV29yS0FQbWFHUEdm")
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
        view.geInfo.setOnClickListener {
            val uri = Uri.parse("https://docs.qq.com/doc/DV09OdWloQmh0Tlln")
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
        view.privacyUser.setOnClickListener {
            // toBundle turns these entries into extras for BaseWebActivity, with "showButton" set
            // to false.
            val map = mapOf(
                "title" to "隐私政策",
                "url" to "https://app.example/h5/privacy.html",
                "showButton" to false
            )
            // If no activity handles the intent, the exception is caught and the click does
            // nothing.
            try {
                val intent = Intent(this, BaseWebActivity::class.java)
                map.takeIf { it.isNotEmpty() }?.let { intent.putExtras(it.toBundle()) }
                if (map.isNotEmpty()) {
                    intent.putExtras(map.toBundle())
                }
                this.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            } catch (e: NullPointerException) {
            }
        }
        view.userAgreement.setOnClickListener {
            // Same launch as the privacy row above, with its own title and URL.
            val map = mapOf(
                "title" to "用户协议",
                "url" to "https://app.example/h5/userAgreement.html",
                "showButton" to false
            )
            try {
                val intent = Intent(this, BaseWebActivity::class.java)
                map.takeIf { it.isNotEmpty() }?.let { intent.putExtras(it.toBundle()) }
                if (map.isNotEmpty()) {
                    intent.putExtras(map.toBundle())
                }
                this.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            } catch (e: NullPointerException) {
            }
        }
    }
}
