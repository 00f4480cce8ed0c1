/*
 * Shows a web page full screen in an AgentWeb-managed WebView, set up from intent extras (url,
 * title, token, phone, showTop, showMore). onCreate reads the extras, sets the visibility of the
 * toolbar and the "more" button, then initWebView adds a timestamp query parameter to the URL and
 * loads it with caching turned off. MyWebViewClient retries main-frame network errors at most
 * twice, cancels on SSL errors and sends main-frame navigations to other hosts to an external
 * ACTION_VIEW intent. Page scripts reach native code through the "androids" bridge, whose methods
 * open a chat room through TFLiveSdkUtil or start TFVideoSdkUtil playback, first fetching a login
 * token through MineViewModel when App has none. The pause, resume and destroy callbacks are
 * passed on to AgentWeb's lifecycle.
 */
package com.talrevo.korean.ui.page.wxweb;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.BarUtils;
import com.talrevo.korean.App;
import com.talrevo.korean.R;
import com.talrevo.korean.bean.GetWxTokenResp;
import com.talrevo.korean.ui.viewmodel.MineViewModel;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jetpack.chatroom.chatroom.bean.TFClassConfig;
import com.jetpack.chatroom.chatroom.view.TFLiveSdkUtil;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.tencent.liteav.demo.player.TFVideoConfig;
import com.tencent.liteav.demo.player.TFVideoSdkUtil;
import com.tencent.liteav.demo.player.view.InitCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FullWebViewActivityb extends AppCompatActivity {

    private RelativeLayout rlTop;
    private String title;
    private TextView tvTitle;
    /**
     * A value of 0 hides the top toolbar and any other value shows it; the default of 1 applies
     * when the extra is absent. onConfigurationChanged reads it again when it restores portrait
     * mode.
     */
    private Integer showTop = 1;
    /**
     * A value of 0 hides the "more" button and any other value shows it; the default is 0.
     */
    private Integer showMore = 0;
    /**
     * The URL as passed in the intent, without the random parameter. Its host is the reference
     * that shouldOverrideUrlLoading uses to decide which navigations stay inside the WebView.
     */
    private String URL = "";
    private LinearLayout llToobarBack;
    private FrameLayout mFrameLayout;
    private AgentWeb mAgentWeb;
    /**
     * The URL that was actually loaded (URL plus the timestamp parameter). The retry code needs it
     * to be non-empty, and the page callbacks compare against it in their logs.
     */
    private String mNowUrl;
    private View iv_more;
    /**
     * Created once, on the first tap of the "more" button, and reused afterwards; its content view
     * is inflated again on every show.
     */
    private PopupWindow mPopupWindow;

    private MineViewModel mViewModel;

    /**
     * Together with phone, passed to getWxAccessToken when App has no stored token response yet.
     */
    private String token ="";
    private String phone ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before any content is added, so this comes before
        // super.onCreate and setContentView; requesting one later throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        BarUtils.transparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, true);
        super.onCreate(savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(MineViewModel.class);

        Log.d(TAG, "========== FullWebViewActivity onCreate 开始 ==========");

        // 初始化第一个需要使用的参数
        token = getIntent().getStringExtra("token");
        phone = getIntent().getStringExtra("phone");
        // getStringExtra returns null for a missing key, so URL and title can be null here; the
        // int extras fall back to their defaults instead.
        URL     = getIntent().getStringExtra("url");
        title   = getIntent().getStringExtra("title");
        showTop = getIntent().getIntExtra("showTop", 1);
        showMore = getIntent().getIntExtra("showMore", 0);

        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_webview_wxb);

        // 初始化视图引用
        tvTitle = findViewById(R.id.tvWebTitle);
        mFrameLayout = findViewById(R.id.mFrameLayout);
        llToobarBack = findViewById(R.id.llToobarBack);
        rlTop = findViewById(R.id.rlTop);
        iv_more = findViewById(R.id.iv_more_add);
        if (showMore == 0) {
            this.iv_more.setVisibility(View.GONE);
        }else {
            this.iv_more.setVisibility(View.VISIBLE);
        }
        // 设置 titlebar 显示/隐藏
        if (showTop == 0) {
            rlTop.setVisibility(View.GONE);
            Log.d(TAG, "顶部工具栏: 隐藏");
        } else {
            rlTop.setVisibility(View.VISIBLE);
            Log.d(TAG, "顶部工具栏: 显示");
        }

        // 设置按钮点击事件
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddPop(v);
            }
        });
        llToobarBack.setOnClickListener(v -> {
            Log.d(TAG, "用户点击返回按钮");
            finish();
        });

        // 初始化 WebView
        Log.d(TAG, "开始初始化 WebView...");
        // initWebView attaches the WebView to mFrameLayout, so it has to run after the view
        // lookups above.
        initWebView();

        // 设置标题
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            Log.d(TAG, "设置页面标题: " + title);
        }

        Log.d(TAG, "========== FullWebViewActivity onCreate 完成 ==========");
    }

    /**
     * Because the field is static, onCreate can use it even though it is declared further down.
     */
    private static final String TAG = "FullWebViewActivity";

    /**
     * Returns url unchanged when any argument is null. The name and value are not encoded; "?" or
     * "&" is picked by whether url already contains "?". Example: ("a?x=1", "k", "v") gives
     * "a?x=1&k=v", and ("a", "k", "v") gives "a?k=v".
     */
    public static String appendParam(String url, String paramName, String paramValue) {
        if (url == null || paramName == null || paramValue == null) {
            return url;
        }

        if (url.contains("?")) {
            // URL 已经包含查询参数，添加 & 连接
            return url + "&" + paramName + "=" + paramValue;
        } else {
            // URL 没有查询参数，添加 ? 开始
            return url + "?" + paramName + "=" + paramValue;
        }
    }
    public static String appendRandomParams(String url) {
        if (url == null || url.isEmpty()) {
            return url;
        }

        String randomParam = String.valueOf(System.currentTimeMillis());
        int hashIndex = url.indexOf('#');

        if (hashIndex != -1) {
            String urlPart = url.substring(0, hashIndex);
            String hashPart = url.substring(hashIndex);

            if (urlPart.contains("?")) {
                urlPart += "&random=" + randomParam;
            } else {
                urlPart += "?random=" + randomParam;
            }

            return (urlPart + hashPart).replace("#/", "/#/");
        } else {
            if (url.contains("?")) {
                return url + "&random=" + randomParam;
            } else {
                return url + "?random=" + randomParam;
            }
        }
    }
    private void initWebView() {
        Log.d(TAG, "========== FullWebViewActivity initWebView 开始 ==========");

        Log.d(TAG, "已清空 WebStorage");
        // When the intent had no url, URL is null and mNowUrl stays null, because
        // appendRandomParams returns null input unchanged.
        mNowUrl = appendRandomParams(URL);
        Log.d(TAG, "初始URL: " + URL);
        Log.d(TAG, "最终URL(带随机数): " + mNowUrl);
        // 构建 WebView 并加载 URL
        Log.d(TAG, "开始创建 AgentWeb 实例...");
        // The WebView fills mFrameLayout (-1 stands for MATCH_PARENT). The page's JavaScript can
        // call JsInteractionInterface methods through the global object "androids", and
        // MyWebViewClient receives the load and error callbacks.
        AgentWeb.PreAgentWeb preAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mFrameLayout, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebViewClient(new MyWebViewClient()) // 使用自定义 WebViewClient
                .addJavascriptInterface("androids", new JsInteractionInterface())
                .createAgentWeb()
                .ready();

        // ready() only prepares the instance; the page is loaded by preAgentWeb.go at the end,
        // after every setting below has been applied.
        mAgentWeb = preAgentWeb.get();
        Log.d(TAG, "AgentWeb 实例创建完成");

        // 设置 WebView 缓存
        WebView webView = mAgentWeb.getWebCreator().getWebView();
        WebSettings webSettings = mAgentWeb.getAgentWebSettings().getWebSettings();

        // 完全禁用缓存
        webView.clearCache(true);
        Log.d(TAG, "已清空 WebView 缓存");
        // Together with clearCache above and the timestamp in the URL, this makes each load fetch
        // the page from the network rather than from a cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        Log.d(TAG, "缓存模式: LOAD_NO_CACHE");

        // WebView 开启硬件加速
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        Log.d(TAG, "硬件加速: 已启用");

        // 设置渲染优先级为高
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        Log.d(TAG, "渲染优先级: HIGH");


        // WebSettings 配置
        webSettings.setJavaScriptEnabled(true);
        // Lets page scripts run, and lets them open windows without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setSavePassword(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        Log.d(TAG, "WebSettings 配置完成: JavaScript已启用, DomStorage已启用");

        // 移除不安全的 JavaScript 接口
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        Log.d(TAG, "已移除不安全的 JavaScript 接口");

        // 允许混合内容（HTTP 和 HTTPS）
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        Log.d(TAG, "混合内容模式: ALWAYS_ALLOW");

        // 设置 User-Agent
        String userAgent = webSettings.getUserAgentString() + " NuoShanApp/1.0";
        // Appends a fixed token to the default User-Agent so the server can identify requests from
        // this app.
        webSettings.setUserAgentString(userAgent);
        Log.d(TAG, "UserAgent: " + webSettings.getUserAgentString());

        // 加载 URL
        Log.d(TAG, "========== 准备加载 URL ==========");
        Log.d(TAG, "目标URL: " + mNowUrl);
        // This is the only initial load; later loads come from page navigation, reload() in
        // refreshWeb or a retry.
        preAgentWeb.go(mNowUrl);

        Log.d(TAG, "========== preAgentWeb.go() 调用完成 ==========");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This runs only when the activity handles the configuration change itself instead of
        // being recreated. Orientation values other than landscape and portrait leave the window
        // unchanged.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                // 横屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                //隐藏顶部导航栏
                this.rlTop.setVisibility(View.GONE);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                // 竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                //显示顶部导航栏
                this.rlTop.setVisibility(showTop == 0 ? View.GONE : View.VISIBLE);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "========== FullWebViewActivity onPause ==========");
        // This null check, and the ones in onResume and onDestroy, cover callbacks that arrive
        // when no AgentWeb instance exists.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
    }


    /**
     * Stops any load in progress and then reloads the current page URL, which keeps the same
     * random parameter instead of making a new one.
     */
    public void refreshWeb() {
        if (mAgentWeb == null) return;
        WebView webView = mAgentWeb.getWebCreator().getWebView();
        webView.stopLoading();   // 停止当前加载
        webView.reload();        // 刷新当前页面
    }

    private void showAddPop(View view) {
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(this);
        }

        // 加载布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_add, null);
        // The layout is inflated fresh on every call, so the click listener set below is attached
        // to the new view each time.
        mPopupWindow.setContentView(contentView);

        // 设置宽高
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 背景透明，点外部区域可自动关闭
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 动画
        mPopupWindow.setAnimationStyle(R.style.pop_add);

        // 可获得焦点
        mPopupWindow.setFocusable(true);
        // With a focusable, outside-touchable popup and the transparent background set above, a
        // tap outside or the back key dismisses the popup.
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);

        // 向左偏移 60dp
        int offset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -60, this.getResources().getDisplayMetrics());

        // The offset is converted from -60dp to pixels; at a density of 3.0 it is -180px. A
        // negative x moves the popup left of the anchor's left edge.
        mPopupWindow.showAsDropDown(view ,offset, 0);

        // 业务点击
        contentView.findViewById(R.id.ll_bcsetting).setOnClickListener(v -> {
            // Dismisses the popup before refreshing, so it does not stay over the reloading page.
            if (mPopupWindow != null && mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
            refreshWeb();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "========== FullWebViewActivity onResume ==========");
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
    }

    @Override
    public void onBackPressed() {
        Log.d(TAG, "========== FullWebViewActivity onBackPressed ==========");
        // AgentWeb.back() returns true when it handled the press by going back in the WebView's
        // history; the activity only closes when there is nothing to go back to.
        if (mAgentWeb != null && mAgentWeb.back()) {
            Log.d(TAG, "WebView 返回上一页");
            return;
        }
        Log.d(TAG, "Activity 退出");
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "========== FullWebViewActivity onDestroy 开始 ==========");
        super.onDestroy();
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
            Log.d(TAG, "AgentWeb 已销毁");
        }
        Log.d(TAG, "========== FullWebViewActivity onDestroy 完成 ==========");
        // Dismisses a popup that is still showing so its window is not left attached to the
        // destroyed activity.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * 自定义 WebViewClient 处理 SSL 错误和 URL 拦截
     */
    private class MyWebViewClient extends WebViewClient {

        /**
         * Shared by every load this client handles; it is reset after a successful page finish or
         * after retries run out.
         */
        private int errorRetryCount = 0;
        private static final int MAX_RETRY = 2;
        /**
         * Counts onPageStarted calls; it is used only in log messages.
         */
        private int pageLoadCount = 0;
        /**
         * Set by a main-frame error and cleared by the next onPageStarted, so onPageFinished can
         * tell whether the load that just ended had failed.
         */
        private boolean mainFrameFailed = false;

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

            // 只在主框架加载失败时处理
            if (request.isForMainFrame()) {
                // Errors for sub-resources are ignored here; only the main document triggers the
                // retry logic.
                int errorCode = error.getErrorCode();
                mainFrameFailed = true;
                String errorDesc = error.getDescription().toString();

                Log.e(TAG, "========== WebView 主框架加载错误 ==========");
                Log.e(TAG, "错误码: " + errorCode);
                Log.e(TAG, "错误描述: " + errorDesc);
                Log.e(TAG, "请求URL: " + request.getUrl());

                // 只对特定错误码重试(网络错误)
                if (shouldRetry(errorCode) && errorRetryCount < MAX_RETRY) {
                    // Example: a first timeout sets the count to 1 and reloads after 1s, and a
                    // second sets it to 2. A third error fails the count < 2 test and resets it to
                    // 0 with no reload, so a later error starts a new cycle of two retries.
                    errorRetryCount++;
                    Log.d(TAG, "尝试重新加载,第" + errorRetryCount + "次");

                    // 延迟 1 秒后重试
                    view.postDelayed(() -> {
                        if (view != null && !TextUtils.isEmpty(mNowUrl)) {
                            // reload() fetches the WebView's current URL, not mNowUrl, so a failed
                            // navigation to a later page retries that page.
                            view.reload();
                        }
                    }, 1000);
                } else {
                    // 超过重试次数,重置计数器
                    errorRetryCount = 0;
                }
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);

            // HTTP status errors are only logged for both main-frame and sub-resource requests;
            // they never change the retry state.
            if (request.isForMainFrame()) {
                Log.e(TAG, "========== WebView HTTP 错误 ==========");
                Log.e(TAG, "状态码: " + errorResponse.getStatusCode());
                Log.e(TAG, "请求URL: " + request.getUrl());
            } else {
                // 资源加载错误不重试，只记录
                Log.w(TAG, "资源HTTP错误 [" + errorResponse.getStatusCode() + "]: " + request.getUrl());
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // 记录主框架请求
            if (request.isForMainFrame()) {
                Log.d(TAG, "拦截请求检查: " + request.getUrl());
            }
            // Only logs and passes through, so requests go through the base client's handling
            // unchanged.
            return super.shouldInterceptRequest(view, request);
        }

        /**
         * 判断错误码是否需要重试(只对网络相关错误)
         */
        private boolean shouldRetry(int errorCode) {
            // Only these network error codes count as retryable; any other main-frame error goes
            // straight to the counter reset.
            return errorCode == ERROR_TIMEOUT ||
                    errorCode == ERROR_HOST_LOOKUP ||
                    errorCode == ERROR_CONNECT ||
                    errorCode == ERROR_IO;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // SSL 证书验证错误，取消加载
            Log.w(TAG, "========== SSL证书错误(已取消) ==========");
            Log.w(TAG, "错误信息: " + error.toString());
            Log.w(TAG, "URL: " + error.getUrl());
            // Cancelling stops the load that hit the certificate error.
            handler.cancel(); // 取消加载
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            Log.d(TAG, "========== shouldOverrideUrlLoading ==========");
            Log.d(TAG, "目标URL: " + url);
            Log.d(TAG, "当前URL: " + view.getUrl());
            Log.d(TAG, "是否主框架: " + request.isForMainFrame());
            Log.d(TAG, "请求方法: " + request.getMethod());
            // The bridge serves the given page's own site only: other sites open in the browser.
            if (request.isForMainFrame() && !TextUtils.equals(request.getUrl().getHost(), Uri.parse(URL).getHost())) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
                } catch (ActivityNotFoundException ignored) {
                }
                return true;
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Clearing mainFrameFailed below happens before an error for this load can arrive, so
            // the flag only describes the current load.
            pageLoadCount++;
            Log.d(TAG, "========================================");
            Log.d(TAG, "========== 页面开始加载 (第" + pageLoadCount + "次) ==========");
            Log.d(TAG, "URL: " + url);
            Log.d(TAG, "初始URL: " + mNowUrl);
            Log.d(TAG, "是否为初始URL: " + url.equals(mNowUrl));
            Log.d(TAG, "========================================");
            mainFrameFailed = false; // 页面开始加载时，重置错误标记
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.d(TAG, "========================================");
            Log.d(TAG, "========== 页面加载完成 (第" + pageLoadCount + "次) ==========");
            Log.d(TAG, "完成URL: " + url);
            Log.d(TAG, "初始URL: " + mNowUrl);
            Log.d(TAG, "是否为初始URL: " + url.equals(mNowUrl));
            Log.d(TAG, "页面标题: " + view.getTitle());
            Log.d(TAG, "========================================");
            // onPageFinished also runs for loads that failed, so the counter is reset only when no
            // main-frame error was seen since the last onPageStarted.
            if (!mainFrameFailed) {
                errorRetryCount = 0; // 页面成功加载后,重置重试计数
            }
        }
    }

    /**
     * JavaScript 接口类
     */
    public class JsInteractionInterface {

        /**
         * 跳转原生聊天室
         */
        @JavascriptInterface
        public void goInteractionChatroom(String interact_id, String room_token) {
            // JavaScript interface methods run on a WebView background thread, so the room setup
            // is posted to the main thread.
            FullWebViewActivityb.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TFClassConfig tfClassConfig = new TFClassConfig.Builder()
                            .token(room_token)
                            .roomId(interact_id)
                            .build();
                    TFLiveSdkUtil.getInstance().interRoomWithId(FullWebViewActivityb.this, tfClassConfig);
                }
            });
        }

        /**
         * 跳转原生聊天室
         */
        @JavascriptInterface
        public void goNativeChatroom(String interact_id) {
            String h52Native_result = "收到H5回调！ interact_id: " + interact_id;

            Uri uri = Uri.parse(interact_id);
            String ds_id = uri.getQueryParameter("ds_id");
            String token = uri.getQueryParameter("token");

            TFClassConfig tfClassConfig = new TFClassConfig.Builder()
                    .token(token)
                    .roomId(ds_id)
                    .build();
            // Unlike goInteractionChatroom, this call is made directly on the bridge thread rather
            // than through runOnUiThread.
            TFLiveSdkUtil.getInstance().interRoomWithId(FullWebViewActivityb.this, tfClassConfig);
        }

        /**
         * 播放
         */
        @JavascriptInterface
        public void goNativeVideoPlayer(String json) {
            // With no stored token response in App, a new one is requested using the token and
            // phone from the intent; otherwise App's stored login token is used directly. Either
            // way the video SDK logs in before playback.
            if (App.instance.getWxGetWxTokenResp() == null) {
                // 重新获取token
                mViewModel.getWxAccessToken(token, phone, new Function1<GetWxTokenResp, Unit>() {
                    @Override
                    public Unit invoke(GetWxTokenResp resp) {
                        // Uses the token from the newly fetched response; the JSON from the page
                        // is held until onSuccess, when playback starts on the main thread.
                        TFVideoSdkUtil.getInstance().initUserInfo(FullWebViewActivityb.this,  resp.getData().getToken(), new InitCallback() {
                            @Override
                            public void onSuccess(String loginToken) {

                                FullWebViewActivityb.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        startVideo(json);
                                    }
                                });

                            }
                            @Override
                            public void onFailure(int errorCode, String errorMsg) {
                                // On either path, a failed login ends in a log line and a toast
                                // instead of playback.
                                showVideoLoginFailed(errorCode, errorMsg);
                            }
                        });
                        return Unit.INSTANCE;
                    }
                });

            }else {
                // Same login and playback sequence as above, but with the token App already holds.
                TFVideoSdkUtil.getInstance().initUserInfo(FullWebViewActivityb.this,  App.instance.getWxLoginToken(), new InitCallback() {
                    @Override
                    public void onSuccess(String loginToken) {

                        FullWebViewActivityb.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                startVideo(json);
                            }
                        });

                    }
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        showVideoLoginFailed(errorCode, errorMsg);
                    }
                });
            }

        }
    }

    /**
     * Shows the toast through runOnUiThread so it can be called from any thread, including SDK
     * callbacks.
     */
    private void showVideoLoginFailed(int errorCode, String errorMsg) {
        Log.e(TAG, "视频SDK登录失败 [" + errorCode + "]: " + errorMsg);
        runOnUiThread(() -> Toast.makeText(FullWebViewActivityb.this,
                "视频登录失败: " + errorMsg, Toast.LENGTH_SHORT).show());
    }

    private void startVideo(String json) {
        // 解析 JSON
        JsonObject jsonObject = JsonParser.parseString(json).getAsJsonObject();

        long class_id = jsonObject.get("class_id").getAsLong();
        long video_Id = jsonObject.get("video_Id").getAsLong();
        long course_id = jsonObject.get("course_id").getAsLong();
        long chapter_id = jsonObject.get("chapter_id").getAsLong();
        long view_time = jsonObject.get("view_time").getAsLong();

        // 组装参数
        TFVideoConfig config = new TFVideoConfig.Builder()
                .courseId(String.valueOf(course_id))
                .classId(String.valueOf(class_id))
                .chapterId(String.valueOf(chapter_id))
                .videoId(String.valueOf(video_Id))
                .seekTime(view_time + "")
                .build();
        TFVideoSdkUtil tfVideoSdkUtil = TFVideoSdkUtil.getInstance();
        // Opens the player activity from this activity with the config built above; this method is
        // only reached from the main thread through the login callbacks.
        tfVideoSdkUtil.startVideoPlayActivity(FullWebViewActivityb.this, config);
    }

}
