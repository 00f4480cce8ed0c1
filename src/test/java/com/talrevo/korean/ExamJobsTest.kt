package com.talrevo.korean

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.talrevo.korean.network.ApiService
import com.talrevo.korean.network.RetrofitManager
import com.talrevo.korean.ui.customizeView.ListenView
import com.talrevo.korean.ui.page.AnalysisAnswerCardActivity
import com.talrevo.korean.ui.page.CompletionTestActivity
import com.talrevo.korean.ui.page.FiftyToneJiexiActivity
import com.talrevo.korean.ui.page.FiftyToneExamActivity
import com.talrevo.korean.ui.page.JieYeFailActivity
import com.talrevo.korean.ui.page.JieYeOkActivity
import com.talrevo.korean.ui.page.WeeklyRankingActivity
import com.talrevo.korean.ui.dialog.RuleDescriptionDialog
import com.talrevo.korean.ui.view.FillView
import com.talrevo.korean.ui.view.ListenFillView
import com.talrevo.korean.ui.view.SingleChoiceView
import com.talrevo.korean.utils.MyCacheUtil
import com.talrevo.korean.words.text
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.blankj.utilcode.util.SPUtils
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The forty-sound graduation test and its weekly ranking, against the server stand-in. The screen is
 * Robolectric's default (320dp wide): the test's "下一题" drags the pager 200dp, past half a page there.
 */
@RunWith(RobolectricTestRunner::class)
class ExamJobsTest {

    /** All answers right score 100 and open the pass page with the stand-in's result. */
    @Test
    fun rightAnswersReachJieYeOk() {
        login("13900031001")
        val page = open<JieYeOkActivity>(takeExam(wrong = emptySet()))
        assertEquals("100", page.findViewById<TextView>(R.id.tv_score).text.toString())
        shareThroughWeChat(page, R.id.tvZhengshu)
    }

    /** A third of the answers wrong score under 80 and open the fail page with the points missing. */
    @Test
    fun wrongAnswersReachJieYeFail() {
        login("13900031002")
        val page = open<JieYeFailActivity>(takeExam(wrong = setOf(102, 201, 303)))
        assertEquals("70", page.findViewById<TextView>(R.id.tvSocre).text.toString())
        shareThroughWeChat(page, R.id.tvShareFailTips)

        // The review: the answer card holds all ten questions and jumps to one; then the wrong three only.
        page.window.decorView.text("答题解析")!!.performClick()
        val review = open<FiftyToneJiexiActivity>(shadowOf(page).nextStartedActivity)
        assertTrue(TestServer.idleUntil { review.view.num.text == "1/10" })
        review.view.card.performClick()
        val asked = shadowOf(review).nextStartedActivity
        val card = open<AnalysisAnswerCardActivity>(asked)
        val blocks = (0 until card.view.recyclerView.adapter!!.itemCount).mapNotNull { card.view.recyclerView.findViewHolderForAdapterPosition(it)?.itemView }
        assertEquals((1..10).map { "$it" }, blocks.flatMap { texts(it) }.filter { it.all(Char::isDigit) })
        blocks.first { texts(it) == listOf("3") }.performClick()
        shadowOf(review).receiveResult(asked, shadowOf(card).resultCode, shadowOf(card).resultIntent)
        assertTrue(TestServer.idleUntil { review.view.num.text == "3/10" })
        review.view.text1.performClick()
        assertTrue(TestServer.idleUntil { review.view.viewPagerAdapter.itemCount == 3 })
        assertEquals(listOf(102, 201, 303), review.view.viewPagerAdapter.getData().map { it.id })
    }

    /** The share card and its sheet show; sharing to a chat meets the served WeChat SDK, which finds no WeChat. */
    private fun shareThroughWeChat(page: Activity, cardView: Int) {
        page.window.decorView.text("分享")!!.performClick()
        TestServer.idleUntil(500) { false }
        val decor = page.window.decorView
        assertTrue(decor.findViewById<View>(cardView).isShown)
        decor.findViewById<View>(R.id.llsharewechat).performClick()
        assertTrue(TestServer.idleUntil { toast() == "请首先安装微信!" })
        TestServer.idleUntil(500) { false }
        assertEquals(null, decor.findViewById<View>(R.id.llsharewechat))
    }

    /** The toolbar of CompletionTestActivity opens the week's ranking: the stand-in's scores, best first, and mine. */
    @Test
    fun rankingListsTheWeeksScores() {
        login("13800000002") // the seed's 思思, 70 points this week
        val start = Robolectric.buildActivity(CompletionTestActivity::class.java).setup().get()
        start.findViewById<View>(R.id.toolbar_right).performClick()
        val ranking = open<WeeklyRankingActivity>(shadowOf(start).nextStartedActivity)
        val list = ranking.findViewById<RecyclerView>(R.id.rvWeekRanking)
        fun rows() = (0 until list.childCount).map { texts(list.getChildAt(it)) }.filter { it.size == 4 }
        assertTrue(TestServer.idleUntil { rows().size >= 3 })
        val rows = rows() // rank, name, time, score
        assertEquals(rows.indices.map { "${it + 1}" }, rows.map { it[0] })
        assertEquals(rows.map { it[3] }, rows.map { it[3] }.sortedByDescending { it.removeSuffix("分").toInt() })
        assertEquals(listOf("06:29", "100分"), rows.first { it[1] == "阿俊" }.drop(2))
        val mine = rows.first { it[1] == "思思" }
        assertEquals(listOf("08:50", "70分"), mine.drop(2))
        assertEquals(listOf(mine[0], "思思", "70分", "我的排名"), listOf(R.id.tvmyNum, R.id.myName, R.id.myScore, R.id.tvPaimingBtn)
            .map { ranking.findViewById<TextView>(it).text.toString() })
        ranking.findViewById<View>(R.id.toolbar_right).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is RuleDescriptionDialog && ShadowDialog.getLatestDialog().isShowing)
    }

    /** The latest toast's text, also when it is drawn in a view of its own (ToastUtils). */
    private fun toast(): String? = ShadowToast.getLatestToast()?.let {
        ShadowToast.getTextOfLatestToast()?.toString()?.takeIf { text -> text.isNotEmpty() }
            ?: it.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens the test from CompletionTestActivity, answers each page (the questions of [wrong] wrongly) and submits. */
    private fun takeExam(wrong: Set<Int>): Intent {
        val start = Robolectric.buildActivity(CompletionTestActivity::class.java).setup().get()
        start.findViewById<View>(R.id.ivGoTest).performClick()
        val exam = open<FiftyToneExamActivity>(shadowOf(start).nextStartedActivity)
        exam.onBackPressed() // asks first; "继续测试" keeps the test going
        assertTrue(exam.dialog.isShowing)
        exam.dialog.view.confirm.performClick()
        assertTrue(!exam.dialog.isShowing && !exam.isFinishing)
        val questions = exam.viewModel.questionList
        assertTrue(TestServer.idleUntil { exam.view.viewPager.adapter!!.itemCount > 0 })
        val pages = exam.view.viewPager.getChildAt(0) as RecyclerView
        for (n in questions.value!!.indices) {
            assertTrue("page $n, at ${exam.view.viewPager.currentItem}", TestServer.idleUntil { exam.view.viewPager.currentItem == n && pages.findViewHolderForAdapterPosition(n) != null })
            val question = questions.value!![n]
            val right = question.id !in wrong
            val option = question.optionDOList.orEmpty().indexOfFirst { (it.isTrue == "1") == right }
            when (val view = (pages.findViewHolderForAdapterPosition(n)!!.itemView as NestedScrollView).getChildAt(0)) {
                is ListenView -> view.input.setText(if (right) question.correctAnswer else "x")
                is FillView -> view.input.setText(if (right) question.correctAnswer else "x")
                is SingleChoiceView -> view.recyclerView.findViewHolderForAdapterPosition(option)!!.itemView.performClick()
                is ListenFillView -> view.recyclerView.findViewHolderForAdapterPosition(option)!!.itemView.performClick()
            }
            (if (exam.view.commit.visibility == View.VISIBLE) exam.view.commit else exam.view.down).performClick()
        }
        assertTrue(TestServer.idleUntil { shadowOf(exam).peekNextStartedActivity() != null })
        return shadowOf(exam).nextStartedActivity
    }

    companion object {
        /** Logs in through the app's Retrofit service and keeps the token as LoginActivity does. */
        fun login(phone: String) {
            TestServer.start()
            val service = RetrofitManager.getInstance().create<ApiService>()
            val json = "application/json".toMediaType()
            runBlocking {
                service.requestVerificationCode("""{"areaCode":"86","phone":"$phone"}""".toRequestBody(json))
                val code = TestServer.server.smsCode("86", phone)
                val login = service.userLogin("""{"areaCode":"86","phone":"$phone","mobile":"$phone","captcha":"$code"}""".toRequestBody(json)).data
                MyCacheUtil.token = login.token
                MyCacheUtil.userInfo = MyCacheUtil.userInfo.apply { userId = login.userId.toString() }
                SPUtils.getInstance().put("userId", login.userId.toString()) // and, as LoginActivity keeps them, the user's inside flag
                SPUtils.getInstance().put(login.userId.toString(), login.inside)
            }
        }

        /** WeChat installed: a package signed with the certificate that the SDK checks it against. */
        fun installWeChat() {
            val certificate = IWXAPI::class.java.getResourceAsStream("WXApiImplComm.class")!!.readBytes()
                .toString(Charsets.ISO_8859_1).let { Regex("308202eb[0-9a-f]+").find(it)!!.value }
            shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
                packageName = "com.tencent.mm"
                @Suppress("DEPRECATION")
                signatures = arrayOf(Signature(certificate))
            })
        }

        /** Builds the activity an intent names, its extras passed through a Parcel as between processes. */
        inline fun <reified T : Activity> open(intent: Intent): T {
            assertEquals(T::class.java.name, intent.component!!.className)
            val parcel = Parcel.obtain()
            intent.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            val copy = Intent.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
            return Robolectric.buildActivity(T::class.java, copy).setup().visible().get()
        }
    }
}
