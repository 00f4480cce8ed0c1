/*
 * Wraps the WeChat open SDK for one Context: it shares web pages and images, launches a mini
 * program or customer service chat, opens the WeChat app, and asks the backend how the user should
 * reach a contact. Calls go through the IWXAPI built from appId at construction, except
 * jumpToWeChatService, which builds its own. do2Wx chains several steps: an OAID lookup, a
 * getScheme call on the IO scope, an optional activation request, and then a branch on the
 * returned tag. The tag chooses a browser intent, a clipboard copy, a customer service chat, or
 * the hidden WebView. The share methods and do2Wx first check that WeChat is installed, and
 * otherwise show a toast and return.
 */
package com.talrevo.korean.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.talrevo.korean.App
import com.talrevo.korean.R
import com.talrevo.korean.bean.ActivateReq
import com.talrevo.korean.network.ApiService
import com.talrevo.korean.network.RetrofitManager
import com.talrevo.korean.network.req.WXPathBody
import com.talrevo.korean.ui.dialog.ComposeBottomSheetDialog2
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WXUtil(val context: Context) {

    companion object {
        private const val appId = "YOUR_WECHAT_APP_ID"
        private const val userName = ""
        private const val weChatId = "YOUR_WECHAT_CORP_ID"
    }

    val api: IWXAPI = WXAPIFactory.createWXAPI(context, appId)

    /**
     * This mini program request is shared by every jumpToWx call, so a path set by an earlier call
     * stays on it when a later call passes null.
     */
    val req = WXLaunchMiniProgram.Req()

    /**
     * Lazy, so the Retrofit service is only created the first time do2Wx reaches the network.
     */
    val mService by lazy { RetrofitManager.getInstance().create<ApiService>() }

    /**
     * The WebView is never added to a layout; it only receives loadUrl from tags "4" and "5". Its
     * client cancels every navigation and hands the URL to an external ACTION_VIEW intent, so a
     * page that redirects opens whichever app handles the target URL.
     */
    val webView = WebView(context).apply {
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                val intent = Intent(Intent.ACTION_VIEW, request.url)
                // NEW_TASK is needed because the Context captured here need not be an Activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
                return true
            }
        }

        settings.javaScriptEnabled = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.domStorageEnabled = true
    }

    // Guards against sending the activation request again while one is in flight
    private var reqFlag = true

    /**
     * do2Wx runs its network calls in this scope; the WebView branches switch to Main before
     * touching the view.
     */
    val scope = CoroutineScope(Dispatchers.IO)

    fun shareH5toWx() {
        if (!api.isWXAppInstalled) {
            ToastUtils.showShort("请首先安装微信!")
            return
        }
        val webpage = WXWebpageObject()
        webpage.webpageUrl = "https://app.example/h5/guide.html"
        val msg = WXMediaMessage(webpage)
        msg.title = "嘿，给你推荐一款韩语学习APP"
        msg.description = "简洁、轻松、有趣、为零基础学韩语而生"
        // The launcher icon is encoded as a JPEG at quality 100 and used as the share thumbnail.
        val thumb = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
        val baos = ByteArrayOutputStream()
        thumb.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        msg.thumbData = baos.toByteArray()
        val req = SendMessageToWX.Req()
        req.message = msg
        api.sendReq(req)
    }

    fun shareImage2Wx(bmp: Bitmap) {
        // Defaults to flag 1, the chat session scene.
        shareImage2Wx(bmp, 1)
    }

    fun shareImage2Wx(bmp: Bitmap, flag: Int) {
        if (!api.isWXAppInstalled) {
            ToastUtils.showShort("请首先安装微信!")
            return
        }
        val imageObj = WXImageObject(bmp)
        val msg = WXMediaMessage()
        msg.mediaObject = imageObj
        // Scaled to a fixed 108x226 whatever the source aspect ratio. The caller must not use bmp
        // after this call, since it is recycled below once the thumbnail is encoded.
        val thumbBmp: Bitmap = Bitmap.createScaledBitmap(bmp, 108, 226, true)
        val baos = ByteArrayOutputStream()
        thumbBmp.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        msg.thumbData = baos.toByteArray()
        bmp.recycle()
        val req = SendMessageToWX.Req()
        req.message = msg
        // Any flag other than 1 or 2 leaves scene at the SDK request's default.
        when (flag) {
            1 -> req.scene = SendMessageToWX.Req.WXSceneSession
            2 -> req.scene = SendMessageToWX.Req.WXSceneTimeline
        }

        api.sendReq(req)
    }

    /**
     * When App.bindAddSales is set, the bottom sheet is shown instead of calling the backend, and
     * only for a FragmentActivity that is not finishing; in every other case nothing happens.
     */
    fun jump2WX(cardId: Long = 0) {
        if (App.bindAddSales) {
            if (context is FragmentActivity && !context.isFinishing) {
                val keyContentBottomDialog = ComposeBottomSheetDialog2()
                keyContentBottomDialog.show(
                    context.supportFragmentManager,
                    "IsAdComposeBottomSheetDialog"
                )
            }
        } else {
            do2Wx(cardId)
        }
    }

    fun do2Wx(cardId: Long = 0) {
        val userId = SPUtils.getInstance().getString("userId")
        // A stored int of 1 under the user's id key marks a user who has already added a teacher,
        // so no request is made.
        if (SPUtils.getInstance().getInt(userId) == 1) {
            ToastUtils.showShort("联系你已添加的助教老师即可")
            return
        }
        if (!api.isWXAppInstalled) {
            ToastUtils.showShort("请首先安装微信!")
            return
        }
        val wxPathBody = WXPathBody()
        // The body is filled and the request sent only inside the OAID callback; a cardId of 0 is
        // the default when the caller gives none.
        App.instance.getOAID { oaid ->
            wxPathBody.equipmentNo = oaid
            wxPathBody.source = MetaDataUtils.getMetaDataInApp("CHANNEL")
            wxPathBody.cardId = cardId
            scope.launch {
                // Any failure of getScheme ends the coroutine with no message to the user.
                val entity = try {
                    mService.getScheme(wxPathBody)
                } catch (_: Exception) {
                    return@launch
                }
                if (entity.code == 200) {
                    // The child launch runs alongside the tag dispatch below rather than before
                    // it. The finally block reopens the flag whether the activation call succeeds
                    // or throws.
                    if (reqFlag) {
                        reqFlag = false
                        launch {
                            try {
                                val activateReq = ActivateReq().apply {
                                    this.oaid = oaid
                                }
                                mService.appPayments(activateReq)
                            } catch (_: Exception) {
                            } finally {
                                reqFlag = true
                            }
                        }
                    }

                    // An unknown tag does nothing. Tag "1" opens entity.msg as a URL, while tag
                    // "3" passes the wechatqrcode field as the customer service URL.
                    when (entity.data.businessCard.tag) {
                        "1" -> {
                            val intent = Intent(
                                Intent.ACTION_VIEW, Uri.parse(entity.msg)
                            )
                            context.startActivity(intent)
                        }

                        "2" -> {
                            ClipboardUtils.copyText(entity.data.businessCard.wechatnumber)
                            ToastUtils.showShort("已复制微信号，请打开微信添加好友")
                        }

                        "3" -> {
                            jumpToWeChatService(entity.data.businessCard.wechatqrcode)
                        }

                        "4" -> {
                            // WebView methods must run on the main thread, hence the switch away
                            // from IO.
                            withContext(Dispatchers.Main) {
                                webView.loadUrl(entity.data.businessCard.wechatqrcode)
                            }
                        }

                        "5" -> {
                            withContext(Dispatchers.Main) {
                                webView.loadUrl(entity.data.businessCard.wechatqrcode)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Supplies a fixed description and relies on the default title.
     */
    fun shareH5toWx(url: String, flag: Int) {
        shareH5toWx(
            url, flag, "全能设计小工具，行业设计er聚集地，设计大拿在线分享技巧"
        )
    }

    fun shareH5toWx(
        url: String, flag: Int, content: String, title_: String = "哇，学韩语这一款APP必不能错过！"
    ) {
        if (!api.isWXAppInstalled) {
            ToastUtils.showShort("请首先安装微信!")
            return
        }
        val webpage = WXWebpageObject()
        webpage.webpageUrl = url
        val msg = WXMediaMessage(webpage)
        msg.title = title_
        msg.description = content
        val thumb = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
        val baos = ByteArrayOutputStream()
        thumb.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        msg.thumbData = baos.toByteArray()
        val req = SendMessageToWX.Req()
        req.message = msg
        when (flag) {
            1 -> req.scene = SendMessageToWX.Req.WXSceneSession
            2 -> req.scene = SendMessageToWX.Req.WXSceneTimeline
        }

        api.sendReq(req)
    }

    /**
     * A null path keeps whatever path the shared req already holds.
     */
    fun jumpToWx(path: String?) {
        if (path != null) {
            req.path = path
        }
        req.userName = userName
        req.miniprogramType = 0
        api.sendReq(req)
    }

    fun jumpToWeChatService(url: String) {
        // A separate IWXAPI is created on each call instead of reusing the api field.
        val api: IWXAPI = WXAPIFactory.createWXAPI(context, appId)
        // Customer service chat needs a minimum supported WeChat API level
        if (api.wxAppSupportAPI >= 671090490) {
            val request = WXOpenCustomerServiceChat.Req()
            request.corpId = weChatId
            request.url = url
            api.sendReq(request)
        }
    }

    private fun getChannel(context: Context): String? {
        try {
            // Reads the CHANNEL meta-data entry and returns an empty string when the package
            // lookup throws NameNotFoundException.
            val info = context.packageManager.getApplicationInfo(
                context.packageName, PackageManager.GET_META_DATA
            )
            return info.metaData.getString("CHANNEL")
        } catch (e: PackageManager.NameNotFoundException) {
            // ignore
        }
        return ""
    }

    fun openWx() {
        // Starts WeChat's launcher activity through an explicit component. NEW_TASK lets this work
        // from a non-Activity context.
        val componentName = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
        val intent = Intent()
        intent.component = componentName
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent)

    }
}
