/*
 * Runs a practice session one question screen at a time. Which intent extra is present picks the
 * source: an id, a table row, or a review set. The view model loads the questions, and each screen
 * replaces the activity's whole content. dataBindView is the hub: it reads and advances the shared
 * counters dataIndex, practiceNum, correctNum, errorNum and practiceCorrect, and each answer
 * handler calls it again to get the next screen, most of them after a one-second pause. Once the
 * index passes the last question, it returns a score screen instead, which grades the run, sends
 * the result through the view model and can render a card to share. Audio questions reuse one
 * MediaPlayer, and every exit button and the back key go through the same exit dialog.
 */
package com.talrevo.korean.ui.page

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.SystemClock
import android.transition.ChangeTransform
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseActivity
import com.talrevo.korean.bean.Review
import com.talrevo.korean.bean.ReviewAnswerBean
import com.talrevo.korean.bean.TestListBean
import com.talrevo.korean.bean.UserInfoBean
import com.talrevo.korean.bean.VersionBean
import com.talrevo.korean.ui.customizeView.CheckButton
import com.talrevo.korean.ui.dialog.FiftyToneDialog
import com.talrevo.korean.ui.view.FiftyToneStudyPracticeSelectView
import com.talrevo.korean.ui.view.FiftyToneStudyPracticeVoiceView
import com.talrevo.korean.ui.view.FiftyToneStudyPracticeWriteView
import com.talrevo.korean.ui.view.FiftyToneStudyVoiceSelectView
import com.talrevo.korean.ui.view.RainbowShareView
import com.talrevo.korean.ui.view.RainbowView
import com.talrevo.korean.ui.view.getParentView
import com.talrevo.korean.ui.viewmodel.SiShiYinPracticeViewModel
import com.talrevo.korean.utils.GlideCircleWithBorder
import com.talrevo.korean.utils.MyCacheUtil
import com.talrevo.korean.utils.QRCode
import com.talrevo.korean.utils.WXUtil
import com.talrevo.korean.utils.proxyUrl
import com.talrevo.korean.utils.setVisible
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

//50音练习Activity
class SiShiYinPracticeActivity : BaseActivity() {
    /**
     * Created in initView. Its exit button finishes the activity, and each question screen's exit
     * button and the back key open it.
     */
    lateinit var dialog: FiftyToneDialog
    /**
     * Gets one Review for each finished group of five questions. In review mode, reviewAnswerBean
     * is built with it and sent from the score screen.
     */
    val reviewList: ArrayList<Review> = ArrayList<Review>()

    //题目索引
    var dataIndex = 0

    //根据题组练习逻辑索引
    var practiceNum = 0

    //控制状态
    lateinit var status: String

    //根据50音表练习的题目id
    lateinit var mRowProperties: String

    //根据全部练习的题目id
    lateinit var mID: String

    //答案
    lateinit var reviewAnswerBean: ReviewAnswerBean

    //个人信息
    lateinit var userInfoBean: UserInfoBean

    //正确数
    var correctNum = 0

    //错误数
    var errorNum = 0

    //每组练习正确数
    var practiceCorrect = 0

    //做题是切换动画效果
    val changeTransform: ChangeTransform = ChangeTransform()

    /**
     * Supplies the question list, the rainbow text and the share QR data, and takes the score
     * uploads. This activity only calls and observes it.
     */
    val viewModel by viewModels<SiShiYinPracticeViewModel>()

    /**
     * One player serves every clip. playMusic resets it before each new source, so a new clip cuts
     * off the one that is playing.
     */
    val mediaPlayer = MediaPlayer()
    /**
     * A blank placeholder. The real screen comes later through setContentView, once the question
     * list has loaded.
     */
    override fun layoutView(): View {
        return View(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // getUserInfo runs first. It fills userInfoBean, which the score and share screens read,
        // and it starts the question load through showUi.
        getUserInfo()
        dialog = FiftyToneDialog(this)
        // The dialog's exit button is the only path here that finishes the activity mid-session.
        // Back and the per-question exit buttons just show this dialog.
        dialog.view.exit.setOnClickListener(View.OnClickListener { v: View? -> finish() })
    }

    /**
     * 获取用户信息
     */
    private fun getUserInfo() {
        // Read once from the cache. Later changes to the cached profile don't reach this screen.
        userInfoBean = MyCacheUtil.userInfo
        showUi(
            intent.getStringExtra("rowProperties"),
            intent.getStringExtra("id"),
            intent.getStringExtra("reViewId"),
            intent.getStringExtra("type")
        )
    }

    /**
     * 控制页面
     */
    fun showUi(rowProperties: String?, id: String?, reViewId: String?, type: String?) {
        // The first non-null extra wins, in the order id, rowProperties, reViewId. If none is set,
        // nothing is requested. The rowProperties path requires the type extra to be present.
        when {
            id != null -> {
                viewModel.getExercises(id)
            }
            rowProperties != null -> {
                viewModel.getTestList(rowProperties, type!!)
            }
            reViewId != null -> {
                viewModel.getReviewQuestions(reViewId)
            }
        }
        // Each emission renders the question at dataIndex. The same precedence maps the three
        // sources to modes 0, 1 and 2, and the mode later picks the grading threshold and the
        // score upload. Mode 0 requires the status extra.
        viewModel.list.observe(this) {
            when {
                id != null -> {
                    mID = id
                    status = intent.getStringExtra("status")!!
                    setContentView(dataBindView(it, 0))
                }
                rowProperties != null -> {
                    mRowProperties = rowProperties
                    setContentView(dataBindView(it, 1))
                }
                reViewId != null -> {
                    if (it.isEmpty()) {
                        finish()
                    }
                    // The bean is built around reviewList, which dataBindView fills as each group
                    // of five finishes.
                    reviewAnswerBean =
                        ReviewAnswerBean(reViewId, reviewList)
                    setContentView(dataBindView(it, 2))
                }
            }

        }
    }


    /**
     * Returns the screen for the question at dataIndex and then advances dataIndex and
     * practiceNum, or returns the score screen once dataIndex equals the list size. It runs once
     * for each question: first from the list observer, then from the answer handlers. An extra
     * call would skip a question.
     */
    fun dataBindView(testListBean: List<TestListBean>, type: Int): View {
        // practiceNum counts screens built since the last group was closed. At five, the group is
        // graded here. Four right gives 3. Zero or one right gives 1, since 1/4 = 0.25 is below
        // 0.5. Two or three right give 2. practiceCorrect only rises in mode 2, so the other modes
        // log 1 for each group. This runs before the end check, so a last group of exactly five is
        // logged, and a shorter last group is not.
        if (practiceNum == 5) {
            practiceNum = 0
            val score: Int =
                if (practiceCorrect == 4) 3 else if (practiceCorrect / 4.0f < 0.5f) 1 else 2
            // The group is filed under the previous question, dataIndex - 1, because dataIndex
            // already points past it.
            val reviewTitle = testListBean[dataIndex - 1].romanToneId
            reviewList.add(Review(reviewTitle, score))
            practiceCorrect = 0
        }
        // A two-star grade needs a share of right answers of at least 0.5 in modes 0 and 2, and
        // 0.75 in mode 1.
        if (testListBean.size == dataIndex) {
            if (type == 0) {
                return scoreView(
                    this,
                    type,
                    0.5f
                )
            } else if (type == 1) {
                return scoreView(
                    this,
                    type,
                    0.75f
                )
            } else if (type == 2) {
                return scoreView(
                    this,
                    type,
                    0.5f
                )
            }
        }
        val view: View
        val p = getBaseContext()
        val testListBean1 = testListBean[dataIndex]
        // A 1-based label. For example, dataIndex 2 of 10 shows "3/10". It is read before
        // dataIndex advances at the end.
        val questionNum = "${dataIndex + 1}/${testListBean.size}"
        // The question's type code picks the screen. 0 shows text and moves on without grading. 1
        // plays audio and grades on tap. 2 lets the user choose and then submit. Any other code
        // shows text options that are graded on tap.
        when (testListBean1.type) {
            0 -> {
                FiftyToneStudyPracticeWriteView(p).apply {
                    view = this
                    setPracticeProgress(testListBean, this@SiShiYinPracticeActivity, questionNum, progressBar, this.questionNum)
                    tips.text = testListBean1.describe
                    question.text = testListBean1.topic
                }.run {
                    // This screen records no answer and has no pause. The button hides the view
                    // and renders the next question at once.
                    button.setOnClickListener {
                        TransitionManager.beginDelayedTransition(view as ViewGroup, changeTransform)
                        setVisible(view, false)
                        setContentView(dataBindView(testListBean, type))
                    }
                    exit.setOnClickListener(View.OnClickListener { v: View? ->
                        dialog.show()
                    })
                }
            }
            1 -> {
                FiftyToneStudyVoiceSelectView(p).apply {
                    view = this
                    setPracticeProgress(testListBean, this@SiShiYinPracticeActivity, questionNum, this.progressBar, this.questionNum)
                    tips.text = testListBean1.describe
                    // Here topic holds the clip address. It plays when the screen is shown and
                    // again each time the question is tapped.
                    playMusic(testListBean1.topic)
                    question.setOnClickListener(View.OnClickListener { v: View? ->
                        playMusic(testListBean1.topic)
                    })
                }.let {
                    val optionList =
                        arrayListOf(it.buttonA, it.buttonB, it.buttonC, it.buttonD)
                    // Set to the correct option's index while the four buttons are bound below. A
                    // wrong tap uses it to mark the right answer.
                    val position = Ref.IntRef()
                    position.element = -1
                    bindOptionClick(
                        it.buttonA,
                        testListBean1,
                        position,
                        this,
                        type,
                        optionList,
                        view,
                        testListBean,
                        0
                    )
                    bindOptionClick(
                        it.buttonB,
                        testListBean1,
                        position,
                        this,
                        type,
                        optionList,
                        view,
                        testListBean,
                        1
                    )
                    bindOptionClick(
                        it.buttonC,
                        testListBean1,
                        position,
                        this,
                        type,
                        optionList,
                        view,
                        testListBean,
                        2
                    )
                    bindOptionClick(
                        it.buttonD,
                        testListBean1,
                        position,
                        this,
                        type,
                        optionList,
                        view,
                        testListBean,
                        3
                    )
                    it.exit.setOnClickListener(View.OnClickListener { v: View? ->
                        dialog.show()
                    })
                }
            }
            2 -> {
                // isRight, trueIndex and selectIndex are shared by the four option bindings and
                // the submit button. The options only record a choice, and grading waits for
                // buttonNext.
                val isRight = Ref.BooleanRef()
                FiftyToneStudyPracticeVoiceView(p).apply {
                    view = this
                    setPracticeProgress(testListBean, this@SiShiYinPracticeActivity, questionNum, progressBar, this.questionNum)
                    tips.text = testListBean1.describe
                    question.text = testListBean1.topic
                }.let {
                    // 默认背景
                    val defaultBg = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.button_bg,
                        resources.newTheme()
                    )
                    // 选中背景
                    val selectBg = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.button_bg_orange,
                        resources.newTheme()
                    )
                    val buttons = arrayListOf(
                        it.buttonA,
                        it.buttonB,
                        it.buttonC,
                        it.buttonD
                    )

                    // -1 until the option marked right is bound. selectIndex stays -1 until the
                    // user picks an option.
                    val trueIndex = Ref.IntRef()
                    trueIndex.element = -1
                    val selectIndex = Ref.IntRef()
                    selectIndex.element = -1
                    bindSelectOption(
                        it.buttonA,
                        testListBean1,
                        trueIndex,
                        selectIndex,
                        isRight,
                        this,
                        buttons,
                        selectBg,
                        defaultBg,
                        0
                    )
                    bindSelectOption(
                        it.buttonB,
                        testListBean1,
                        trueIndex,
                        selectIndex,
                        isRight,
                        this,
                        buttons,
                        selectBg,
                        defaultBg,
                        1
                    )
                    bindSelectOption(
                        it.buttonC,
                        testListBean1,
                        trueIndex,
                        selectIndex,
                        isRight,
                        this,
                        buttons,
                        selectBg,
                        defaultBg,
                        2
                    )
                    bindSelectOption(
                        it.buttonD,
                        testListBean1,
                        trueIndex,
                        selectIndex,
                        isRight,
                        this,
                        buttons,
                        selectBg,
                        defaultBg,
                        3
                    )
                    it.buttonNext.setOnClickListener {
                        // -1 here means no option has been picked yet, so nothing is graded.
                        if (selectIndex.element == -1) {
                            ToastUtils.showShort("请选择答案再提交!")
                            return@setOnClickListener
                        }
                        // Submitted once: a second tap during the pause would count it again.
                        it.isClickable = false
                        // The correct option gets its mark in both branches. A wrong choice also
                        // gets the error mark.
                        if (isRight.element) {
                            buttons[trueIndex.element].drawCorrect()
                            correctNum++
                            if (type == 2) {
                                // Only mode 2 feeds practiceCorrect, which sets the per-group
                                // review score.
                                practiceCorrect++
                            }
                        } else {
                            buttons[trueIndex.element].drawCorrect()
                            buttons[selectIndex.element].drawError()
                            errorNum++
                        }
                        // The one-second sleep runs on the IO dispatcher so the main thread stays
                        // free while the marks are shown. The coroutine then resumes on
                        // lifecycleScope's main dispatcher, where the next screen is built.
                        lifecycleScope.launch {
                            withContext(Dispatchers.IO) {
                                SystemClock.sleep(1000)
                            }
                            TransitionManager.beginDelayedTransition(
                                view as ViewGroup,
                                changeTransform
                            )
                            setContentView(dataBindView(testListBean, type))
                        }

                    }
                    it.exit.setOnClickListener {
                        dialog.show()

                    }
                }
            }
            else -> {
                // Any type code other than 0 to 2 lands here. Its text options are graded on a
                // single tap through bindOptionClickAlt.
                FiftyToneStudyPracticeSelectView(p).apply {
                    view = this
                    setPracticeProgress(
                        testListBean,
                        this@SiShiYinPracticeActivity,
                        questionNum,
                        progressBar,
                        this.questionNum
                    )
                    tips.text = testListBean1.describe
                    question.text = testListBean1.topic
                }.let {
                    val position = Ref.IntRef()
                    position.element = -1
                    val optionList =
                        arrayListOf(it.buttonA, it.buttonB, it.buttonC, it.buttonD)
                    bindOptionClickAlt(
                        it.buttonA,
                        testListBean1,
                        position,
                        this,
                        type,
                        optionList,
                        view,
                        testListBean,
                        0
                    )
                    bindOptionClickAlt(
                        it.buttonB,
                        testListBean1,
                        position,
                        this,
                        type,
                        optionList,
                        view,
                        testListBean,
                        1
                    )
                    bindOptionClickAlt(
                        it.buttonC,
                        testListBean1,
                        position,
                        this,
                        type,
                        optionList,
                        view,
                        testListBean,
                        2
                    )
                    bindOptionClickAlt(
                        it.buttonD,
                        testListBean1,
                        position,
                        this,
                        type,
                        optionList,
                        view,
                        testListBean,
                        3
                    )
                    it.exit.setOnClickListener(View.OnClickListener { v: View? ->
                        dialog.show()
                    })

                }
            }

        }
        // Both counters advance only after setPracticeProgress has read dataIndex. The next call
        // from a handler therefore renders the following question.
        dataIndex++
        practiceNum++
        return NestedScrollView(this).apply {
            layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addView(
                view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

    }

    /**
     * 测试完成后查看得分情况View
     */
    private fun scoreView(activity: SiShiYinPracticeActivity, type: Int, excellent: Float) = RainbowView(activity)
        .let { view ->
            Glide.with(activity).load(userInfoBean.avatar).apply(RequestOptions.bitmapTransform(CircleCrop()))
                .transform(
                    GlideCircleWithBorder(
                        activity.baseContext,
                        2,
                        Color.parseColor("#ffffff")
                    )
                ).into(view.icon)
            // Avatar and nickname come from the cached userInfoBean read in getUserInfo.
            view.name.text = userInfoBean.nickName
            // Three stars when no answer was wrong, which includes a run with no graded answers,
            // since 0 == 0. Otherwise two stars when the share of right answers reaches the mode's
            // threshold, and one below it. For example, 5 right and 3 wrong is 0.625: two stars in
            // modes 0 and 2, one star in mode 1.
            val star = if (activity.correctNum == activity.correctNum + activity.errorNum) 3
            else if (activity.correctNum.toDouble() / (activity.correctNum + activity.errorNum) >= excellent) 2
            else 1
            view.showMedal(star)
            when (type) {
                0 -> view.rainbowText.text = "技巧提示👨‍💻"
                1 -> view.rainbowText.text = "彩虹屁🌈"
                2 -> view.rainbowText.text = "总结😍"
            }
            // Mode 0 saves the stars against mID with the fixed "1" argument. Mode 1 saves them
            // against mRowProperties. Mode 2 submits the collected reviews, or closes the activity
            // when reviewAnswerBean's review list is empty.
            when (type) {
                0 -> activity.viewModel.wordUserScoreSave(
                    activity.mID,
                    star,
                    "1"
                )
                1 -> activity.viewModel.rowUserScoreSave(
                    activity.mRowProperties,
                    star
                )
                2 -> if (activity.reviewAnswerBean.review.isNotEmpty()) {
                    activity.viewModel.wordUserScore(activity.reviewAnswerBean)
                } else {
                    activity.finish()
                }
            }
            // Fills in the text once the view model delivers rainbowBean. A title is set only in
            // modes 0 and 1, so in mode 2 the title is left as it is.
            viewModel.rainbowBean.observe(activity) {
                if (it != null) {
                    view.text.text = it.rainbowFarName
                    when (type) {
                        0 -> view.title.text = "单音" + it.title + "练习得分情况"
                        1 -> view.title.text = "50音" + it.title + "练习得分情况"
                    }
                }
            }
            view.correctNum.text = activity.correctNum.toString()
            view.errorNum.text = activity.errorNum.toString()
            // Sharing builds a separate card from these counts and the computed stars. It does not
            // capture this screen.
            view.shareButton.setOnClickListener { activity.saveBitmap(activity.correctNum.toString(), activity.errorNum.toString(), star, type) }
            view.backButton.setOnClickListener { activity.finish() }
            NestedScrollView(activity).apply {
                layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                addView(
                    view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }

    /**
     * 设置进度
     */
    private fun setPracticeProgress(
        testListBean: List<TestListBean>,
        activity: SiShiYinPracticeActivity,
        questionNum: String,
        progressBar: ProgressBar,
        questionNumView: TextView
    ) {
        // max is the question count and progress is the 1-based number of the question on screen,
        // so the bar is full on the last question. Callers run this before dataIndex advances.
        progressBar.max = testListBean.size
        progressBar.progress = activity.dataIndex + 1
        questionNumView.text = questionNum
    }

    /**
     * 选择
     */
    private fun bindOptionClick(
        buttonA: CheckButton,
        testListBean2: TestListBean,
        position: Ref.IntRef,
        activity: SiShiYinPracticeActivity,
        type: Int,
        buttons: ArrayList<CheckButton>,
        view: View,
        testListBean: List<TestListBean>,
        index: Int,
    ) {
        // This runs for all four buttons before any tap can happen, so position holds the correct
        // option's index by the first tap.
        buttonA.text = testListBean2.options[index].name
        if (testListBean2.options[index].isRight) {
            position.element = index
        }
        buttonA.setOnClickListener {
            val button = it as CheckButton
            // Answered once: a second option tapped during the pause would count again.
            buttons.forEach { option -> option.isClickable = false }
            // A right tap marks the tapped button. practiceCorrect counts only in mode 2.
            if (testListBean2.options[index].isRight) {
                button.drawCorrect()
                activity.correctNum++
                if (type == 2) {
                    activity.practiceCorrect++
                }
            } else {
                button.drawError()
                // A wrong tap marks the tapped button as wrong and also shows the right answer at
                // position.
                buttons[position.element].drawCorrect()
                activity.errorNum++
            }
            // After a one-second pause that leaves the marks visible, the next question replaces
            // this one with the shared ChangeTransform transition.
            activity.lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    SystemClock.sleep(1000)
                }
                TransitionManager.beginDelayedTransition(view as ViewGroup, activity.changeTransform)
                activity.setContentView(activity.dataBindView(testListBean, type))
            }
        }
    }

    /**
     * Repeats bindOptionClick step for step. It serves the question types outside 0 to 2.
     */
    private fun bindOptionClickAlt(
        buttonA: CheckButton,
        testListBean2: TestListBean,
        position: Ref.IntRef,
        activity: SiShiYinPracticeActivity,
        type: Int,
        buttons: ArrayList<CheckButton>,
        view: View,
        testListBean: List<TestListBean>,
        index: Int,
    ) {
        // Labels the button from the option name, and records the correct index while binding, as
        // in bindOptionClick.
        buttonA.text = testListBean2.options[index].name
        if (testListBean2.options[index].isRight) {
            position.element = index
        }
        buttonA.setOnClickListener {
            val button = it as CheckButton
            // Answered once: a second option tapped during the pause would count again.
            buttons.forEach { option -> option.isClickable = false }
            if (testListBean2.options[index].isRight) {
                button.drawCorrect()
                activity.correctNum++
                if (type == 2) {
                    activity.practiceCorrect++
                }
            } else {
                button.drawError()
                buttons[position.element].drawCorrect()
                activity.errorNum++
            }
            activity.lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    SystemClock.sleep(1000)
                }
                TransitionManager.beginDelayedTransition(view as ViewGroup, activity.changeTransform)
                activity.setContentView(activity.dataBindView(testListBean, type))
            }
        }
    }

    /**
     * 选择
     */
    private fun bindSelectOption(
        buttonA: CheckButton,
        testListBean2: TestListBean,
        position: Ref.IntRef,
        currentSelectIndex: Ref.IntRef,
        isRight: Ref.BooleanRef,
        activity: SiShiYinPracticeActivity,
        buttons: ArrayList<CheckButton>,
        selectBg: Drawable?,
        defaultBg: Drawable?,
        index: Int,
    ) {
        // A tap here only records the choice, plays the option's name as audio and highlights the
        // button. Grading waits for buttonNext, and the choice may change any number of times
        // before that.
        if (testListBean2.options[index].isRight) {
            position.element = index
        }
        buttonA.setOnClickListener {
            val button = it as CheckButton
            currentSelectIndex.element = index
            // Overwritten on each tap, so only the last choice is graded.
            isRight.element = testListBean2.options[index].isRight
            activity.playMusic(testListBean2.options[index].name)
            // 重置背景
            for (button1 in buttons) {
                if (button1 == button) {
                    button1.background = selectBg
                } else {
                    button1.background = defaultBg
                }
            }
        }
    }

    /**
     * 生成练习得分情况图片并分享
     */
    private fun saveBitmap(correctNum: String?, errorNum: String?, medalNum: Int, type: Int) {
        // Each tap builds a fresh card, lays it over the current content, fills it in, and then
        // draws and shares it once the QR reply arrives.
        val wxUtil = WXUtil(this)
        RainbowShareView(this)
            .apply {
                when (type) {
                    0 -> rainbowText.text = "技巧提示👨‍💻"
                    1 -> rainbowText.text = "彩虹屁🌈"
                    2 -> rainbowText.text = "总结😍"
                }
                // The card is attached at wrap-content size so that it gets measured and laid out.
                // The later capture uses its resulting width and height.
                addContentView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                this.correctNum.text = correctNum
                this.errorNum.text = errorNum
                showMedal(medalNum)

            }
            .run {
                Glide.with(this).load(userInfoBean.avatar)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .transform(GlideCircleWithBorder(baseContext, 2, Color.parseColor("#ffffff"))).into(
                        icon
                    )
                name.text = userInfoBean.nickName
                // The observer is registered before getQRCode is called, so the response is not
                // missed.
                // Each tap's card is shared once: its observer leaves at the first reply.
                lateinit var observer: Observer<VersionBean>
                observer = Observer {
                    viewModel.versionBean.removeObserver(observer)
                    // The QR image encodes the download field of the version reply.
                    val createQRCodeBitmap = QRCode.createQRCodeBitmap(
                        it.download,
                        105,
                        105,
                        "UTF-8",
                        "H",
                        "1",
                        Color.BLACK,
                        Color.WHITE
                    )
                    qrCode.setImageBitmap(createQRCodeBitmap)
                    // post defers the capture until after the card has been laid out with its new
                    // image. Bitmap.createBitmap rejects a zero width or height.
                    post {
                        val bitmap: Bitmap =
                            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bitmap)
                        draw(canvas)
                        wxUtil.shareImage2Wx(bitmap)
                        // Removing the card after sharing keeps repeated taps from stacking cards
                        // over the content.
                        getParentView(this).removeViewInLayout(this)
                    }
                }
                // Registered against the activity's lifecycle, so a reply that arrives while the
                // activity is stopped is delivered once it starts again.
                viewModel.versionBean.observe(this@SiShiYinPracticeActivity, observer)
                viewModel.getQRCode()
            }
    }

    /**
     * Back never closes the screen by itself. It only opens the exit dialog, and only when the
     * dialog isn't already showing and the activity isn't finishing.
     */
    override fun onBackPressed() {
        if (!isFinishing && !dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * One MediaPlayer is reused for every clip. reset() returns it to the idle state, which
     * setDataSource requires. The clip is prepared in the background and starts once it is ready;
     * an address that can't be read is caught inside the coroutine.
     */
    fun playMusic(url: String) {
        lifecycleScope.launch {
            try {
                mediaPlayer.apply {
                    reset()
                    setDataSource(proxyUrl(url))
                    // The prepared listener is attached before prepareAsync, so start runs on the
                    // first prepare callback.
                    setOnPreparedListener { start() }
                    prepareAsync()
                }
            } catch (e: Exception) {

            }
        }
    }

}
