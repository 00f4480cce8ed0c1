/*
 * Checks the dictionary from the word list to a looked-up word's detail. The home list must hold
 * only the first book type's words, the search page runs two look-ups in a row, and the detail
 * page must start its sound animation and show the word, its meaning and an example sentence.
 */
package com.talrevo.korean.words

import com.talrevo.korean.ExamJobsTest.Companion.login
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talrevo.korean.R
import com.talrevo.korean.TestServer
import com.talrevo.korean.ui.page.ChaCiActivity
import com.talrevo.korean.ui.page.ChaCiHomeActivity
import com.talrevo.korean.ui.page.WInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/** Dictionary: the word list by book type, a look-up, and a word's detail. */
@RunWith(RobolectricTestRunner::class)
class DictionaryTest {

    @Test
    fun aLookedUpWordOpensItsDetail() {
        // A phone number of its own, different from the other tests here.
        login("13900001401")
        val home = Robolectric.buildActivity(ChaCiHomeActivity::class.java).setup().get()
        // The first type's (TOPIK) books give the list; the other type's words stay out.
        assertTrue(TestServer.idleUntil { home.window.decorView.text("학교") != null })
        val words = home.findViewById<RecyclerView>(R.id.rv_bookswords)!!.adapter as BaseQuickAdapter<*, *>
        // Exactly six words; a word from the other type's books would raise the count.
        assertEquals(6, words.data.size)

        home.findViewById<View>(R.id.iv_search)!!.performClick()
        val search = Robolectric.buildActivity(ChaCiActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // A second look-up right after the first is a request of its own, not a repeat of it.
        for ((word, found) in listOf("朋友" to "친구", "学校" to "학교")) {
            // Each round types a Chinese word and waits for its Korean result to show.
            search.findViewById<EditText>(R.id.ed_search)!!.setText(word)
            search.findViewById<View>(R.id.tvSearch)!!.performClick()
            assertTrue(TestServer.idleUntil { search.window.decorView.text(found) != null })
        }
        // findViewById takes the first result row, which after the second look-up is the 학교 entry
        // checked below.
        search.findViewById<View>(R.id.ll_item_root)!!.performClick()

        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) } // the word's sound loads
        val detail = Robolectric.buildActivity(WInfoActivity::class.java, shadowOf(search).nextStartedActivity).setup().get()
        // as? gives null when the background is not an AnimationDrawable, so the poll only passes
        // once the play animation is running.
        assertTrue(TestServer.idleUntil { (detail.findViewById<View>(R.id.ivPalyVocie)!!.background as? AnimationDrawable)?.isRunning == true })
        assertEquals("학교", detail.findViewById<TextView>(R.id.tv_word)!!.text.toString())
        assertEquals("学校", detail.findViewById<TextView>(R.id.tv_cn)!!.text.toString())
        // The example sentence is polled separately from the word and meaning, which are already
        // shown once the animation runs.
        assertTrue(TestServer.idleUntil { detail.window.decorView.text("학교에 가요") != null })
    }
}
