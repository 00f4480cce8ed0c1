package com.talrevo.korean

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrevo.korean.network.ApiService
import com.talrevo.korean.network.RetrofitManager
import com.talrevo.korean.ui.customizeView.FiftyToneAtlasDialog
import com.talrevo.korean.ui.customizeView.RecyclerViewItem
import com.talrevo.korean.ui.page.PracticeActivity
import com.talrevo.korean.ui.page.ShuXieLianXiActivity
import com.talrevo.korean.ui.page.XueXiLieBiaoActivity
import com.talrevo.korean.ui.view.SiShiYinMainViewPagerItem
import com.talrevo.korean.utils.MyCacheUtil
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import com.talrevo.korean.ui.page.SiShiYinStudyActivity
import com.talrevo.korean.ui.page.YuanFuYinBiaoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs J5–J9: the home tab and the forty-sound screens it opens, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    /** J6: the chart shows the stand-in's vowels and consonants; a letter opens its card, the card its row's deep study. */
    @Test
    fun soundChartShowsBothTabsAndALettersCard() {
        logIn("13900000601")
        val activity = Robolectric.buildActivity(YuanFuYinBiaoActivity::class.java).setup().visible().get()
        val pages = activity.view.viewPager.getChildAt(0) as RecyclerView
        fun page(n: Int) = pages.findViewHolderForAdapterPosition(n)?.itemView as RecyclerView?
        assertTrue(TestServer.idleUntil { texts(page(0)).containsAll(listOf("基本元音", "ㅏ", "eo", "复合元音")) })

        activity.view.tabLayout.getTabAt(1)!!.select()
        assertTrue(TestServer.idleUntil { texts(page(1)).containsAll(listOf("平音", "ㄱ", "送气音")) })
        val consonants = page(1)!!
        consonants.getChildAt((0 until consonants.childCount).first { "ㄴ" in texts(consonants.getChildAt(it)) }).performClick()
        val card = ShadowDialog.getLatestDialog() as FiftyToneAtlasDialog
        assertTrue(card.isShowing)
        assertEquals(listOf("ㄴ", "n"), listOf(card.view.mainText.text, card.view.pinYinText.text).map { it.toString() })

        card.view.button2.performClick()
        val study = shadowOf(activity).nextStartedActivity
        assertEquals(SiShiYinStudyActivity::class.java.name, study.component!!.className)
        assertEquals(listOf("ㄴ", "平音", "2"), listOf("syllables", "row", "type").map { study.getStringExtra(it) })
        val deep = Robolectric.buildActivity(SiShiYinStudyActivity::class.java, study).setup().visible().get()
        assertTrue(TestServer.idleUntil { deep.view.topBar.tabCount == 3 })
        assertEquals(listOf("平音", "1"), listOf(deep.view.title.text, deep.view.topBar.selectedTabPosition).map { it.toString() })
    }

    /** J7: the route lists the rows with progress; "学" opens the row's study pages, whose buttons open writing and practice. */
    @Test
    fun learningRouteOpensStudyThenWritingAndPractice() {
        logIn("13900000701")
        val list = Robolectric.buildActivity(XueXiLieBiaoActivity::class.java).setup().visible().get()
        val recycler = list.view.recycler
        assertTrue(TestServer.idleUntil { texts(recycler).containsAll(listOf("元音", "基本元音", "ㅏ")) })
        val row = (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .first { it is RecyclerViewItem && it.row.text == "基本元音" } as RecyclerViewItem
        row.study.performClick()

        val study = Robolectric.buildActivity(SiShiYinStudyActivity::class.java, shadowOf(list).nextStartedActivity).setup().visible().get()
        assertEquals("元音 基本元音", study.view.title.text.toString())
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
        assertEquals(listOf("1", "0", "0"), listOf("id", "status", "testType").map { practice.getStringExtra(it) })
    }

    /** Logs a learner in through the app's own service (SMS code, then login) and keeps the token as LoginActivity does. */
    private fun logIn(phone: String) {
        TestServer.start()
        val service = RetrofitManager.getInstance().create<ApiService>()
        val json = "application/json".toMediaType()
        runBlocking {
            service.requestVerificationCode("""{"phone":"$phone","areaCode":"86","codeType":"1"}""".toRequestBody(json))
            val code = TestServer.server.smsCode("86", phone)
            MyCacheUtil.token = service.userLogin("""{"phone":"$phone","mobile":"$phone","areaCode":"86","captcha":"$code"}""".toRequestBody(json)).data.token
        }
    }

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
