/*
 * Shows a web page in a WebView and lets that page call native live-room and video-player SDKs.
 * onCreate reads the intent extras and shows or hides the top bar. It then configures the WebView
 * and loads the page with a timestamp query parameter added. Links to other hosts go to outside
 * apps. The chrome client moves full-screen HTML video into a frame layout and rotates to
 * landscape, and onConfigurationChanged then sets the window flags and the top bar. For video, the
 * bridge first logs in to the video SDK with a token, fetching that token through the view model
 * when the app has none cached, and only then parses the page's JSON and opens the player.
 */
package com.talrevo.korean.ui.page.wxweb;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.BarUtils;
import com.talrevo.korean.App;
import com.talrevo.korean.R;
import com.talrevo.korean.bean.GetWxTokenResp;
import com.talrevo.korean.ui.dialog.ContinueDialog;
import com.talrevo.korean.ui.viewmodel.MineViewModel;
import com.talrevo.korean.utils.Logger;
import com.talrevo.korean.utils.MyActivityManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jetpack.chatroom.chatroom.bean.TFClassConfig;
import com.jetpack.chatroom.chatroom.view.TFLiveSdkUtil;
import com.tencent.liteav.demo.player.TFVideoConfig;
import com.tencent.liteav.demo.player.TFVideoSdkUtil;
import com.tencent.liteav.demo.player.view.InitCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FullWebViewActivity extends AppCompatActivity {
    private WebView mWebView;
    private TextView tvTitle;
    private FrameLayout mFrameLayout;
    private MyWebChromeClient mMyWebChromeClient;
    private LinearLayout llToobarBack;
    private RelativeLayout rlTop;
    /**
     * 0 hides the top bar and any other value shows it. The default is 1 when the extra is absent,
     * and portrait orientation reapplies the value.
     */
    private Integer showTop = 1;
    private MineViewModel mViewModel;
    private String title;
    /**
     * Besides being the page to load, its host decides which links stay inside this WebView.
     */
    private String URL = "";
    /**
     * token and phone are used only to fetch a video login token through the view model when the
     * app holds none.
     */
    private String token = "";
    private String phone = "";
    private String fromLs = "";
    private ContinueDialog dlg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView, because window features cannot be requested once content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        BarUtils.setStatusBarLightMode(this, true);
        // Registers this activity with the shared manager, and onDestroy removes it again.
        MyActivityManager.Companion.getInstance().addActivity(this);

        super.onCreate(savedInstanceState);

        // Extras overwrite the field defaults, and a missing string extra yields null rather than
        // "".
        token = getIntent().getStringExtra("token");
        phone = getIntent().getStringExtra("phone");
        fromLs = getIntent().getStringExtra("fromLs");
        URL = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        showTop = getIntent().getIntExtra("showTop", 1);

        setContentView(R.layout.activity_webview_wx);
        mWebView = this.findViewById(R.id.mWebView);
        tvTitle = this.findViewById(R.id.tvWebTitle);
        mFrameLayout = this.findViewById(R.id.mFrameLayout);
        llToobarBack = this.findViewById(R.id.llToobarBack);
        rlTop = this.findViewById(R.id.rlTop);
        // The view model is scoped to this activity and is used only by the video bridge.
        mViewModel = new ViewModelProvider(this).get(MineViewModel.class);

        if (showTop == 0) {
            rlTop.setVisibility(View.GONE);
        } else {
            rlTop.setVisibility(View.VISIBLE);
        }

        llToobarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        initWebView();
        mWebView.loadUrl(appendParam(URL, "r", System.currentTimeMillis() + ""));
        Logger.INSTANCE.e("webview\u52a0\u8f7d\uff1a" + URL);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }


    }

    /**
     * Returns url unchanged if any argument is null. Otherwise it joins with "&" when a "?" is
     * already present and with "?" if not. For example, ("a?x=1","r","5") gives "a?x=1&r=5".
     */
    public static String appendParam(String url, String paramName, String paramValue) {
        if (url == null || paramName == null || paramValue == null) {
            return url;
        }

        if (url.contains("?")) {
            url += "&" + paramName + "=" + paramValue;
        } else {
            url += "?" + paramName + "=" + paramValue;
        }

        return url;
    }

    /**
     * Must run before loadUrl so the clients and the "androids" bridge are in place for the first
     * page.
     */
    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccess(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Wipes web storage and the cache on each creation, so the page starts without DOM storage
        // saved by earlier visits.
        WebStorage.getInstance().deleteAllData();
        mWebView.clearCache(true);
        // Pages reach the native methods as window.androids.
        mWebView.addJavascriptInterface(new JsInteractionInterface(), "androids");

        mMyWebChromeClient = new MyWebChromeClient();
        mWebView.setWebChromeClient(mMyWebChromeClient);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // The bridge serves the given page's own site only: other sites open in the browser.
                if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(URL).getHost())) {
                    // With no app to handle the link, the exception is swallowed and the tap does
                    // nothing. True is returned either way so the WebView itself does not load the
                    // foreign URL.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException ignored) {
                    }
                    return true;
                }
                // A same-host link is loaded explicitly in this WebView, and true marks it
                // handled.
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

    }

    /**
     * Holds at most one full-screen custom view, which is requested by the page's HTML video.
     */
    private class MyWebChromeClient extends WebChromeClient {

        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // A second request while a view is already shown is refused at once by reporting it
            // hidden.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            mCustomView = view;
            mFrameLayout.addView(mCustomView);
            mCustomViewCallback = callback;
            // Hides the page behind the video and asks for landscape. When the rotation reaches
            // onConfigurationChanged, it switches the window to full screen.
            mWebView.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        public void onHideCustomView() {
            // The page is made visible first, so it returns even if no custom view is recorded.
            mWebView.setVisibility(View.VISIBLE);
            if (mCustomView == null) {
                return;
            }
            mCustomView.setVisibility(View.GONE);
            mFrameLayout.removeView(mCustomView);
            mCustomViewCallback.onCustomViewHidden();
            mCustomView = null;
            // Going back to portrait also lets onConfigurationChanged restore the window flags and
            // the top bar.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            super.onHideCustomView();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientations other than portrait and landscape leave the window unchanged.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                // Portrait restores the top bar according to showTop instead of always showing it.
                rlTop.setVisibility(showTop == 0 ? View.GONE : View.VISIBLE);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                rlTop.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView's processing together with the activity.
        mWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history and leaves the activity only when no earlier page
        // exists.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    // Native methods called from the H5 page
    public class JsInteractionInterface {

        @JavascriptInterface
        public void goInteractionChatroom(String interact_id, String token) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TFClassConfig config = new TFClassConfig.Builder()
                            .token(token)
                            .roomId(interact_id)
                            .build();
                    TFLiveSdkUtil.getInstance().interRoomWithId(FullWebViewActivity.this, config);
                }
            });
        }

        @JavascriptInterface
        public void goNativeChatroom(String interact_id) {
            String data = "\u6536\u5230H5\u56de\u8c03\uff01 interact_id: " + interact_id;
            // The argument is read as a URI, and ds_id and token come from its query. For example,
            // "x?ds_id=7&token=ab" enters room "7" with token "ab". An absent parameter gives
            // null.
            Uri uri = Uri.parse(interact_id);
            String ds_id = uri.getQueryParameter("ds_id");
            String token = uri.getQueryParameter("token");
            TFClassConfig config = new TFClassConfig.Builder()
                    .token(token)
                    .roomId(ds_id)
                    .build();
            TFLiveSdkUtil.getInstance().interRoomWithId(FullWebViewActivity.this, config);
        }

        // Opens the native video player
        @JavascriptInterface
        public void goNativeVideoPlayer(String jsonString) {
            // With no token response cached in App, it fetches one using this activity's token and
            // phone and logs in to the video SDK with the returned token. Otherwise it logs in
            // with the app's stored login token.
            if (App.instance.getWxGetWxTokenResp() == null) {
                mViewModel.getWxAccessToken(token, phone, new Function1<GetWxTokenResp, Unit>() {
                    @Override
                    public Unit invoke(GetWxTokenResp getWxTokenResp) {
                        TFVideoSdkUtil.getInstance().initUserInfo(FullWebViewActivity.this, getWxTokenResp.getData().getToken(), new InitCallback() {
                            @Override
                            public void onSuccess(String data) {
                                // startVideo starts an activity, so it is posted to the UI thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        startVideo(jsonString);
                                    }
                                });
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                // showVideoLoginFailed posts its toast to the UI thread itself, so
                                // it can be called from any SDK thread.
                                showVideoLoginFailed(msg);
                            }
                        });
                        return Unit.INSTANCE;
                    }
                });
            } else {
                TFVideoSdkUtil.getInstance().initUserInfo(FullWebViewActivity.this, App.instance.getWxLoginToken(), new InitCallback() {
                    @Override
                    public void onSuccess(String data) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                startVideo(jsonString);
                            }
                        });
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        showVideoLoginFailed(msg);
                    }
                });
            }

        }
    }

    private void showVideoLoginFailed(String msg) {
        // Shows a short toast that carries the SDK's failure message.
        runOnUiThread(() -> Toast.makeText(FullWebViewActivity.this, "视频登录失败: " + msg, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the WebView after the activity is torn down and then unregisters from the activity
        // manager.
        mWebView.destroy();
        MyActivityManager.Companion.getInstance().removeAct(this);
    }


    private void startVideo(String jsonString) {
        // Expects a JSON object with numeric class_id, video_Id (capital I), course_id, chapter_id
        // and view_time. If a key is missing, get returns null and the getAsLong call throws.
        JsonObject object = JsonParser.parseString(jsonString).getAsJsonObject();
        long classId = object.get("class_id").getAsLong();
        long videoId = object.get("video_Id").getAsLong();
        long courseId = object.get("course_id").getAsLong();
        long chapterId = object.get("chapter_id").getAsLong();
        long viewTime = object.get("view_time").getAsLong();
        // Every id becomes a string. For example,
        // {"class_id":3,"video_Id":9,"course_id":1,"chapter_id":2,"view_time":120} plays video "9"
        // starting from position "120".
        TFVideoConfig config = new TFVideoConfig.Builder()
                .courseId(String.valueOf(courseId))  // course ID
                .classId(String.valueOf(classId))   // class ID
                .chapterId(String.valueOf(chapterId)) // chapter ID
                .videoId(String.valueOf(videoId))   // video ID
                .seekTime(viewTime + "")    // playback start position
                .build();
        TFVideoSdkUtil.getInstance().startVideoPlayActivity(this, config);
    }

}
