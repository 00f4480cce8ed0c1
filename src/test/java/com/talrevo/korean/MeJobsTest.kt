package com.talrevo.korean

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.blankj.utilcode.util.SPUtils
import com.talrevo.korean.network.ApiService
import com.talrevo.korean.network.RetrofitManager
import com.talrevo.korean.ui.dialog.BaseDialog
import com.talrevo.korean.ui.dialog.XueJiComposeBottomSheetDialog
import com.talrevo.korean.ui.page.FullWebViewActivity
import com.talrevo.korean.ui.page.MainActivity
import com.talrevo.korean.ui.page.SettingActivity
import com.talrevo.korean.utils.MyCacheUtil
import com.talrevo.korean.utils.SharedPreferencesHelper
import com.yalantis.ucrop.UCrop
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The me tab and the screens it opens, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MeJobsTest {
    @Suppress("DEPRECATION") // the v2 rule queues effects on a test dispatcher that the paused looper never runs
    @get:Rule
    val compose = createEmptyComposeRule()

    private val service by lazy { RetrofitManager.getInstance().create<ApiService>() }

    /** Logs in as LoginActivity does (ExamJobsTest.login); gives the token. */
    private fun login(phone: String): String {
        ExamJobsTest.login(phone)
        // The privacy consent, as ActivateActivity records it: MainActivity then starts the upload service.
        SharedPreferencesHelper(RuntimeEnvironment.getApplication(), "umeng").put("uminit", "1")
        return MyCacheUtil.token
    }

    private fun meTab(): ActivityController<MainActivity> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        main.get().findViewById<View>(R.id.tabMe).performClick()
        TestServer.idleUntil(1_000) { false }
        return main
    }

    /** Builds the activity that [from] started last, with the intent it started it with. */
    private fun open(from: Activity): ActivityController<Activity> {
        TestServer.idleUntil { shadowOf(from).peekNextStartedActivity() != null }
        val next = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().visible()
    }

    private fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()

    private fun waitFor(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** The latest toast's text, also when it is drawn in a view of its own (ToastUtils). */
    private fun toast(): String? = ShadowToast.getLatestToast()?.let {
        ShadowToast.getTextOfLatestToast()?.toString()?.takeIf { text -> text.isNotEmpty() }
            ?: it.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    private fun assertToast(text: String) {
        TestServer.idleUntil { toast() == text }
        assertEquals(text, toast())
    }

    private fun title(activity: Activity) = activity.findViewById<TextView>(R.id.toolbar_title).text.toString()

    /** Me → papers → a paper answered and submitted → the report's score → the paper's records. */
    @Test
    fun admissionTestScoredAndListed() {
        login("13900021001")
        val main = meTab().get()
        click(main, R.id.ll_csj)
        val papers = open(main)
        waitFor("开始考试")
        compose.onAllNodesWithText("开始考试")[0].performClick()
        val questions = open(papers.get()).get()
        waitFor("你好")
        compose.onNodeWithText("你好").performClick() // right (25)
        compose.onNodeWithText("下一题").performClick()
        compose.onNodeWithText("ㅏ").performClick()
        compose.onNodeWithText("ㄱ").performClick()
        compose.onNodeWithText("ㅗ").performClick()
        compose.onNodeWithText("ㄱ").performClick() // taken back: ㅏ and ㅗ, right (25)
        compose.onNodeWithText("下一题").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("감사") // right (25)
        compose.onNodeWithText("下一题").performClick() // the short answer left open
        compose.onNodeWithText("提交").performClick()
        val report = open(questions)
        waitFor("得分：75")
        // Back from the report, the list reloads and opens the paper's records.
        report.pause().stop().destroy()
        papers.pause().resume()
        waitFor("答对3题 · 考试记录")
        compose.onNodeWithText("答对3题 · 考试记录").performClick()
        open(papers.get())
        waitFor("3道")
    }

    /** The student's profile and class entries, the version check, rating in the store, sharing. */
    @Test
    fun meTabShowsProfileVersionRateAndShare() {
        login("13800000001") // the seed's student, with a class (inside)
        SPUtils.getInstance().remove("recommendVersion") // a recommendation is shown once; earlier tests have seen it
        val main = meTab().get()
        // The stand-in recommends a newer version than the app's 1.3.6: the update dialog.
        assertTrue(TestServer.idleUntil { main.findViewById<View>(R.id.composeView) != null })
        waitFor("立即更新")
        val name = main.findViewById<TextView>(R.id.iv_nickname)
        TestServer.idleUntil { name.text.toString() == "小金" && main.findViewById<View>(R.id.ll_kt).isShown }
        assertEquals("小金", name.text.toString())
        assertTrue(main.findViewById<View>(R.id.ll_xj).isShown)
        assertTrue(main.findViewById<View>(R.id.ll_kt).isShown)

        click(main, R.id.ll_version)
        assertToast("当前版本为1.3.6")

        // A phone with an app store: rating opens this app's page there.
        val store = ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity")
        shadowOf(main.packageManager).addActivityIfNotPresent(store)
        shadowOf(main.packageManager).addIntentFilterForActivity(store,
            IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("market"); addCategory(Intent.CATEGORY_DEFAULT) })
        click(main, R.id.encourage)
        TestServer.idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals("market://details?id=com.talrevo.korean", shadowOf(main).nextStartedActivity.dataString)

        click(main, R.id.ll_share)
        assertToast("请首先安装微信!")
    }

    /** A new nickname is saved on the server and shown by the editor and the me tab. */
    @Test
    fun newNicknameReachesServerAndMeTab() {
        login("13900023001")
        val controller = meTab()
        val main = controller.get()
        click(main, R.id.iv_head)
        val editor = open(main)
        click(editor.get(), R.id.llNickName)
        val modify = open(editor.get()).get()
        modify.findViewById<EditText>(R.id.shInputNickName).setText("김치러버")
        click(modify, R.id.toolbar_right)
        TestServer.idleUntil { modify.isFinishing }
        assertEquals("김치러버", runBlocking { service.getUserInfo() }.data.nickName)
        editor.pause().resume()
        assertEquals("김치러버", editor.get().findViewById<TextView>(R.id.tvNickName).text.toString())
        editor.pause().stop().destroy()
        controller.pause().resume()
        val me = main.findViewById<TextView>(R.id.iv_nickname)
        TestServer.idleUntil { me.text.toString() == "김치러버" }
        assertEquals("김치러버", me.text.toString())
    }

    /**
     * A picked picture goes to uCrop, whose native cropping fails on the JVM: that error changes
     * nothing. A picture cropped as on a phone is uploaded (Qiniu form upload) and becomes the avatar.
     */
    @Test
    fun avatarCropErrorKeepsAvatarAndCroppedPictureIsUploaded() {
        login("13900023002")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val main = meTab().get()
        click(main, R.id.iv_head)
        val editor = open(main).get()
        click(editor, R.id.llHead)
        TestServer.idleUntil { shadowOf(editor).peekNextStartedActivityForResult() != null }
        val pick = shadowOf(editor).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val picked = File(editor.cacheDir, "picked.png")
        picked.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))

        TestServer.idleUntil { shadowOf(editor).peekNextStartedActivityForResult() != null }
        val crop = shadowOf(editor).nextStartedActivityForResult.intent
        val cropper = Robolectric.buildActivity(UCropActivityOf(crop), crop).setup().visible().get()
        shadowOf(cropper).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop)
        TestServer.idleUntil { cropper.isFinishing }
        assertEquals(UCrop.RESULT_ERROR, shadowOf(cropper).resultCode)
        shadowOf(editor).receiveResult(crop, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        TestServer.idleUntil(1_000) { false }
        assertEquals("", runBlocking { service.getUserInfo() }.data.avatar)

        val output = crop.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        picked.copyTo(File(output.path!!), overwrite = true)
        shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        TestServer.idleUntil(20_000) { runBlocking { service.getUserInfo() }.data.avatar.isNotEmpty() }
        val avatar = runBlocking { service.getUserInfo() }.data.avatar
        assertTrue(avatar, avatar.startsWith(System.getProperty("korean.cdn.url")!!))
        val uploaded = OkHttpClient().newCall(Request.Builder().url(avatar).build()).execute().use { it.body!!.bytes() }
        assertArrayEquals(File(editor.getExternalFilesDir(android.os.Environment.DIRECTORY_MUSIC), "avatar.png").readBytes(), uploaded)
        assertEquals(avatar, MyCacheUtil.userInfo.avatar)
    }

    @Suppress("UNCHECKED_CAST")
    private fun UCropActivityOf(intent: Intent) = Class.forName(intent.component!!.className) as Class<Activity>

    /** Blank feedback is refused on the screen; text and a picture reach the server. */
    @Test
    fun feedbackWithPictureReachesServer() {
        login("13900024001")
        val main = meTab().get()
        click(main, R.id.ll_fankui)
        val help = open(main).get()
        help.findViewById<EditText>(R.id.ed_repcontent).setText("   ")
        click(help, R.id.btok)
        assertToast("请输入您的宝贵意见")

        click(help, R.id.ivAddImg)
        val pick = shadowOf(help).nextStartedActivityForResult
        val picked = File(help.cacheDir, "shot.png")
        picked.outputStream().use { Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(help).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        help.findViewById<EditText>(R.id.ed_repcontent).setText("听力页面的音频有时不播放")
        click(help, R.id.btok)
        assertToast("感谢您的反馈，技术团队将对此进行优化")
        assertTrue(help.isFinishing)
        val sent = TestServer.server.received("data/record/save").last()
        assertTrue(sent.contains("听力页面的音频有时不播放") && sent.contains("name=\"file\"; filename="))
    }

    /** Sign out ends the session on the server and clears the token. */
    @Test
    fun signOutClearsToken() {
        val token = login("13900025001")
        val main = meTab().get()
        click(main, R.id.iv_setting)
        val setting = open(main).get()
        (setting.window.decorView.findViewsWith("退出登录")).performClick()
        (ShadowDialog.getLatestDialog() as BaseDialog).view.confirm.performClick()
        TestServer.idleUntil { setting.isFinishing }
        assertEquals("", MyCacheUtil.token)
        val info = OkHttpClient().newCall(Request.Builder().url(System.getProperty("korean.api.url") + "app/user/info")
            .post("".toRequestBody()).header("Authorization", token).build()).execute().use { it.body!!.string() }
        assertTrue(info, info.contains("\"code\":401"))
    }

    @Test
    fun deletingTheAccountClosesSettings() {
        login("13900025002")
        val main = meTab().get()
        click(main, R.id.iv_setting)
        val setting = open(main).get() as SettingActivity
        setting.view.destroyUser.performClick()
        (ShadowDialog.getLatestDialog() as BaseDialog).view.confirm.performClick()
        assertTrue(TestServer.idleUntil { setting.isFinishing })
        assertEquals("", MyCacheUtil.token)
    }

    private fun View.findViewsWith(text: String): View =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single()

    /** The me tab's pages and the web pages open with their titles; the pages load only in the WebView's shadow. */
    @Test
    fun pagesOpenWithTheirTitles() {
        login("13800000001") // the seed's student: the student-record page
        val main = meTab().get()
        TestServer.idleUntil { main.findViewById<View>(R.id.ll_xj).isShown && main.findViewById<View>(R.id.ll_kt).isShown }
        click(main, R.id.ll_xj)
        val recordPage = open(main)
        val record = recordPage.get()
        assertEquals("学籍管理", title(record))
        val page = record.findViewById<WebView>(R.id.mWebView)
        assertTrue(shadowOf(page).lastLoadedUrl.endsWith("?token=" + MyCacheUtil.token))
        // A link to another site leaves the page, and its bridge, for the browser.
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "https://elsewhere.example/"))
        assertEquals(Uri.parse("https://elsewhere.example/"), shadowOf(record).nextStartedActivity.data)
        assertTrue(shadowOf(page).lastLoadedUrl.endsWith("?token=" + MyCacheUtil.token))
        // The page's share sheet, opened by its script, comes back with the page when the system re-creates it.
        (shadowOf(page).getJavascriptInterface("AndroidInterface") as FullWebViewActivity.MyJavaScriptInterface).showShareXueDlg("https://share.example/x")
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = recordPage.recreate().get() as FullWebViewActivity
        assertEquals("https://share.example/x", (sheet.supportFragmentManager.findFragmentByTag("xueji_1") as XueJiComposeBottomSheetDialog).url)

        // The class entry: its page, with the microphone already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        click(main, R.id.ll_kt)
        val classroom = open(main).get()
        assertEquals("示例课堂", title(classroom))
        assertTrue(shadowOf(classroom.findViewById<WebView>(R.id.mWebView)).lastLoadedUrl.endsWith("/files/h5/classroom.html?token=" + MyCacheUtil.token))

        click(main, R.id.ll_about_us)
        val about = open(main).get()
        assertEquals("关于我们", title(about))
        click(about, R.id.ll_yisi)
        val privacy = open(about).get()
        assertEquals("隐私政策", title(privacy))
        assertEquals("https://korean.company.example/h5/privacy.html", shadowOf(privacy.findViewById<WebView>(R.id.mWebView)).lastLoadedUrl)

        click(main, R.id.ll_more_app)
        assertEquals("冲鸭 Store", title(open(main).get()))

        main.findViewById<View>(R.id.tabHome).performClick()
        TestServer.idleUntil(1_000) { false }
        click(main, R.id.ll_first_class)
        assertEquals("韩语入门第一课", title(open(main).get()))
    }

    /**
     * The home page's training camp hands on to WeChat. Without WeChat the SDK says so and nothing
     * is sent; with it, the scheme is asked for, the device reported, and the card's tag 2 copies the
     * WeChat id.
     */
    @Test
    fun weChatHandOffReportsToServer() {
        login("13900027001")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val camp = main.findViewById<View>(R.id.spikeTrainingCampVo)
        TestServer.idleUntil { camp.hasOnClickListeners() }
        val schemes = TestServer.server.received("card/BusinessScheme/getScheme").size
        camp.performClick()
        assertToast("请首先安装微信!")
        assertEquals(schemes, TestServer.server.received("card/BusinessScheme/getScheme").size)

        ExamJobsTest.installWeChat()
        camp.performClick()
        assertToast("已复制微信号，请打开微信添加好友")
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("korean_helper", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertTrue(TestServer.server.received("card/BusinessScheme/getScheme").last().contains("\"cardId\":0"))
        TestServer.idleUntil { TestServer.server.received("app/appPayments").isNotEmpty() }
        assertTrue(TestServer.server.received("app/appPayments").last().contains(App.instance.mOaid))
    }

}
