package com.talrevo.korean.ui.page

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import com.talrevo.korean.base.BaseActivity
import com.talrevo.korean.databinding.ActivityWebviewBinding
import com.talrevo.korean.utils.WXUtil
import com.talrevo.korean.utils.click
import com.talrevo.korean.utils.setVisible

/**
 * Web page opened with the extras "url" and "title". With "showButton" (true unless the caller
 * says false) and a non-empty "ButtonText", the toolbar's right text shows that text and hands on
 * to WeChat with the "cardId" extra.
 */
class BaseWebActivity : BaseActivity() {

    private val viewBinding by lazy { ActivityWebviewBinding.inflate(layoutInflater) }

    private val wxUtil by lazy { WXUtil(this) }

    override fun layoutView(): View {
        return viewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        val buttonText = intent.getStringExtra("ButtonText") ?: ""
        viewBinding.dykBar.toolbarTitle.text = intent.getStringExtra("title") ?: ""
        viewBinding.dykBar.toolbarRight.text = buttonText
        viewBinding.dykBar.toolbarRight.setVisible(intent.getBooleanExtra("showButton", true) && buttonText.isNotEmpty())
        viewBinding.dykBar.ivShare.setVisible(false)
        viewBinding.mWebView.settings.javaScriptEnabled = true
        viewBinding.mWebView.settings.domStorageEnabled = true
        // Links open in this page, so back walks the page history first.
        viewBinding.mWebView.webViewClient = WebViewClient()
        viewBinding.mWebView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    override fun initLister() {
        viewBinding.dykBar.llToobarBack.click { onBackPressed() }
        viewBinding.dykBar.close.click { finish() }
        viewBinding.dykBar.toolbarRight.click { wxUtil.jump2WX(intent.getLongExtra("cardId", 0)) }
    }

    override fun onBackPressed() {
        if (viewBinding.mWebView.canGoBack()) {
            viewBinding.mWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        viewBinding.mWebView.destroy()
        super.onDestroy()
    }
}
