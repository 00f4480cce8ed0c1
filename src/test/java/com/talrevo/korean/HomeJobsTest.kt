/*
 * Drives the home tab, the sound chart, the learning route, practice and review under Robolectric
 * against the test server, each test as a learner with its own phone number. Each test logs in
 * through the app's ApiService, builds or launches a screen, then waits with TestServer.idleUntil
 * or compose.waitUntil for server data before it clicks. It then checks the intents that were
 * started, or reads server state back through the same service. View screens are read with
 * findViewById and texts(), which flattens a view tree into its TextView strings; Compose screens
 * are reached through the empty rule.
 */
package com.talrevo.korean

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import cn.bingoogolapple.bgabanner.BGABanner
import com.talrevo.korean.network.ApiService
import com.talrevo.korean.network.RetrofitManager
import com.talrevo.korean.ui.customizeView.FiftyToneAtlasDialog
import com.talrevo.korean.ui.customizeView.RecyclerViewItem
import com.talrevo.korean.ui.dialog.ReviewClearDialog
import com.talrevo.korean.ui.page.BaseWebActivity
import com.talrevo.korean.ui.page.MainActivity
import com.talrevo.korean.ui.page.PracticeActivity
import com.talrevo.korean.ui.dialog.ShareBottomSheetDialog
import com.talrevo.korean.ui.page.PromotionActivity
import com.talrevo.korean.ui.page.ReviewActivity
import com.talrevo.korean.ui.page.ShuXieLianXiActivity
import com.talrevo.korean.ui.page.SiShiYinStudyActivity
import com.talrevo.korean.ui.page.XueXiLieBiaoActivity
import com.talrevo.korean.ui.page.YuanFuYinBiaoActivity
import com.talrevo.korean.ui.view.SiShiYinMainViewPagerItem
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The home tab and the forty-sound screens it opens, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    /**
     * An empty rule launches nothing: it attaches to whatever activity ActivityScenario launches,
     * so Compose checks only work inside those launch blocks.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /** The home tab shows the stand-in's home data, "换一换" the next classes, its banners open what they name, a pull to refresh reloads it. */
    @Test
    fun homeTabShowsTheHomeDataAndRefreshReloadsIt() {
        // A phone number used by no other test gives this test a learner whose saved scores no
        // other test has touched.
        val service = logIn("13900000501")
        // The home data fetched directly is what every label below must match.
        val reply = runBlocking { service.home() }.data
        Thread.sleep(300) // the app lets the same request through once in 300 ms (MyReqInterceptor)
        // setup().visible() runs the activity up to resumed and attaches its window, so layout and
        // clicks behave as on screen.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        fun <T : View> find(id: Int) = main.findViewById<T>(id)
        // The title appears only once the home request has landed, so waiting on it lets the other
        // views be read after it.
        assertTrue(TestServer.idleUntil { find<TextView>(R.id.tvDesigndataTitle).text == reply.designDataDO.title })
        val topik = find<ViewGroup>(R.id.ll_topik)
        // Every TextView under the group, joined with no separator, must spell the target's day
        // count.
        assertEquals(reply.target.days.toString(), texts(topik).joinToString(""))
        assertEquals(listOf(reply.title, reply.funCultureClass.title, reply.funLearning.title, reply.spikeTrainingCampVo!!.title, reply.designDataDO.textOne),
            listOf(R.id.tv_cTitle, R.id.tvTitleA, R.id.tvTitleB, R.id.tv_xlytitle, R.id.textOne).map { find<TextView>(it).text.toString() })
        // Days left is the remaining milliseconds divided by 86,400,000 with integer division: 2.5
        // days left (216,000,000 ms) shows "2".
        assertTrue(TestServer.idleUntil { find<TextView>(R.id.tvTian).text == ((reply.spikeTrainingCampVo!!.countdownTimestamp - System.currentTimeMillis()) / 86_400_000).toString() })
        val firstClass = find<TextView>(R.id.tvTitleA).text.toString()
        // "换一换" swaps the class pair, so the first title must change before the new titles are
        // compared.
        find<View>(R.id.ll_huanyihuang).performClick()
        assertTrue(TestServer.idleUntil { find<TextView>(R.id.tvTitleA).text != firstClass })
        val batch = runBlocking { service.home() }.data
        assertEquals(listOf(batch.funCultureClass.title, batch.funLearning.title), listOf(R.id.tvTitleA, R.id.tvTitleB).map { find<TextView>(it).text.toString() })
        val banner = find<BGABanner>(R.id.banner_main_depth)
        assertEquals(2, banner.itemCount)
        banner.getItemImageView(0).performClick()
        // nextStartedActivity takes the intent the banner click started, which must carry the
        // banner's url as "url".
        val web = shadowOf(main).nextStartedActivity
        assertEquals(listOf(BaseWebActivity::class.java.name, reply.bannerList[0].url), listOf(web.component!!.className, web.getStringExtra("url")))
        val activities = find<RecyclerView>(R.id.rvBanner)
        assertEquals(reply.homeAllBannerList.size, activities.adapter!!.itemCount)
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, and then !!
        // fails the test.
        activities.findViewHolderForAdapterPosition(reply.homeAllBannerList.indexOfFirst { "种草" in it.title })!!.itemView.performClick()
        assertEquals(PromotionActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // secondaryProgress is 0 for this new learner; after one letter's score is saved and the
        // page is refreshed, it must be 1.
        val progress = find<ProgressBar>(R.id.pb_contentTime)
        assertEquals(0, progress.secondaryProgress)
        runBlocking { service.wordUserScoreSave("""{"alphabetId":"3","score":"3","status":"1"}""".toRequestBody("application/json".toMediaType())) }
        val refresh = find<View>(R.id.refreshlayout)
        // Every event shares one down time; the drag from y=100 to 600 is what pulls the refresh
        // layout down.
        val time = SystemClock.uptimeMillis()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 150f, MotionEvent.ACTION_MOVE to 600f, MotionEvent.ACTION_UP to 600f)) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, 100f, y, 0))
        }
        assertTrue(TestServer.idleUntil { progress.secondaryProgress == 1 })
    }

    /** The chart shows the stand-in's vowels and consonants; a letter opens its card, the card its row's deep study. */
    @Test
    fun soundChartShowsBothTabsAndALettersCard() {
        // Only the login is needed here; the service is not used.
        logIn("13900000601")
        val activity = Robolectric.buildActivity(YuanFuYinBiaoActivity::class.java).setup().visible().get()
        // The ViewPager's first child is its inner RecyclerView, and each page is one of that
        // RecyclerView's item views.
        val pages = activity.view.viewPager.getChildAt(0) as RecyclerView
        // This returns null for a page that is not bound yet, so the wait below keeps polling
        // until it is.
        fun page(n: Int) = pages.findViewHolderForAdapterPosition(n)?.itemView as RecyclerView?
        assertTrue(TestServer.idleUntil { texts(page(0)).containsAll(listOf("基本元音", "ㅏ", "eo", "复合元音")) })

        // Selecting tab 1 moves the pager to the consonant page.
        activity.view.tabLayout.getTabAt(1)!!.select()
        assertTrue(TestServer.idleUntil { texts(page(1)).containsAll(listOf("平音", "ㄱ", "送气音")) })
        val consonants = page(1)!!
        // Clicks the first child whose texts contain ㄴ, which opens that letter's card dialog.
        consonants.getChildAt((0 until consonants.childCount).first { "ㄴ" in texts(consonants.getChildAt(it)) }).performClick()
        val card = ShadowDialog.getLatestDialog() as FiftyToneAtlasDialog
        assertTrue(card.isShowing)
        assertEquals(listOf("ㄴ", "n"), listOf(card.view.mainText.text, card.view.pinYinText.text).map { it.toString() })
        assertEquals(2, card.view.tips.text.lines().size)

        // button2 starts the study screen with the letter, its row and the type as string extras.
        card.view.button2.performClick()
        val study = shadowOf(activity).nextStartedActivity
        assertEquals(SiShiYinStudyActivity::class.java.name, study.component!!.className)
        assertEquals(listOf("ㄴ", "平音", "2"), listOf("syllables", "row", "type").map { study.getStringExtra(it) })
        // Builds the study screen from exactly the intent the card started.
        val deep = Robolectric.buildActivity(SiShiYinStudyActivity::class.java, study).setup().visible().get()
        assertTrue(TestServer.idleUntil { deep.view.topBar.tabCount == 3 })
        // Tab 1 is selected: ㄴ is the second letter of its row.
        assertEquals(listOf("平音", "1"), listOf(deep.view.title.text, deep.view.topBar.selectedTabPosition).map { it.toString() })
        assertTrue(deep.view.viewPager.bottom <= deep.view.height) // the pages end on screen

        // Shared to WeChat, the link names the letter shown (ㄴ, id 8).
        ExamJobsTest.installWeChat()
        // The sheet's WeChat icon goes to the app context, so the sent intent is read there, not
        // from the activity.
        deep.view.share.performClick()
        (ShadowDialog.getLatestDialog() as ShareBottomSheetDialog).view.weChatFriendIcon.performClick()
        val sent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Per the comment above, ㄴ has id 8, so the shared link ends with study.html?id=8.
        assertTrue(sent.getStringExtra("_wxwebpageobject_webpageUrl")!!.endsWith("/study.html?id=8"))
    }

    /** The route lists the rows with progress; "学" opens the row's study pages, whose buttons open writing and practice. */
    @Test
    fun learningRouteOpensStudyThenWritingAndPractice() {
        // The route screen needs only the login.
        logIn("13900000701")
        val list = Robolectric.buildActivity(XueXiLieBiaoActivity::class.java).setup().visible().get()
        val recycler = list.view.recycler
        assertTrue(TestServer.idleUntil { texts(recycler).containsAll(listOf("元音", "基本元音", "ㅏ")) })
        val row = (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .first { it is RecyclerViewItem && it.row.text == "基本元音" } as RecyclerViewItem
        row.study.performClick()

        // The study screen is built from the intent that "学" started.
        val study = Robolectric.buildActivity(SiShiYinStudyActivity::class.java, shadowOf(list).nextStartedActivity).setup().visible().get()
        assertEquals("元音 基本元音", study.view.title.text.toString())
        // Each tab's custom view holds the letter as its first text.
        assertEquals(listOf("ㅏ", "ㅓ", "ㅗ", "ㅜ"), (0 until study.view.topBar.tabCount).map { texts(study.view.topBar.getTabAt(it)!!.customView).first() })
        val page = (study.view.viewPager.getChildAt(0) as RecyclerView).let { pages ->
            TestServer.idleUntil { pages.findViewHolderForAdapterPosition(0) != null }
            pages.findViewHolderForAdapterPosition(0)!!.itemView as SiShiYinMainViewPagerItem
        }
        page.fiftyToneBottomBar.write.performClick()
        val write = Robolectric.buildActivity(ShuXieLianXiActivity::class.java, shadowOf(study).nextStartedActivity).setup().visible().get()
        assertEquals("罗马音 a", write.view.writeView.roman.text.toString())
        page.fiftyToneBottomBar.practice.performClick()
        val practice = shadowOf(study).nextStartedActivity
        assertEquals(PracticeActivity::class.java.name, practice.component!!.className)
        // Practice for the first letter: id "1" with status and testType "0".
        assertEquals(listOf("1", "0", "0"), listOf("id", "status", "testType").map { practice.getStringExtra(it) })
    }

    /** Practice of one letter as its study page opens it: the stand-in's questions, one right and one wrong, saved, then the result. */
    @Test
    fun practiceAnswersSavesAndShowsTheResult() {
        // The service is kept so the saved practice can be read back from the review page data.
        val service = logIn("13900000801")
        val intent = Intent(ApplicationProvider.getApplicationContext(), PracticeActivity::class.java)
            .putExtra("id", "1").putExtra("status", "0").putExtra("testType", "0").putExtra("type", "0")
        // use closes the scenario when the block ends, whether or not an assertion fails.
        ActivityScenario.launch<PracticeActivity>(intent).use {
            // "下一题" passes the letter's card; the two questions after it get one right answer (ㅏ)
            // and one wrong answer (ㅜ).
            tap("下一题")
            tap("ㅏ"); tap("确定")
            tap("ㅜ"); tap("确定")
            waitFor("炫耀一下")
            // The result shows "正确" and "错误", each next to a count of 1.
            compose.onNode(hasText("正确") and hasAnySibling(hasText("1"))).assertExists()
            compose.onNode(hasText("错误") and hasAnySibling(hasText("1"))).assertExists()
        }
        // After the practice, the review page's total must count one letter.
        assertEquals(1, runBlocking { service.getReviewPage().data.reviewCount.totalNum })
    }

    /** The review page counts the learned letters; a review round (five questions a letter) saves each reviewed letter; reset clears them. */
    @Test
    fun reviewCountsAReviewRoundAndResetsIt() {
        // Scores for letters 1 and 7 make two letters learned before the review page opens.
        val service = logIn("13900000901")
        runBlocking {
            // These are two saves to the same path, so each one is spaced by 300 ms from the next.
            for (id in listOf(1, 7)) {
                service.wordUserScoreSave("""{"alphabetId":"$id","score":"3","status":"1"}""".toRequestBody("application/json".toMediaType()))
                Thread.sleep(300) // as above
            }
        }
        // use returns the block's value, so this gives the intent that "开始复习" started.
        val practice = ActivityScenario.launch(ReviewActivity::class.java).use { review ->
            waitFor("已学2个")
            compose.onNodeWithText("开始复习").performClick()
            var started: Intent? = null
            // onActivity runs on the main thread, so the intent is carried out through a captured
            // var.
            review.onActivity { started = shadowOf(it).nextStartedActivity }
            started!!
        }
        assertEquals(listOf("1", "2", "2"), listOf("reViewId", "testType", "type").map { practice.getStringExtra(it) })
        // The number of review saves before the round, so that a new save can be detected after
        // it.
        val saves = TestServer.server.received("app/review/save").size
        ActivityScenario.launch<PracticeActivity>(practice).use {
            var n = 0
            // Two letters at five questions each: one ungraded card and four graded, so n runs
            // from 1 to 10.
            for (right in listOf("ㅏ", "ㄱ")) {
                waitFor("${++n}/10"); tap("下一题") // the letter's card, not graded
                repeat(4) { waitFor("${++n}/10"); tap(right); tap("确定") }
            }
            waitFor("炫耀一下")
            assertTrue(TestServer.idleUntil { TestServer.server.received("app/review/save").size > saves }) // saved before the page closes
        }
        ActivityScenario.launch(ReviewActivity::class.java).use { review ->
            compose.waitUntil(10_000) { reviewedShows("2") }
            // The second clickable node opens the clear dialog.
            compose.onAllNodes(hasClickAction())[1].performClick()
            val dialog = ShadowDialog.getLatestDialog() as ReviewClearDialog
            dialog.view.confirm.performClick()
            compose.waitUntil(10_000) { reviewedShows("0") }
            // Reset clears only the reviewed count: the two letters stay learned.
            compose.onNodeWithText("已学2个").assertExists()
        }
    }

    /**
     * Matches the count only when it sits next to the "已复习/个" label, because other numbers on the
     * page could be equal to it.
     */
    private fun reviewedShows(count: String) =
        compose.onAllNodes(hasText(count) and hasAnySibling(hasText("已复习/个"))).fetchSemanticsNodes().isNotEmpty()

    /**
     * Waits up to 10 seconds for any node with this text, and fails on timeout.
     */
    private fun waitFor(text: String) = compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * onNodeWithText fails at once when the node is absent, and also when there is more than one,
     * so the wait comes first.
     */
    private fun tap(text: String) {
        waitFor(text)
        compose.onNodeWithText(text).performClick()
    }

    /** Logs a learner in through the app's own service (SMS code, then login) and keeps the token as LoginActivity does. */
    private fun logIn(phone: String): ApiService {
        ExamJobsTest.login(phone)
        // The service is built after the login so that its requests go out as the logged-in
        // learner.
        return RetrofitManager.getInstance().create<ApiService>()
    }

    /**
     * Collects texts depth first in child order; null and views that are not text give an empty
     * list.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
