/*
 * Builds a full-screen multiple-choice practice page in code. It has a back arrow, a horizontal
 * progress bar with a question counter beside it, a large question text with an instruction line,
 * and four answer buttons stacked below. Children are created in property initializers and
 * measured together. They are laid out top to bottom, each placed from the bottom edge of the one
 * above. Outside edit mode the height is at least the visible screen height, so the page fills the
 * screen even when its content is short.
 */
package com.talrevo.korean.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.talrevo.korean.R
import com.talrevo.korean.ui.customizeView.CheckButton

@SuppressLint("ViewConstructor")
class FiftyToneStudyPracticeSelectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {

    init {
        setBackgroundColor(getColor(R.color.home_color))
    }

    val exit = ImageView(context).apply {
        setImageDrawable(getDrawable(R.mipmap.icon_nva_back_white))
        addView(this, getDp(22), getDp(22))
    }

    /**
     * The platform horizontal style makes the custom progress drawable fill in proportion. A
     * progress of 5 out of a max of 100 shows a 5% fill at start.
     */
    val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
        progressDrawable = getDrawable(R.drawable.fiftytone_practice_pb_bg)
        max = 100
        progress = 5
        addView(this, getDp(295), getDp(6))
    }

    val questionNum = TextView(context).apply {
        text = "1/10"
        textSize = 15f
        setTextColor(getColor(R.color.white))
        addView(this, -2, -2)
    }

    val question = TextView(context).apply {
        text = "a"
        textSize = 50f
        setTextColor(getColor(R.color.white))
        addView(this, -2, -2)
    }

    val tips = TextView(context).apply {
        text = "「请选择对应正确的假名」"
        textSize = 16f
        setTextColor(getColor(R.color.white))
        addView(this, -2, -2)
    }

    val buttonA = CheckButton(context).apply {
        text = "あ"
        textSize = 24f
        setTextColor(Color.BLACK)
        background = getDrawable(R.drawable.button_bg)
        addView(this, getDp(300), getDp(60))
    }
    val buttonB = CheckButton(context).apply {
        text = "い"
        textSize = 24f
        setTextColor(Color.BLACK)
        background = getDrawable(R.drawable.button_bg)
        addView(this, getDp(300), getDp(60))
    }
    val buttonC = CheckButton(context).apply {
        text = "う"
        textSize = 24f
        setTextColor(Color.BLACK)
        background = getDrawable(R.drawable.button_bg)
        addView(this, getDp(300), getDp(60))
    }
    val buttonD = CheckButton(context).apply {
        text = "え"
        textSize = 24f
        setTextColor(Color.BLACK)
        background = getDrawable(R.drawable.button_bg)
        addView(this, getDp(300), getDp(60))
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The 220dp added to the child heights covers the gaps in onLayout: 20 + 16.5 + 44 + 16 +
        // 80 + 14 × 3 = 218.5dp, which leaves 1.5dp below buttonD. The status bar offset is added
        // separately below. questionNum is left out because it sits beside the progress bar.
        val height = exit.measuredHeight +
                progressBar.measuredHeight +
                question.measuredHeight +
                tips.measuredHeight +
                buttonA.measuredHeight +
                buttonB.measuredHeight +
                buttonC.measuredHeight +
                buttonD.measuredHeight +
                getDp(220)
        // Fill the visible screen area when the content is shorter than the screen
        if (!isInEditMode) {
            // Example: with a 2400px screen, 80px status bar, 120px nav bar and 1500px of content,
            // the height is 2200px. Content plus the status-bar offset taller than 2200px keeps that height.
            setMeasuredDimension(
                widthMeasureSpec,
                maxOf(height + statusBarHeight, ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight() - BarUtils.getNavBarHeight())
            )
        } else {
            setMeasuredDimension(
                widthMeasureSpec,
                heightMeasureSpec
            )
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Every child is pushed down by statusBarHeight, which is why the measured content height
        // also adds statusBarHeight.
        exit.layout(getDp(20), statusBarHeight + getDp(20))
        progressBar.layout(getDp(26.5), exit.bottom + getDp(16.5))
        // Centers the counter vertically on the bar. With an 18px bar and a 60px text, the top is
        // progressBar.top + (18 - 60) / 2 = progressBar.top - 21, so the text extends 21px above
        // and below the bar. Odd differences round toward zero.
        questionNum.layout(
            progressBar.right + getDp(12),
            progressBar.top + (progressBar.measuredHeight - questionNum.measuredHeight) / 2
        )
        question.layout(
            horizontalCenterX(question),
            progressBar.bottom + getDp(44)
        )
        tips.layout(
            horizontalCenterX(tips),
            question.bottom + getDp(16)
        )

        // The 80dp gap separates the answer block from the instruction line. It is part of the
        // 220dp allowance in onMeasure, so the two values must change together.
        buttonA.layout(
            horizontalCenterX(buttonA),
            tips.bottom + getDp(80)
        )
        buttonB.layout(
            horizontalCenterX(buttonB),
            buttonA.bottom + getDp(14)
        )
        buttonC.layout(
            horizontalCenterX(buttonC),
            buttonB.bottom + getDp(14)
        )
        buttonD.layout(
            horizontalCenterX(buttonD),
            buttonC.bottom + getDp(14)
        )
    }
}
