/*
 * Drives the app's first screens in Robolectric against TestServer: launch, the activation gate
 * with its privacy dialog, SMS login, the onboarding questionnaire and the gift page. Each test
 * calls TestServer.start, which returns one lazily started server per JVM. It then builds
 * activities itself, clicks their views and polls with TestServer.idleUntil, because replies
 * arrive on other threads while the main looper only moves when idled. Each screen a click starts
 * is read from the activity's shadow and built again from that intent. launchToGate and logIn are
 * the shared ways into the gate and into whatever follows a login, and texts flattens a view tree
 * into its strings.
 */
package com.talrevo.korean

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.bgabanner.BGABanner
import com.talrevo.korean.ui.customizeView.NewRegisterMaterialsView
import com.talrevo.korean.ui.dialog.CityPhoneAdapter
import com.talrevo.korean.ui.dialog.PrivacyDialog
import com.talrevo.korean.ui.page.ActivateActivity
import com.talrevo.korean.ui.page.BaseWebActivity
import com.talrevo.korean.ui.page.LaunchActivity
import com.talrevo.korean.ui.page.LiWuActivity
import com.talrevo.korean.ui.page.LoginActivity
import com.talrevo.korean.ui.page.MainActivity
import com.talrevo.korean.ui.page.RegistProcessActivity
import com.talrevo.korean.utils.MyCacheUtil
import com.talrevo.korean.utils.SharedPreferencesHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Start, activation gate, SMS login, onboarding questionnaire and gift page, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {

    /** Version, launch image and binding checks; the stand-in's unbound device ends on the activation gate, whose picture loads. */
    @Test
    fun launchEndsOnTheActivationGate() {
        // launchToGate has already checked that LaunchActivity finished, so this intent is the one
        // screen it left behind.
        val gate = launchToGate()
        assertEquals(ActivateActivity::class.java.name, gate.component!!.className)
        // Every comma-separated entry of the images extra must end in .png; if the extra is
        // missing, the !! throws instead of failing the assertion.
        assertTrue(gate.getStringExtra("images")!!.split(",").all { it.endsWith(".png") })
        // The gate is built from the launch intent and made visible, and the check polls because
        // the picture reaches the ImageView only after a reply that arrives off the main thread.
        val activate = Robolectric.buildActivity(ActivateActivity::class.java, gate).setup().visible().get()
        assertTrue(TestServer.idleUntil { activate.findViewById<ImageView>(R.id.image).drawable != null })
    }

    /** Behind the gate, MainActivity's three tabs show the server's home, its courses and a logged-out profile. */
    @Test
    fun mainTabsShowTheServersData() {
        // MainActivity is built with no intent, so this test goes straight behind the gate without
        // activating.
        TestServer.start()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val banner = main.findViewById<BGABanner>(R.id.banner_main_depth)
        // The banner fills only after the home reply arrives, so its count reaching 2 also makes
        // the title check that follows meaningful.
        assertTrue(TestServer.idleUntil { banner.itemCount == 2 })
        assertEquals("TOPIK初级冲刺营", main.findViewById<TextView>(R.id.tv_xlytitle).text.toString())
        main.findViewById<View>(R.id.tabInspiration).performClick()
        // texts skips views that are not shown, so the course name has to appear on the selected
        // tab's visible views, not in a hidden tab.
        assertTrue(TestServer.idleUntil { "元音ㅏㅓㅗㅜ" in texts(main.window.decorView) })
        main.findViewById<View>(R.id.tabMe).performClick()
        // This test never logs in, so the profile's nickname field must show the register/login
        // prompt.
        assertTrue(TestServer.idleUntil { main.findViewById<TextView>(R.id.iv_nickname).text.toString() == "注册/登录" })
    }

    /** The privacy consent (its link, its check box), then a code the stand-in refuses: the refusal shows and the app stays on the gate. */
    @Test
    fun activationCodeIsRefusedAndTheGateStays() {
        // setup() without visible() is enough here: the privacy dialog exists after creation and
        // is taken from ShadowDialog.
        val activate = Robolectric.buildActivity(ActivateActivity::class.java, launchToGate()).setup().get()
        val privacy = ShadowDialog.getLatestDialog() as PrivacyDialog
        val content = privacy.view.content
        (content.text as Spanned).getSpans(0, content.length(), ClickableSpan::class.java)[0].onClick(content)
        // Clicking the first ClickableSpan of the consent text must start BaseWebActivity;
        // nextStartedActivity also removes that intent from the queue, so the later null check
        // sees only later starts.
        val web = shadowOf(activate).nextStartedActivity
        assertEquals(BaseWebActivity::class.java.name, web.component!!.className)
        // The web page is only built, to show that it starts from that intent; nothing on it is
        // asserted.
        Robolectric.buildActivity(BaseWebActivity::class.java, web).setup()
        // Agree with the box not yet ticked must leave the dialog open.
        privacy.view.agreeButton.performClick()
        assertTrue(privacy.isShowing)
        // The icon ticks the consent, so the second agree closes the dialog.
        privacy.view.icon.performClick()
        privacy.view.agreeButton.performClick()
        assertFalse(privacy.isShowing)
        // Consent is kept in the umeng preferences as uminit = "1".
        assertEquals("1", SharedPreferencesHelper(activate, "umeng").getSharedPreference("uminit", ""))

        // The code is typed with spaces around it; the refusal expected below is the server's
        // reply to it.
        activate.findViewById<EditText>(R.id.shInputNickName).setText(" KR-0000-0000 ")
        activate.findViewById<View>(R.id.jihuo).performClick()
        assertTrue(TestServer.idleUntil { ShadowToast.getLatestToast() != null })
        // shownOnly = false because the toast's view is never on screen, and a shown-only walk
        // would return nothing.
        assertEquals(listOf("激活码无效或已被使用"), texts(ShadowToast.getLatestToast().view, shownOnly = false))
        // Back on the gate must neither start a screen nor finish the activity: an unactivated app
        // stays on the gate.
        activate.onBackPressed()
        assertNull(shadowOf(activate).nextStartedActivity)
        assertFalse(activate.isFinishing)
    }

    /** A country code from the server's list, the phone and the SMS code it printed log in; the token is kept and the me tab shows the user. */
    @Test
    fun smsLoginKeepsTheTokenAndTheMeTabShowsTheUser() {
        // Area code 82 with a ten-digit phone; the first screen after this login is the
        // questionnaire, RegistProcessActivity.
        val next = logIn("82", "1055501234")
        assertEquals(RegistProcessActivity::class.java.name, next.component!!.className)
        // alreadyLogin being true after LoginActivity shows that the login state was kept for
        // other screens.
        assertTrue(MyCacheUtil.alreadyLogin())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        main.findViewById<View>(R.id.tabMe).performClick()
        // The expected nickname ends in 1234, the last four digits of the phone used for this
        // login.
        assertTrue(TestServer.idleUntil { main.findViewById<TextView>(R.id.iv_nickname).text.toString() == "韩语学员1234" })
    }

    /** A new user's three answers reach the server (its reply holds what it stored), then the gift view and the gift page. */
    @Test
    fun questionnaireAnswersReachTheServer() {
        // Area code 86 and a different phone, so this user is separate from the one in the test
        // above.
        val regist = Robolectric.buildActivity(RegistProcessActivity::class.java, logIn("86", "13955505678")).setup().get()
        // One answer on each of three pages: row 1, then row 3, then row 0.
        for (choice in listOf(1, 3, 0)) {
            val list = regist.findViewById<RecyclerView>(R.id.rvList)
            // The list is looked up again on every page and polled until its four rows exist;
            // clicking earlier could reach a missing row and throw a null pointer error.
            assertTrue(TestServer.idleUntil { list.childCount == 4 })
            list.getChildAt(choice).performClick()
            regist.findViewById<View>(R.id.tv_next).performClick()
        }
        // guide is filled from the server's reply to the submitted answers.
        assertTrue(TestServer.idleUntil { regist.mViewModel.guide.value != null })
        // The map is compared as text, so its key order counts as well as the values the server
        // stored.
        assertEquals("{basics=2, identity=1, objective=4}", regist.mViewModel.guide.value.toString())
        // After the answers, the first child of the content view is the gift view.
        assertTrue(regist.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) is NewRegisterMaterialsView)

        val gift = Robolectric.buildActivity(LiWuActivity::class.java).setup().get()
        // Two seconds of looper time let the countdown tick before its text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Minute 04 or 05 is accepted, so the check holds whichever side of a minute the two
        // seconds end on.
        assertTrue(gift.view.timeText.text.matches(Regex("00:0[45]:\\d\\d")))
        gift.view.skip.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(gift).nextStartedActivity.component!!.className)
    }

    /**
     * Starts the server, runs LaunchActivity until it has started something, checks that it
     * finished, and returns the started intent, taken off the queue.
     */
    private fun launchToGate(): Intent {
        TestServer.start()
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        assertTrue(TestServer.idleUntil { shadowOf(launch).peekNextStartedActivity() != null })
        assertTrue(launch.isFinishing)
        return shadowOf(launch).nextStartedActivity
    }

    /** Logs in through LoginActivity (area code picked from the server's list) and gives the activity it opens next. */
    private fun logIn(areaCode: String, phone: String): Intent {
        TestServer.start()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().visible().get()
        login.findViewById<View>(R.id.countryCode).performClick()
        // rvCity is only found once the picker is open, hence the null-safe count; its rows come
        // from the server.
        assertTrue(TestServer.idleUntil { login.findViewById<RecyclerView>(R.id.rvCity)?.childCount ?: 0 > 0 })
        val cities = login.findViewById<RecyclerView>(R.id.rvCity)
        // indexOfFirst gives -1 when no entry has this code, and the !! two steps later then
        // throws.
        val position = (cities.adapter as CityPhoneAdapter).data.indexOfFirst { it.internationalCode == areaCode }
        cities.scrollToPosition(position)
        // The poll's result is not checked here; the !! on the next line fails if the row never
        // got a holder.
        TestServer.idleUntil { cities.findViewHolderForAdapterPosition(position) != null }
        cities.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The chosen row sets the code field to the code with a leading "+".
        assertEquals("+$areaCode", login.findViewById<TextView>(R.id.countryCode).text.toString())
        login.findViewById<EditText>(R.id.ed_phone).setText(phone)
        login.findViewById<View>(R.id.tv_getCode).performClick()
        // The server keeps the SMS code it issued for each area code and phone, and the test waits
        // for it and types it in.
        assertTrue(TestServer.idleUntil { TestServer.server.smsCode(areaCode, phone) != null })
        login.findViewById<EditText>(R.id.ed_verificationCode).setText(TestServer.server.smsCode(areaCode, phone))
        // The agreement box is ticked before the login tap.
        login.findViewById<View>(R.id.ll_agreeCheck).performClick()
        login.findViewById<View>(R.id.tv_login).performClick()
        assertTrue(TestServer.idleUntil { shadowOf(login).peekNextStartedActivity() != null })
        return shadowOf(login).nextStartedActivity
    }

    /**
     * Collects the trimmed text of every TextView under view, depth first; with shownOnly, a
     * hidden view and its whole subtree are skipped, and views that are neither TextView nor
     * ViewGroup add nothing.
     */
    private fun texts(view: View, shownOnly: Boolean = true): List<String> = when {
        shownOnly && !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString().trim())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it), shownOnly) }
        else -> emptyList()
    }
}
