package com.talrevo.korean.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/**
 * The homework tab of WxMainActivity: the class centre's homework page at url, in a WebView.
 */
class ZuoyeFragment : Fragment() {
    companion object {
        fun newInstance(url: String) = ZuoyeFragment().apply {
            arguments = Bundle().apply {
                putString("url", url)
            }
        }
    }

    private var webView: WebView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = WebView(requireContext())
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        // Links open inside this WebView rather than in a browser.
        view.webViewClient = WebViewClient()
        view.loadUrl(requireArguments().getString("url", ""))
        webView = view
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        webView?.destroy()
        webView = null
    }
}
