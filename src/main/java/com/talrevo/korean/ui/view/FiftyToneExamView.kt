package com.talrevo.korean.ui.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.talrevo.korean.R
import com.talrevo.korean.ui.adpater.FiftyToneExamAdapter
import com.talrevo.korean.utils.setVisible

/**
 * Graduation test screen: back icon, progress bar and counter under the status bar, the current
 * question's description, a pager of question pages, and at the bottom either the single commit
 * button or the previous/next pair. examAnimator is a hint shown over the pager.
 */
class FiftyToneExamView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {

    val back: ImageView
    val progressBar: ProgressBar
    val num: TextView
    val text2: TextView
    val viewPagerAdapter = FiftyToneExamAdapter()
    val viewPager: ViewPager2
    val examAnimator: ExamAnimator
    val up: TextView
    val down: TextView
    val commit: TextView

    init {
        setBackgroundColor(getColor(R.color.white))
        back = ImageView(context).apply {
            setImageResource(R.mipmap.icon_nva_back)
            addView(this, getDp(24), getDp(24))
        }
        progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
            progressDrawable = getDrawable(R.drawable.fiftytone_practice_pb_bg)
            addView(this, getDp(255), getDp(6))
        }
        num = TextView(context).apply {
            text = "0/0"
            textSize = 15f
            setTextColor(getColor(R.color.text_black))
            addView(this, WRAP_CONTENT, WRAP_CONTENT)
        }
        text2 = TextView(context).apply {
            textSize = 16f
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setTextColor(getColor(R.color.text_black))
            addView(this, getDp(303), WRAP_CONTENT)
        }
        viewPager = ViewPager2(context).apply {
            adapter = viewPagerAdapter
            // ViewPager2 is a ViewGroup, so the qualified call adds the pager to this view.
            this@FiftyToneExamView.addView(this, MATCH_PARENT, MATCH_PARENT)
        }
        // Added after the pager so that it draws over the question page.
        examAnimator = ExamAnimator(context).apply {
            text = "请在输入框中写下你的答案"
            textSize = 14f
            gravity = Gravity.CENTER
            setTextColor(getColor(R.color.white))
            background = getDrawable(R.drawable.button_orange)
            addView(this, getDp(303), getDp(42))
        }
        up = TextView(context).apply {
            text = "上一题"
            textSize = 16f
            gravity = Gravity.CENTER
            setTextColor(getColor(R.color.button_gray))
            background = getDrawable(R.drawable.login_button_gray)
            addView(this, getDp(160), getDp(48))
        }
        down = TextView(context).apply {
            text = "下一题"
            textSize = 16f
            gravity = Gravity.CENTER
            setTextColor(getColor(R.color.white))
            background = getDrawable(R.drawable.button_orange)
            addView(this, getDp(160), getDp(48))
        }
        commit = TextView(context).apply {
            text = "下一题"
            textSize = 16f
            gravity = Gravity.CENTER
            setTextColor(getColor(R.color.white))
            background = getDrawable(R.drawable.button_orange)
            addView(this, getDp(335), getDp(48))
        }
        hideDouble(true)
    }

    /**
     * true shows the commit button alone; false shows the previous/next pair in its place.
     */
    fun hideDouble(hide: Boolean) {
        up.setVisible(!hide)
        down.setVisible(!hide)
        commit.setVisible(hide)
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
        // The pager takes what is left between the description (which starts 58dp under the
        // status bar, plus an 8dp gap) and the 48dp buttons with their 20dp and 30dp gaps.
        val top = statusBarHeight + getDp(58) + text2.measuredHeight + getDp(8)
        val bottom = getDp(48 + 50)
        viewPager.measure(
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(
                (MeasureSpec.getSize(heightMeasureSpec) - top - bottom).coerceAtLeast(0),
                MeasureSpec.EXACTLY
            )
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        back.layout(getDp(16), statusBarHeight + getDp(10))
        progressBar.layout(back.right + getDp(12), inControlsVerticalCenter(progressBar, back))
        num.layout(progressBar.right + getDp(10), inControlsVerticalCenter(num, back))
        text2.layout(horizontalCenterX(text2), back.bottom + getDp(24))
        viewPager.layout(0, text2.bottom + getDp(8))
        examAnimator.layout(horizontalCenterX(examAnimator), viewPager.top + getDp(8))
        commit.layout(horizontalCenterX(commit), fromBottom(commit, getDp(30)))
        up.layout(percentageCenter(up, measuredWidth, 2, 1), fromBottom(up, getDp(30)))
        down.layout(percentageCenter(down, measuredWidth, 2, 2), fromBottom(down, getDp(30)))
    }

    /**
     * A hint that fades in with startMove and out again with deleteMove. index counts how often it
     * has been shown; the exam screen shows it only while index is 0.
     */
    class ExamAnimator(context: Context) : TextView(context) {
        var index = 0

        private val animator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).apply {
            duration = 500L
        }

        init {
            alpha = 0f
        }

        fun startMove() {
            animator.start()
        }

        fun deleteMove() {
            animator.reverse()
        }
    }
}
