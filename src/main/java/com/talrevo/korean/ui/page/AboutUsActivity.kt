/*
 * Shows a static about page: a toolbar with a back action and a centered title, and three rows
 * that each open BaseWebActivity with a title, a url and a showButton flag. The binding is
 * inflated lazily and handed to BaseActivity through layoutView, and the other overrides are
 * BaseActivity hooks that set up the toolbar and the row listeners.
 */
package com.talrevo.korean.ui.page

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.talrevo.korean.base.BaseActivity
import com.talrevo.korean.databinding.ActivityAboutUsBinding
import com.talrevo.korean.utils.initCenterTitle
import com.talrevo.korean.utils.initCustomBar
import com.talrevo.korean.utils.initRightTitle
import com.talrevo.korean.utils.toBundle

class AboutUsActivity : BaseActivity() {

    /**
     * Created on first access, so layoutView and every listener share this one binding instance.
     */
    private val viewBinding by lazy {
        ActivityAboutUsBinding.inflate(
            layoutInflater
        )
    }

    override fun layoutView(): View {
        return viewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The lambda given to initCustomBar calls onBackPressed, and the right title is set to an
        // empty string.
        viewBinding.appListBar.toolbar.let {
            it.initCustomBar {
                onBackPressed()
            }.initRightTitle("").initCenterTitle("关于我们")
        }
    }

    override fun initData() {
    }

    override fun initLister() {
        viewBinding.llYisi.setOnClickListener {
            // toBundle turns these pairs into extras that BaseWebActivity reads by the keys title,
            // url and showButton, with showButton passed as a Boolean.
            val map = mapOf(
                "title" to "隐私政策",
                "url" to "https://korean.company.example/h5/privacy.html",
                "showButton" to false
            )
            // An ActivityNotFoundException or NullPointerException raised here is caught, so the
            // click then does nothing.
            try {
                val intent = Intent(this, BaseWebActivity::class.java)
                // The map literal above is never empty, so the extras are always attached.
                if (map.isNotEmpty()) {
                    intent.putExtras(map.toBundle())
                }
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            } catch (e: NullPointerException) {
            }
        }

        // Same launch path as the row above, with a different title and url.
        viewBinding.llXieyi.setOnClickListener {
            val map = mapOf(
                "title" to "用户协议",
                "url" to "https://korean.company.example/h5/userAgreement.html",
                "showButton" to false
            )
            try {
                val intent = Intent(this, BaseWebActivity::class.java)
                if (map.isNotEmpty()) {
                    intent.putExtras(map.toBundle())
                }
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            } catch (e: NullPointerException) {
            }
        }

        // Same launch path again, with a third title and url.
        viewBinding.llTalrevo.setOnClickListener {
            val map = mapOf(
                "title" to "关于示例",
                "url" to "https://www.company.example/",
                "showButton" to false
            )
            try {
                val intent = Intent(this, BaseWebActivity::class.java)
                if (map.isNotEmpty()) {
                    intent.putExtras(map.toBundle())
                }
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            } catch (e: NullPointerException) {
            }
        }
    }
}
