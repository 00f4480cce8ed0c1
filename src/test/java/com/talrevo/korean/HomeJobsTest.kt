package com.talrevo.korean

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrevo.korean.ui.customizeView.FiftyToneAtlasDialog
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

    /** J6: the chart shows the stand-in's vowels and consonants; a letter opens its card, the card opens deep study. */
    @Test
    fun soundChartShowsBothTabsAndALettersCard() {
        TestServer.start()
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
    }

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
