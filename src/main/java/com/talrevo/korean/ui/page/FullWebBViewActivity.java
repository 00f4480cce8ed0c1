/*
 * Shows a web page in a WebView, configured from intent extras: url, showShare, extDlg, title and
 * showTop. onCreate reads the extras, sets up the toolbar, share button and back handling, then
 * configures the WebView in initWebView() before loading the url. A loading dialog is shown when
 * setup starts and is dismissed by the chrome client once progress reaches 100. For HTML
 * fullscreen video, the chrome client swaps the WebView for the custom view in mFrameLayout and
 * forces landscape; onConfigurationChanged then toggles the fullscreen window flags and the top
 * bar.
 */
package com.talrevo.korean.ui.page;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrevo.korean.R;
import com.talrevo.korean.base.BaseActivity;
import com.talrevo.korean.base.LoadingDialog;
import com.talrevo.korean.ui.dialog.ComposeBottomSheetDialog;
import com.talrevo.korean.ui.dialog.ContinueDialog;
import com.talrevo.korean.utils.WXUtil;

public class FullWebBViewActivity extends BaseActivity {
    /**
     * A value of 0 hides the top bar. Any other value, including the default 1, shows it.
     */
    private Integer showTop=1;
    private WebView mWebView;

    private String URL="";

    private boolean showShare=false;

    private LoadingDialog mLoading;
    private FrameLayout mFrameLayout;
    private MyWebChromeClient mMyWebChromeClient;

    private LinearLayout llToobarBack;
    private TextView tvTitle,rTitle;

    private View iv_share;

    private View rlTop;

    private String title;

    /**
     * -1 means the toolbar back button finishes at once. Any other value makes it show the
     * continue dialog first.
     */
    private int extDlg=-1;

    private WXUtil wxUtil;

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public View layoutView() {
        // Returns an empty placeholder; the page's real layout is applied in onCreate with
        // setContentView.
        return new View(mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        URL=getIntent().getStringExtra("url");
        showShare=getIntent().getBooleanExtra("showShare",false);
        // Created here so that initWebView() can show it before the first page loads.
        mLoading=new LoadingDialog(this,true);
        mLoading.setMessage("加载中");
        extDlg=getIntent().getIntExtra("extDlg",-1);
        title=getIntent().getStringExtra("title");
        showTop=getIntent().getIntExtra("showTop",1);
        setContentView(R.layout.activity_webviewb);
        mWebView = findViewById(R.id.mWebView);
        tvTitle=findViewById(R.id.toolbar_title);
        rTitle=findViewById(R.id.toolbar_right);
        rTitle.setVisibility(View.GONE);
        mFrameLayout=findViewById(R.id.mFrameLayout);
        llToobarBack=findViewById(R.id.llToobarBack);

        rlTop=findViewById(R.id.dyk_bar);
        iv_share=findViewById(R.id.iv_share);
        if(showShare)
        {
            iv_share.setVisibility(View.VISIBLE);
        }else {
            iv_share.setVisibility(View.GONE);
        }

        wxUtil=new WXUtil(mContext);
        if(showTop==0)
        {
            rlTop.setVisibility(View.GONE);
        }else
        {
            rlTop.setVisibility(View.VISIBLE);
        }


        llToobarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With extDlg set, the dialog is built with type 0, so redo is hidden and the
                // bottom button reads "退出". Only that button finishes the activity; continue just
                // closes the dialog.
                if(extDlg!=-1)
                {
                    // Built once on the first tap and kept in dlg, so later taps reuse the same
                    // dialog.
                    if(dlg==null)
                    {
                        // 弹窗尚未创建时先创建
                        dlg = new ContinueDialog.Builder(FullWebBViewActivity.this, true,0)
                                .setContinueTo(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                })
                                .setRedoClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                })
                                .setSaveExitClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                })
                                .create();
                    }

                    // The isShowing check stops a repeated tap from showing the dialog twice.
                    if (dlg != null&&!dlg.isShowing()) {
                        dlg.show();
                    }
                }else
                {
                    finish();
                }

            }
        });

        // Settings and clients must be installed before loadUrl, so that the first load already
        // uses them.
        initWebView();
        mWebView.loadUrl(URL);

        if (!TextUtils.isEmpty(title)) {

            tvTitle.setText(title);

        }
        // The share button appears only when showShare was true. It opens a bottom sheet under the
        // fragment tag "shareDialog".
        iv_share.setOnClickListener(v->{
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            ComposeBottomSheetDialog bottomSheetDialog=new ComposeBottomSheetDialog();
            bottomSheetDialog.show(getSupportFragmentManager(),"shareDialog");
        });


    }

    /**
     * Holds the lazily built exit dialog. It stays null until the toolbar back button is tapped
     * with extDlg set.
     */
    private ContinueDialog dlg;

    private void initWebView() {
        // Skips showing the loading dialog if the activity is already finishing.
        if (!isFinishing())
            mLoading.show();

        WebSettings webSettings = mWebView.getSettings();

        //让WebView能够执行javaScript
        webSettings.setJavaScriptEnabled(true);
        //让JavaScript可以自动打开windows
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置插件支持
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadWithOverviewMode(true);
        // In compatibility mode, a secure page may load some insecure subresources.
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webView的大小
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        mMyWebChromeClient = new MyWebChromeClient();
        mWebView.setWebChromeClient(mMyWebChromeClient);
        mWebView.setWebViewClient(new WebViewClient() {
            // Every navigation is loaded in this same WebView. Returning true tells the WebView
            // the app has handled the URL itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //使用当前WebView处理跳转
                view.loadUrl(url);
                //返回true
                return true;
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    /**
     * Runs only if the activity declares it handles orientation changes itself. Landscape always
     * hides the top bar and portrait shows it again unless showTop is 0.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation){
            case Configuration.ORIENTATION_LANDSCAPE://切换横屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);//清除非全屏的flag
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//添加全屏的flag
               rlTop.setVisibility(View.GONE);
                break;
            case Configuration.ORIENTATION_PORTRAIT://切换竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//清除全屏的flag
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);//添加非全屏的flag
               // Portrait restores the bar only if the intent did not ask for it to be hidden.
               rlTop.setVisibility(showTop==0?View.GONE:View.VISIBLE);
                break;
            default:

                break;
        }
    }

    private class MyWebChromeClient extends WebChromeClient {


        /**
         * A non-null mCustomView means fullscreen video is showing. The callback must be told when
         * that view goes away.
         */
        private CustomViewCallback mCustomViewCallback;
        private View mCustomView;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);

            // If a custom view is already shown, the new request is refused at once through its
            // own callback.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            mCustomView = view;

            mFrameLayout.addView(mCustomView);
            mCustomViewCallback = callback;

            // The WebView is hidden while the video view fills mFrameLayout. Requesting landscape
            // then hides the top bar if the configuration change reaches onConfigurationChanged.
            mWebView.setVisibility(View.GONE);
            //全屏播放时切换为横屏
            FullWebBViewActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        public void onHideCustomView() {
            // The WebView is made visible before the null check, so it is restored even when no
            // custom view was tracked.
            mWebView.setVisibility(View.VISIBLE);
            if (mCustomView == null) {
                return;
            }

            mCustomView.setVisibility(View.GONE);

            mFrameLayout.removeView(mCustomView);
            // The WebView is notified only after the view has been removed, and mCustomView is
            // then cleared so the next fullscreen request is accepted.
            mCustomViewCallback.onCustomViewHidden();
            mCustomView = null;

            //退出全屏时恢复竖屏
            FullWebBViewActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            super.onHideCustomView();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // onPageFinished does no extra work, so reaching 100 here is the only point where the
            // loading dialog is closed.
            if(newProgress==100)
            {
                mLoading.dismiss();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 停止解析 由于切换后台网页并没有停止解析,切换后台后页面会卡顿
        mWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 启动解析
        mWebView.onResume();
    }

    @Override
    public void onBackPressed() {
        // System back first walks back through the WebView's history and leaves the activity only
        // when there is none. It never shows the extDlg dialog; only the toolbar back button does.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
           // 让WebView返回（加载上一个url）
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the WebView after the activity's own teardown has run.
        mWebView.destroy();
    }
}
