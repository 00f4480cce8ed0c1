/*
 * Checks the word-book screens: category words and their saved play count, the books of a second
 * book type with the covered-meaning self-test, a study round that memorises five words, and
 * spelling a whole book. Each test logs in with its own number and builds each next screen from
 * the intent the previous one started. Polling with TestServer.idleUntil covers both server
 * replies and layout, since several checks read measured sizes (bottom, width, height).
 */
package com.talrevo.korean.words

import com.talrevo.korean.ExamJobsTest.Companion.login
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.talrevo.korean.R
import com.talrevo.korean.TestServer
import com.talrevo.korean.bdc.NewQuestionItemView
import com.talrevo.korean.bdc.PinXieActivity
import com.talrevo.korean.bdc.TodayStudyActivity
import com.talrevo.korean.bdc.WordActivity
import com.talrevo.korean.ui.adpater.FenLeiCiAdapter
import com.talrevo.korean.ui.customizeView.FiftyToneWriteTabLayout
import com.talrevo.korean.ui.customizeView.NumberAndDateDetailedItem
import com.talrevo.korean.ui.customizeView.WordBookItem
import com.talrevo.korean.ui.customizeView.WordsInfoItem
import com.talrevo.korean.ui.page.BookChaCiActivity
import com.talrevo.korean.ui.page.NumberAndDateDetailedActivity
import com.talrevo.korean.ui.page.WordBooksActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/** Word books (category words) and word-book study. */
@RunWith(RobolectricTestRunner::class)
class WordBooksTest {

    @Test
    fun categoryWordsShowAndThePlayedOnesAreSaved() {
        login("13900001201")
        // The controller is kept, not only the activity, so the word books can be paused and
        // resumed around the detail page.
        val books = Robolectric.buildActivity(WordBooksActivity::class.java).setup()
        val root = books.get().window.decorView
        // The category list is told apart as the RecyclerView whose adapter is a FenLeiCiAdapter.
        val categories = root.find<RecyclerView> { it.adapter is FenLeiCiAdapter }!!
        assertTrue(TestServer.idleUntil { categories.find<WordsInfoItem>() != null })
        assertTrue(books.get().view.viewPager.bottom <= books.get().view.height) // the list ends on screen
        categories.find<WordsInfoItem> { it.title.text == "固有数字" }!!.performClick()
        val opened = shadowOf(books.get()).nextStartedActivity
        assertEquals(NumberAndDateDetailedActivity::class.java.name, opened.component!!.className)

        // The word books are paused before the detail page starts and resumed after it stops, and
        // only then is the saved count read.
        books.pause()
        val detail = Robolectric.buildActivity(NumberAndDateDetailedActivity::class.java, opened).setup()
        assertTrue(TestServer.idleUntil { detail.get().window.decorView.find<NumberAndDateDetailedItem>() != null })
        // The row for 하나 must show 一 as its meaning.
        val word = detail.get().window.decorView.find<NumberAndDateDetailedItem> { it.content.text == "하나" }!!
        assertEquals("一", word.contentJP.text.toString())
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) } // the word's sound loads
        word.performClick()
        // A running AnimationDrawable on the voice icon shows that the sound was played.
        assertTrue(TestServer.idleUntil { (word.voiceIcon.background as? AnimationDrawable)?.isRunning == true })
        detail.pause().stop()
        personsPace()
        books.resume()
        // After one word of the category was played, its row must read 1/3.
        assertTrue(TestServer.idleUntil {
            categories.find<WordsInfoItem> { it.title.text == "固有数字" }?.num?.text.toString() == "1/3"
        })
    }

    @Test
    fun aCoreWordBookOfEachTypeOpensAndItsSelfTestCoversTheMeanings() {
        login("13900001202") // the word list asks for a signed-in user
        val books = Robolectric.buildActivity(WordBooksActivity::class.java).setup().get()
        val root = books.window.decorView
        // Tab 1 is the second book type.
        root.find<FiftyToneWriteTabLayout>()!!.getTabAt(1)!!.select()
        // The book types sit side by side as tabs; the second one lists its own books.
        assertTrue(TestServer.idleUntil { root.find<WordBookItem> { it.title.text == "TOPIK初级核心词" } != null })
        personsPace()
        (root.text("生活")!!.parent as View).performClick()
        assertTrue(TestServer.idleUntil { root.find<WordBookItem> { it.title.text == "生活常用词" } != null })
        root.find<WordBookItem> { it.title.text == "生活常用词" }!!.performClick()
        val opened = shadowOf(books).nextStartedActivity
        assertEquals(BookChaCiActivity::class.java.name, opened.component!!.className)
        // The opened book is the one with bookId 2.
        assertEquals(2, opened.getIntExtra("bookId", 0))

        // Self-test 遮挡释义: each meaning lies under a shown cover, and a tap on a cover lifts it.
        val book = Robolectric.buildActivity(BookChaCiActivity::class.java, opened).setup().get()
        val page = book.window.decorView
        // Before the self-test, meanings are shown openly.
        assertTrue(TestServer.idleUntil { page.find<TextView> { it.id == R.id.tvtranslate && it.isShown } != null })
        book.findViewById<View>(R.id.ll_zice).performClick()
        assertTrue(TestServer.idleUntil { page.text("遮挡释义") != null })
        (page.text("遮挡释义")!!.parent as View).performClick()
        assertTrue(TestServer.idleUntil { page.find<View> { it.id == R.id.iv_icon_fanyi_msk && it.isShown && it.height > 0 } != null })
        // Only a cover that is shown and has a height > 0 counts, so it has been laid out.
        val cover = page.find<View> { it.id == R.id.iv_icon_fanyi_msk && it.isShown && it.height > 0 }!!
        val row = cover.parent as View
        val meaning = row.findViewById<TextView>(R.id.tvtranslate)
        fun View.box() = Rect(left, top, right, bottom)
        // The cover's rectangle must contain the meaning's, each taken in its parent's
        // coordinates.
        assertTrue(cover.box().contains(meaning.box()))
        // 点击查看 is the text shown on the cover.
        val word = row.text("点击查看")!!
        assertTrue(word.isShown && word.width > 0)
        // A tap where the cover's word lies (sent to the row: it may be below a small test screen).
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // DOWN then UP at the cover's centre, with zero times and meta state, so the row
            // passes the tap to the child under that point.
            row.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, cover.box().exactCenterX(), cover.box().exactCenterY(), 0))
        }
        assertTrue(TestServer.idleUntil { cover.visibility == View.GONE && word.width == 0 }) // the word goes with its cover
        assertTrue(meaning.isShown)
    }

    @Test
    fun memorisingWordsRaisesTheBooksCount() {
        login("13900001301")
        val intent = Intent(ApplicationProvider.getApplicationContext(), BookChaCiActivity::class.java)
            .putExtra("bookId", 1).putExtra("bookname", "TOPIK初级核心词")
        // The book is opened straight from an intent, with bookId 1 and its name.
        val book = Robolectric.buildActivity(BookChaCiActivity::class.java, intent).setup().get()
        assertTrue(TestServer.idleUntil { book.window.decorView.text("학교") != null })
        book.findViewById<View>(R.id.ll_bdc).performClick()
        assertTrue(TestServer.idleUntil { book.window.decorView.findViewById<View>(R.id.tvBtn) != null })
        book.window.decorView.findViewById<View>(R.id.tvBtn).performClick()
        val study = shadowOf(book).nextStartedActivity
        // Five words make up this round; the book's total, checked later, is six.
        assertEquals(5, study.getIntExtra("wordSize", 0))

        // Each word is answered right twice (listening, then meaning); the fifth saved word ends the round.
        val words = Robolectric.buildActivity(WordActivity::class.java, study).setup().get()
        var summary: Intent? = null
        // Each pass answers the current question correctly; the loop ends when advancing starts an
        // activity.
        while (summary == null) {
            assertTrue(TestServer.idleUntil { words.viewModel.currentWord.value != null && words.window.decorView.find<NewQuestionItemView>() != null })
            val current = words.viewModel.currentWord.value!!
            personsPace()
            // The right option is the one whose text is the current word (listening question) or
            // its translation (meaning question).
            words.window.decorView.find<NewQuestionItemView> {
                it.question.text == current.word || it.question.text == current.translate
            }!!.performClick()
            // The button reads 下一词 once the question is answered.
            assertTrue(TestServer.idleUntil { words.view.wordPager.button.text == "下一词" })
            val mark = words.window.decorView.find<NewQuestionItemView> { it.img.isShown }!!.img
            assertTrue(TestServer.idleUntil { mark.width > 0 }) // the right/wrong picture shows
            words.view.wordPager.button.performClick()
            // Waits until either the summary is started or the next question resets the button;
            // its result is not checked, since either ends the wait.
            TestServer.idleUntil { shadowOf(words).peekNextStartedActivity() != null || words.view.wordPager.button.text != "下一词" }
            // nextStartedActivity stays null until the round ends, which keeps the loop going.
            summary = shadowOf(words).nextStartedActivity
        }
        assertEquals(TodayStudyActivity::class.java.name, summary.component!!.className)
        val today = Robolectric.buildActivity(TodayStudyActivity::class.java, summary).setup().get()
        // The summary shows 5 memorised out of the book's 6.
        assertTrue(TestServer.idleUntil { today.findViewById<TextView>(R.id.tv_total).text == "/6" })
        assertEquals("5", today.findViewById<TextView>(R.id.tv_alreadyMemorized).text.toString())
    }

    @Test
    fun spellingEveryWordOpensTheSummaryAndALateTapIsIgnored() {
        login("13900001302")
        val intent = Intent(ApplicationProvider.getApplicationContext(), PinXieActivity::class.java).putExtra("bookId", 1)
        val spell = Robolectric.buildActivity(PinXieActivity::class.java, intent).setup().get()
        assertTrue(TestServer.idleUntil { spell.view.numText.text.startsWith("1/") })
        // Each pass types the shown word into the input and checks it, until the page finishes
        // after the last word.
        while (!spell.isFinishing) {
            spell.view.inputView.setText(spell.view.word.text)
            spell.view.check.performClick()
        }
        assertEquals(TodayStudyActivity::class.java.name, shadowOf(spell).nextStartedActivity.component!!.className)
        // A tap after the page finished must not throw, and nothing further is asserted.
        spell.view.check.performClick() // a second tap on the last word
    }
}
