/*
 * Checks the daily-phrase follow-read page, which followRead reaches through the phrase groups and
 * phrase list as a user does. The first test records a phrase, uploads it, likes another user's
 * recording, then reopens the list to see that the server kept the like. The second test checks
 * that a phrase with no recordings still closes its loading dialog. The recordings list is a
 * FollowReadDlg found in the page's decor view and looked up again after every step.
 */
package com.talrevo.korean.words

import com.talrevo.korean.ExamJobsTest.Companion.login
import android.Manifest
import android.app.Application
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.talrevo.korean.R
import com.talrevo.korean.TestServer
import com.talrevo.korean.ui.customizeView.ChangYongCiItem
import com.talrevo.korean.ui.customizeView.RiChangYongYuItem
import com.talrevo.korean.ui.dialog.FollowReadDlg
import com.talrevo.korean.ui.page.RiChangYongYuActivity
import com.talrevo.korean.ui.page.RiChangYongYuGenDuActivity
import com.talrevo.korean.ui.page.RiChangYongYuNeiYeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer

/** Daily phrases: a phrase's follow-read, its upload, the others' recordings and a like. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DailyPhrasesTest {

    @Test
    fun aRecordingAndALikeReachTheServerAndShowInTheList() {
        // Each test in this class logs in with a different phone number.
        login("13900001501")
        // Every sound the players are given decodes as two seconds.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2_000, 0) }
        pacedMicrophone()
        // The microphone permission is granted on the application before the page is built.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val genDu = followRead("안녕하세요?")
        // The first tap starts recording; idleUntil(500) { false } never succeeds, so it always
        // runs the full 500 ms before the second tap stops it.
        genDu.view.bottomButton.performClick()
        TestServer.idleUntil(500) { false }
        genDu.view.bottomButton.performClick()
        // share uploads the recording, and the list dialog opens afterwards.
        genDu.view.share.performClick()

        // After the upload the list opens: the own recording above the two others' (newest first).
        val root = genDu.window.decorView
        // The dialog is looked up on every poll because it may not exist yet; the own list needs
        // one row and the others' list two.
        assertTrue(TestServer.idleUntil { root.find<FollowReadDlg>()?.rvMy?.childCount == 1 && root.find<FollowReadDlg>()!!.rvQiTa.childCount == 2 })
        val other = root.find<FollowReadDlg>()!!.rvQiTa.getChildAt(0)
        assertEquals("0", other.findViewById<TextView>(R.id.tvLikeNum).text.toString())
        // The like goes to the first of the others' recordings, whose count was 0.
        other.findViewById<android.view.View>(R.id.llLike).performClick()
        assertTrue(TestServer.idleUntil { other.findViewById<TextView>(R.id.tvLikeNum).text == "1" })

        // Opened again, the list comes from the server.
        root.find<FollowReadDlg>()!!.dismiss()
        personsPace()
        // Reopening takes the list from the server, so the like on the first row must have been
        // stored there.
        genDu.view.genDu.performClick()
        assertTrue(TestServer.idleUntil { root.find<FollowReadDlg>()?.rvQiTa?.childCount == 2 })
        val list = root.find<FollowReadDlg>()!!
        assertEquals("1", list.rvQiTa.getChildAt(0).findViewById<TextView>(R.id.tvLikeNum).text.toString())
        assertEquals(1, list.rvMy.childCount)
    }

    @Test
    fun aPhraseThatNobodyHasReadEndsItsLoading() {
        login("13900001502")
        val genDu = followRead("처음 뵙겠습니다.")
        genDu.view.genDu.performClick()
        // The loading dialog is up right after the tap, and the poll then requires it to close
        // even with no recordings to show.
        assertTrue(genDu.mLoadingDialog.isShowing)
        assertTrue(TestServer.idleUntil { !genDu.mLoadingDialog.isShowing })
    }

    /** The follow-read page of a greeting phrase, opened from the phrase groups as a user does. */
    private fun followRead(phrase: String): RiChangYongYuGenDuActivity {
        // Only phrases in the group titled 见面问候 can be reached by followRead.
        val groups = Robolectric.buildActivity(RiChangYongYuActivity::class.java).setup().get()
        assertTrue(TestServer.idleUntil { groups.window.decorView.find<RiChangYongYuItem> { it.title.text == "见面问候" } != null })
        groups.window.decorView.find<RiChangYongYuItem> { it.title.text == "见面问候" }!!.performClick()

        val phrases = Robolectric.buildActivity(RiChangYongYuNeiYeActivity::class.java, shadowOf(groups).nextStartedActivity).setup().get()
        assertTrue(TestServer.idleUntil { phrases.window.decorView.find<ChangYongCiItem> { it.mainText.text == phrase } != null })
        // The phrase item is clicked first and then its button, which starts the follow-read page
        // read below.
        phrases.window.decorView.find<ChangYongCiItem> { it.mainText.text == phrase }!!.apply { performClick() }.buttonView.performClick()

        return Robolectric.buildActivity(RiChangYongYuGenDuActivity::class.java, shadowOf(phrases).nextStartedActivity).setup().get()
    }
}
