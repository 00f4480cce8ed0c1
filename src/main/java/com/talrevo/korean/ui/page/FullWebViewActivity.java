/*
 * Shows a web page whose address, title and toolbar options come from intent extras, in a WebView
 * with JavaScript, DOM storage and a page-side bridge named "AndroidInterface". onCreate reads the
 * extras and wires the toolbar, then calls initWebView before loading the address. initWebView
 * shows the loading dialog, and the chrome client dismisses it once progress reaches 100. When a
 * page video goes full screen, the chrome client swaps the WebView for the video view and requests
 * landscape; onConfigurationChanged then hides the top bar and sets fullscreen flags. Leaving full
 * screen requests portrait and restores the bar according to showTop.
 */
package com.talrevo.korean.ui.page;

import android.app.PictureInPictureUiState;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.talrevo.korean.R;
import com.talrevo.korean.base.BaseActivity;
import com.talrevo.korean.base.LoadingDialog;
import com.talrevo.korean.ui.dialog.ContinueDialog;
import com.talrevo.korean.ui.dialog.XueJiComposeBottomSheetDialog;
import com.talrevo.korean.utils.WXUtil;

public class FullWebViewActivity extends BaseActivity {
    private WebView mWebView;
    private FrameLayout mFrameLayout;
    private MyWebChromeClient mMyWebChromeClient;
    private TextView tvTitle;
    private TextView rTitle;
    private LinearLayout llToobarBack;
    private View close;
    private LoadingDialog mLoading;
    private String title;
    /**
     * 0 hides the top bar, both in onCreate and on return to portrait; any other value shows it,
     * and 1 is used when the extra is absent.
     */
    private Integer showTop = 1;
    /**
     * Besides being the first page loaded, its host decides which link navigations stay inside
     * this WebView.
     */
    private String URL = "";
    private boolean white = false;
    private boolean showShare = false;
    private View rlTop;
    private View iv_share;
    private WXUtil wxUtil;
    /**
     * Built lazily by whichever toolbar button is pressed first, then reused by both buttons.
     */
    private ContinueDialog dlg;
    /**
     * -1 means the extra was not given: the back and close buttons finish at once; any other value
     * makes them open the continue dialog instead.
     */
    private int extDlg = -1;

    @Override
    public void onPictureInPictureUiStateChanged(@NonNull PictureInPictureUiState pipState) {
        super.onPictureInPictureUiStateChanged(pipState);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        URL = getIntent().getStringExtra("url");
        showShare = getIntent().getBooleanExtra("showShare", false);
        // Must exist before initWebView, which shows it.
        mLoading = new LoadingDialog(this, true);
        mLoading.setMessage("加载中");
        extDlg = getIntent().getIntExtra("extDlg", -1);
        title = getIntent().getStringExtra("title");
        showTop = getIntent().getIntExtra("showTop", 1);
        white = getIntent().getBooleanExtra("white", false);
        setContentView(R.layout.activity_webview);
        mWebView = (WebView) findViewById(R.id.mWebView);
        tvTitle = (TextView) findViewById(R.id.toolbar_title);
        rTitle = (TextView) findViewById(R.id.toolbar_right);
        rTitle.setVisibility(View.GONE);
        mFrameLayout = (FrameLayout) findViewById(R.id.mFrameLayout);
        llToobarBack = (LinearLayout) findViewById(R.id.llToobarBack);
        close = findViewById(R.id.close);
        rlTop = findViewById(R.id.dyk_bar);
        iv_share = findViewById(R.id.iv_share);
        if (showShare) {
            iv_share.setVisibility(View.VISIBLE);
        } else {
            iv_share.setVisibility(View.GONE);
        }
        wxUtil = new WXUtil(mContext);
        if (showTop == 0) {
            rlTop.setVisibility(View.GONE);
        } else {
            rlTop.setVisibility(View.VISIBLE);
        }
        // white paints the top bar and status bar white; otherwise both are transparent so the
        // page shows behind them.
        if (white) {
            rlTop.setBackgroundColor(getColor(R.color.white));
            getWindow().setStatusBarColor(getColor(R.color.white));
        } else {
            rlTop.setBackgroundColor(getColor(R.color.transparent));
            getWindow().setStatusBarColor(getColor(R.color.transparent));
        }
        // With extDlg set, only the dialog's save-and-exit listener finishes the activity.
        llToobarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (extDlg != -1) {
                    if (dlg == null) {
                        dlg = new ContinueDialog.Builder(FullWebViewActivity.this, true, 0)
                                .setContinueTo(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View view) {

                                    }
                                })
                                .setRedoClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                }).setSaveExitClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        finish();
                                    }
                                }).create();

                    }
                    // The isShowing check keeps a second tap from showing the same dialog again
                    // while it is open.
                    if (dlg != null && !dlg.isShowing()) {
                        dlg.show();
                    }
                } else {
                    finish();
                }
            }
        });

        // Same logic as the back arrow, sharing the dlg field, so a dialog built by either button
        // is reused by the other.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (extDlg != -1) {
                    if (dlg == null) {
                        dlg = new ContinueDialog.Builder(FullWebViewActivity.this, true, 0)
                                .setContinueTo(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View view) {

                                    }
                                })
                                .setRedoClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                }).setSaveExitClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        finish();
                                    }
                                }).create();

                    }
                    if (dlg != null && !dlg.isShowing()) {
                        dlg.show();
                    }
                } else {
                    finish();
                }

            }
        });

        // Settings, clients and the loading dialog are set up before the first request so they
        // apply to it.
        initWebView();
        mWebView.loadUrl(URL);
        if (!TextUtils.isEmpty(title)) {
            this.tvTitle.setText(title);
        }

        // The button is only visible when the showShare extra was true.
        iv_share.setOnClickListener(v -> {
            wxUtil.shareH5toWx();
        });
        // Page scripts reach MyJavaScriptInterface as the global object AndroidInterface.
        mWebView.addJavascriptInterface(new MyJavaScriptInterface(), "AndroidInterface");
    }

    private void initWebView() {
        // Skips showing a dialog on an activity that is already finishing.
        if (!FullWebViewActivity.this.isFinishing()) {
            mLoading.show();
        }
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setAllowFileAccess(false);
        settings.setLoadWithOverviewMode(true);
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Lets page audio and video start without a user tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Removes bridge objects that some older system WebView builds inject by default, so the
        // page sees only the interface added in onCreate.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        // Overrides the compatibility mode set above, so HTTP resources are always allowed on
        // HTTPS pages.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        mMyWebChromeClient = new MyWebChromeClient();
        mWebView.setWebChromeClient(mMyWebChromeClient);
        mWebView.setWebViewClient(new WebViewClient() {
            // Links of the page's own site open in this WebView; the bridge serves that site only, so
            // other sites open in the browser.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(URL).getHost())) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException ignored) {
                    }
                    return true;
                }
                // The navigation is redone through loadUrl, and returning true stops the WebView
                // from also loading it.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public View layoutView() {
        // Returns a bare placeholder; the real layout is set by setContentView in onCreate.
        return new View(mContext);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape (requested when a video goes full screen) hides the top bar and sets
        // fullscreen with a black navigation bar; portrait reverses this and restores the bar from
        // showTop.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                BarUtils.setNavBarColor(this, Color.BLACK);
                rlTop.setVisibility(View.GONE);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                BarUtils.setNavBarColor(this, Color.TRANSPARENT);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                rlTop.setVisibility(showTop == 0 ? View.GONE : View.VISIBLE);
                break;
        }
    }

    /**
     * Opens a bottom sheet built from text passed in by the page, under fragment tag "xueji_1".
     */
    public void shwoXueJiDlg(String txt) {
        XueJiComposeBottomSheetDialog dialog = new XueJiComposeBottomSheetDialog(txt);
        dialog.show(getSupportFragmentManager(), "xueji_1");
    }

    private class MyWebChromeClient extends WebChromeClient {
        private WebChromeClient.CustomViewCallback mCustomViewCallback;
        private View mCustomView;

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {//播放网络视频时全屏会被调用的方法
            super.onShowCustomView(view, callback);
            // Only one full-screen view is tracked; a second request is refused at once by
            // reporting its view as hidden.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            mCustomView = view;
            mFrameLayout.addView(mCustomView);
            // Kept so onHideCustomView can tell the WebView that full screen has ended.
            mCustomViewCallback = callback;
            mWebView.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横屏
        }

        @Override
        public void onHideCustomView() {//视频播放退出全屏会被调用的
            // The WebView is made visible first, even when no custom view is tracked.
            mWebView.setVisibility(View.VISIBLE);
            if (mCustomView == null) {
                return;
            }
            mCustomView.setVisibility(View.GONE);
            mFrameLayout.removeView(mCustomView);
            // After the WebView is notified, clearing mCustomView lets the next onShowCustomView
            // be accepted.
            mCustomViewCallback.onCustomViewHidden();
            mCustomView = null;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
            super.onHideCustomView();
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            // Only a report of 100 dismisses the dialog shown in initWebView; lower values are
            // ignored.
            if (newProgress == 100) {
                mLoading.dismiss();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();

    }

    @Override
    public void onBackPressed() {
        // 处理返回键
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mWebView.destroy();
    }

    /**
     * Android calls these annotated methods from page JavaScript on a WebView background thread,
     * not the UI thread.
     */
    public class MyJavaScriptInterface {

        @JavascriptInterface
        public void finishPage() {
            finish();
        }

        @JavascriptInterface
        public void go2Login() {
            // Opens LoginActivity, shows a short toast, then closes this page.
            Intent intent = new Intent(FullWebViewActivity.this, LoginActivity.class);
            startActivity(intent);
            ToastUtils.showShort("登录失效");
            finish();
        }

        @JavascriptInterface
        public void showShareXueDlg(String txt) {
            shwoXueJiDlg(txt);
        }
    }
}
