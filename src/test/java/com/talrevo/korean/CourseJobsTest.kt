/*
 * Each test logs in with its own phone number through ExamJobsTest's login, which also starts
 * TestServer, builds a screen with Robolectric and follows the activities it starts through open,
 * which checks the target class and sends the intent through a Parcel. Anything that waits on the
 * server goes through TestServer.idleUntil, whose result is asserted so that a timeout fails the
 * test. The private find and texts helpers walk the view tree to reach views and visible strings
 * without knowing their ids.
 */
package com.talrevo.korean

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrevo.korean.ExamJobsTest.Companion.login
import com.talrevo.korean.ExamJobsTest.Companion.open
import com.google.android.material.tabs.TabLayout
import com.talrevo.korean.network.ApiService
import com.talrevo.korean.network.RetrofitManager
import com.talrevo.korean.ui.page.CourseInfoActivity
import com.talrevo.korean.ui.page.ExperienceSubmitActivity
import com.talrevo.korean.ui.page.HuodongListActivity
import com.talrevo.korean.ui.page.InterestClassActivity
import com.talrevo.korean.ui.page.MaodianStudyDataActivity
import com.talrevo.korean.ui.page.MainActivity
import com.talrevo.korean.ui.page.PromotionActivity
import com.talrevo.korean.ui.view.CourseCardRecyclerItem
import com.talrevo.korean.utils.SharedPreferencesHelper
import com.talrevo.korean.words.personsPace
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Courses, culture classes, study materials and the promotion post, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CourseJobsTest {

    /** The courses tab shows both groups of app/course/list; an introduction card opens its lessons. */
    @Test
    fun coursesTabShowsBothGroupsAndACoursesLessons() {
        login("13900032001")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        main.findViewById<View>(R.id.tabInspiration).performClick()
        val shown = listOf("零基础入门课", "零基础小白", "元音ㅏㅓㅗㅜ", "辅音ㄱㄴㄷ", "考级/旅游", "은/는 的用法")
        // The six strings span both course groups and their items, so the wait only ends once both
        // groups have been bound.
        assertTrue(TestServer.idleUntil { texts(main.window.decorView).containsAll(shown) })
        // If no card carries that title, find returns null and the cast fails, ending the test
        // there.
        val card = find(main.window.decorView) { it is CourseCardRecyclerItem && it.title.text == "零基础入门课" } as CourseCardRecyclerItem
        card.image.performClick()
        val info = open<CourseInfoActivity>(shadowOf(main).nextStartedActivity)
        val view = info.window.decorView
        val tabs = find(info.window.decorView) { it is TabLayout } as TabLayout
        // The lesson tab only exists once the course info has loaded; calling getTabAt(1) earlier
        // would return null and fail on !!.
        assertTrue(TestServer.idleUntil { tabs.tabCount == 2 })
        tabs.getTabAt(1)!!.select()
        assertTrue(TestServer.idleUntil { texts(view).containsAll(listOf("第1课 认识韩文", "第2课 收音")) })
        // The second tab must list only this course's lessons, so a lesson title that does not
        // belong to it must be absent.
        assertTrue("第1课 题型介绍" !in texts(view))
    }

    /** The home page's second class (llB) opens the culture classes at its own section, playing it. */
    @Test
    fun homeClassOpensCultureClassesAtIt() {
        login("13900032002")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // Clicking before the home data arrives would open the class page without the section it
        // should jump to.
        assertTrue(TestServer.idleUntil { main.findViewById<TextView>(R.id.tvTitleB).text == "跟着韩剧学问候" })
        main.findViewById<View>(R.id.llB).performClick()
        val classes = open<InterestClassActivity>(shadowOf(main).nextStartedActivity)
        assertEquals(41, classes.id)
        val rows = classes.view.recycler
        assertTrue(TestServer.idleUntil { rows.adapter != null && texts(rows).contains("播放中") })
        // single fails if no row, or more than one row, is marked as playing.
        val playing = (0 until rows.childCount).map { rows.getChildAt(it) }.single { "播放中" in texts(it) }
        assertTrue("跟着韩剧学问候" in texts(playing))
        assertEquals(listOf("韩国文化", "趣味学习", "零基础", "考级"), texts(classes.view.tabLayout))
        // Scrolled back to the first section, its tab is the one marked.
        (rows.layoutManager as LinearLayoutManager).scrollToPositionWithOffset((rows.adapter as InterestClassActivity.InterestClassAdapter).getGoPosition(0), 0)
        val tabs = classes.view.tabLayout.adapter as InterestClassActivity.InterestClassTabLayoutAdapter
        // selectList holds one flag per tab; indexOf(true) is -1 while none is marked, so the wait
        // also fails in that case.
        assertTrue(TestServer.idleUntil { tabs.selectList.indexOf(true) == 0 })
    }

    /** Taking a material raises its count on the server; then the WeChat hand-off meets no WeChat. */
    @Test
    fun takingAMaterialRaisesItsCount() {
        login("13900032003")
        App.bindAddSales = false // as a fresh start has it; an earlier test's MainActivity may have set it
        val materials = Robolectric.buildActivity(MaodianStudyDataActivity::class.java).setup().visible().get()
        val list = materials.findViewById<RecyclerView>(R.id.rvDesignData)
        assertTrue(TestServer.idleUntil { texts(materials.window.decorView).containsAll(listOf("入门资料", "考试资料", "TOPIK初级词汇")) })
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "TOPIK初级词汇" in texts(it) }
        // The count is read from a label such as "12人已领取", which gives 12; any other wording makes
        // toInt throw.
        val before = row.findViewById<TextView>(R.id.tvNumGet).text.toString().removeSuffix("人已领取").toInt()
        row.findViewById<View>(R.id.shGetData).performClick()
        // WeChat is not installed here (installWeChat is not called), so taking the material ends
        // at this toast.
        assertTrue(TestServer.idleUntil { toast() == "请首先安装微信!" })
        personsPace() // the page's own getDesignData, then 300 ms, before this one (MyReqInterceptor)
        val service = RetrofitManager.getInstance().create<ApiService>()
        // The count is read back through the app's own Retrofit service, across all groups, and
        // must have risen by exactly one.
        assertEquals(before + 1, runBlocking { service.getDesignData().data!!.flatMap { it.list }.first { it.id == 2 }.showNum })
    }

    /** The activities list leads to the promotion page; its submit uploads two picked images and saves the post. */
    @Test
    fun promotionPostReachesTheServerWithItsTwoImages() {
        login("13900032004")
        // Consent given earlier (as the privacy dialog's agree stores it): MainActivity then sets up the upload service.
        SharedPreferencesHelper(ApplicationProvider.getApplicationContext(), "umeng").put("uminit", "1")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        main.findViewById<View>(R.id.tabMe).performClick()
        // The condition is never true, so this simply lets the tab's loading run for the full
        // second.
        TestServer.idleUntil(1_000) { false }
        main.findViewById<View>(R.id.iv_hdlist).performClick()
        val activities = open<HuodongListActivity>(shadowOf(main).nextStartedActivity)
        val list = activities.findViewById<RecyclerView>(R.id.rvBanner)
        assertTrue(TestServer.idleUntil { list.childCount == 2 })
        list.getChildAt(0).performClick() // 种草有礼: no url, so the promotion page
        val promotion = open<PromotionActivity>(shadowOf(activities).nextStartedActivity)
        assertTrue(TestServer.idleUntil { texts(promotion.view).containsAll(listOf("发布攻略", "写下学习心得")) })
        promotion.view.canYuView.commit.performClick()
        val submit = open<ExperienceSubmitActivity>(shadowOf(promotion).nextStartedActivity)

        submit.findViewById<EditText>(R.id.ed_link).setText("https://notes.example/post/1")
        submit.findViewById<EditText>(R.id.ed_phone).setText("wx-13900032004")
        submit.findViewById<View>(R.id.llB).performClick()
        // Each image button starts a picker; the test answers it with a freshly written file
        // instead of a real gallery.
        for ((button, name) in listOf(R.id.ivSoureA to "a.png", R.id.ivSoureB to "b.png")) {
            submit.findViewById<View>(button).performClick()
            val pick = shadowOf(submit).nextStartedActivityForResult
            assertEquals(Intent.ACTION_PICK, pick.intent.action)
            val image = File(submit.cacheDir, name).apply { writeBytes(PNG) }
            // receiveResult delivers the file Uri to the activity's result handling, as a gallery
            // pick would.
            shadowOf(submit).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        }
        submit.findViewById<View>(R.id.btok).performClick()
        // The page finishes only after the uploads and the save call have completed.
        assertTrue(TestServer.idleUntil { submit.isFinishing })
        // The newest saved post with this test's contact is taken, so posts left by earlier runs
        // cannot match by mistake.
        val post = TestServer.server.promotions().map { com.google.gson.JsonParser.parseString(it).asJsonObject }
            .last { it["contactInformation"].asString == "wx-13900032004" }
        assertEquals(listOf("wx-13900032004", "https://notes.example/post/1", "1"),
            listOf("contactInformation", "link", "type").map { post[it].asString })
        val images = listOf("imageAccount", "imageOne").map { post[it].asString }
        // Two distinct addresses show that each picked image was uploaded on its own, not one
        // reused.
        assertEquals(2, images.toSet().size)
        for (image in images) { // each image is read back from its address (the upload stand-in answers 404 for a missing key)
            assertTrue(java.net.URL(image).readBytes().isNotEmpty())
        }
    }

    /** The latest toast's text, also when it is drawn in a view of its own (ToastUtils). */
    private fun toast(): String? = ShadowToast.getLatestToast()?.let {
        ShadowToast.getTextOfLatestToast()?.toString()?.takeIf { text -> text.isNotEmpty() }
            ?: it.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    /**
     * Depth-first and parent before children: the first match in that order is returned, null if
     * none.
     */
    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    /**
     * isShown is false when the view or any ancestor is not visible, so hidden subtrees add
     * nothing; unlike AppRun's helper, empty texts are kept.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        /** A 1x1 PNG. */
        val PNG: ByteArray = java.util.Base64.getDecoder()
            .decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==")
    }
}
