/*
 * Checks that a follow-read recording in an intensive-listening section raises a course's progress
 * from 0/4 to 1/4. The test sets up by hand what the app would otherwise have at this point: the
 * upload service, the microphone permission and a MusicService bound for the MediaBrowser.
 * openCourse builds the course list and opens its first course each time, so progress is read on
 * one course page before the recording and on a new one after it.
 */
package com.talrevo.korean.words

import com.talrevo.korean.ExamJobsTest.Companion.login
import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.widget.TextView
import androidx.media.MediaBrowserServiceCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.talrevo.korean.App
import com.talrevo.korean.R
import com.talrevo.korean.network.QiNiuService
import com.talrevo.korean.network.QiNiuWrapper
import com.talrevo.korean.TestServer
import com.talrevo.korean.ui.customizeView.FollowReadItem
import com.talrevo.korean.ui.page.IntensiveListeningActivity
import com.talrevo.korean.ui.page.JingTingInfoActivity
import com.talrevo.korean.ui.page.ListenInstructionsActivity
import com.talrevo.korean.ui.page.ListenCarefullyActivity
import com.talrevo.korean.utils.MusicService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Intensive listening: a course's sections, a section's follow-read recording, the course's progress. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ListeningTest {

    @Test
    fun aFollowReadRecordingRaisesTheCoursesProgress() {
        // Each test in this document logs in with its own number.
        login("13900001601")
        pacedMicrophone()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Privacy consent given: what its agree button (and App at a later start) sets up.
        App.mQiNiuService = QiNiuService(QiNiuWrapper.sharedWrapper())
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The player service, bound as the system would bind it for the MediaBrowser.
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        // Robolectric hands this binder to any bindService for MusicService's component, so the
        // page connects to the service created above.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java),
            service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)))

        val course = openCourse()
        // Four sections and none done yet for this user.
        assertTrue(TestServer.idleUntil { course.findViewById<TextView>(R.id.tvProgress)!!.text.toString() == "学习进度 0/4" })
        // The second row of the section list opens IntensiveListeningActivity.
        course.findViewById<RecyclerView>(R.id.rvTopic)!!.getChildAt(1).performClick()

        val listening = Robolectric.buildActivity(IntensiveListeningActivity::class.java, shadowOf(course).nextStartedActivity).setup().get()
        // The pager's label reads 1/2 once the section's content has loaded.
        assertTrue(TestServer.idleUntil { listening.view.progress.text == "1/2" })
        listening.view.tipIcon.performClick()
        // The instructions page is only built from the tip's intent; nothing on it is checked.
        Robolectric.buildActivity(ListenInstructionsActivity::class.java, shadowOf(listening).nextStartedActivity).setup()
        // Moving to the second page is what brings a FollowReadItem into the view tree.
        listening.view.viewPager.currentItem = 1
        assertTrue(TestServer.idleUntil { listening.window.decorView.find<FollowReadItem>() != null })
        val sentence = listening.window.decorView.find<FollowReadItem>()!!
        // First tap starts recording; the 500 ms wait always runs to its end before the second tap
        // stops it.
        sentence.record.performClick()
        TestServer.idleUntil(500) { false }
        sentence.record.performClick()
        // The recording is taken as saved once the first sentence's userAudio is non-empty;
        // orEmpty counts null as empty.
        assertTrue(TestServer.idleUntil { listening.viewModel.list[0].userAudio.orEmpty().isNotEmpty() })

        // A newly built course page, so its progress comes from a fresh reply.
        val again = openCourse()
        assertTrue(TestServer.idleUntil { again.findViewById<TextView>(R.id.tvProgress)!!.text.toString() == "学习进度 1/4" })
    }

    /**
     * Builds the course list, waits for its two rows, checks the first row's book name, clicks it
     * and returns the course page built from the started intent.
     */
    private fun openCourse(): Activity {
        val courses = Robolectric.buildActivity(ListenCarefullyActivity::class.java).setup().get()
        val list = courses.findViewById<RecyclerView>(R.id.rvDesignData)!!
        assertTrue(TestServer.idleUntil { list.childCount == 2 })
        assertEquals("TOPIK听力精练", list.getChildAt(0).findViewById<TextView>(R.id.tvBookName).text.toString())
        list.getChildAt(0).performClick()
        return Robolectric.buildActivity(JingTingInfoActivity::class.java, shadowOf(courses).nextStartedActivity).setup().get()
    }
}
