/*
 * Builds a practice page entirely in code: a back icon, a horizontal progress bar with a question
 * counter, a large prompt, a hint line, four CheckButton options and a submit button, on a
 * home_color background. Each child is created and added in its field initialiser with a fixed dp
 * size or WRAP_CONTENT, so field order is addView order. forEachAutoMeasure sizes the children,
 * onMeasure sums their heights plus fixed gaps to choose the page height, and onLayout stacks them
 * downward from below the status bar, most of them at the x given by horizontalCenterX.
 */
package com.talrevo.korean.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.talrevo.korean.R
import com.talrevo.korean.ui.customizeView.CheckButton

class FiftyToneStudyPracticeVoiceView constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CustomLayout(context, attrs, defStyleAttr) {

    /**
     * exit sits 20 dp from the left and 20 dp below the status bar, and every later child's y is
     * derived from its bottom, so it anchors the whole stack.
     */
    val exit = ImageView(context).apply {
        setImageDrawable(getDrawable(R.mipmap.icon_nva_back_white))
    }.also { addView(it, 24.dp, 24.dp) }

    /**
     * Progress is read against max, so 5 of 100 fills 5 percent of the 295 dp track.
     */
    val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
        progressDrawable = getDrawable(R.drawable.fiftytone_practice_pb_bg)
        max = 100
        progress = 5
    }.also { addView(it, 295.dp, 6.dp) }

    /**
     * The counter shares the progress bar's row instead of taking its own place in the stack, so
     * onMeasure leaves its height out of the sum.
     */
    val questionNum = TextView(context).apply {
        text = "1/10"
        textSize = 15f
        setTextColor(getColor(R.color.white))
    }.also { addView(it, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) }

    val question = TextView(context).apply {
        text = "a"
        textSize = 50f
        setTextColor(getColor(R.color.white))
    }.also { addView(it, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) }

    val tips = TextView(context).apply {
        text = "「请选择对应正确的假名」"
        textSize = 16f
        setTextColor(getColor(R.color.white))
    }.also { addView(it, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) }

    /**
     * The four options are numbered 0 to 3 and laid out top to bottom as A to D, each 300 x 60 dp.
     */
    val buttonA = CheckButton(context).apply {
        background = getDrawable(R.drawable.button_bg)
        drawVoice()
        number = 0
    }.also { addView(it, 300.dp, 60.dp) }

    val buttonB = CheckButton(context).apply {
        drawVoice()
        number = 1
        background = getDrawable(R.drawable.button_bg)
    }.also { addView(it, 300.dp, 60.dp) }

    val buttonC = CheckButton(context).apply {
        drawVoice()
        number = 2
        background = getDrawable(R.drawable.button_bg)
    }.also { addView(it, 300.dp, 60.dp) }

    val buttonD = CheckButton(context).apply {
        drawVoice()
        number = 3
        background = getDrawable(R.drawable.button_bg)
    }.also { addView(it, 300.dp, 60.dp) }

    val buttonNext = Button(context).apply {
        text = "提交答案👉"
        textSize = 19f
        setTextColor(getColor(R.color.home_color))
        background = getDrawable(R.drawable.button_bg)
    }.also { addView(it, 300.dp, 60.dp) }

    init {
        setBackgroundColor(getColor(R.color.home_color))
    }

    /**
     * The parent's specs are ignored here; children are sized by forEachAutoMeasure.
     */
    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Nine stacked heights plus the status bar plus 270 dp for the gaps onLayout inserts (20 +
        // 16.5 + 44 + 16 + 80 + 3 × 14 + 50 = 268.5 dp).
        val allAndroidHeight = exit.measuredHeight + progressBar.measuredHeight + question.measuredHeight + tips.measuredHeight + buttonA.measuredHeight + buttonB.measuredHeight + buttonC.measuredHeight + buttonD.measuredHeight + buttonNext.measuredHeight + 270.dp + statusBarHeight
        if (!isInEditMode) {
            // Content taller than the screen minus the bars keeps its full height; otherwise the
            // page fills the screen minus the status and navigation bars.
            setMeasuredDimension(widthMeasureSpec, if (allAndroidHeight > ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight() - BarUtils.getNavBarHeight()) {
                allAndroidHeight
            } else {
                ScreenUtils.getScreenHeight()- BarUtils.getStatusBarHeight( )- BarUtils.getNavBarHeight()
            })
        } else {
            // In the layout editor the incoming specs pass straight through and the screen and bar
            // sizes are never queried.
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Call order matters: each y comes from the bottom of a child placed earlier in this pass,
        // so moving a call above its anchor would read bounds from the previous pass.
        exit.layout(20.dp, 20.dp + statusBarHeight)
        progressBar.layout(26.5.dp, exit.bottom + 16.5.dp)
        // Centres the counter on the bar: with a 6 dp bar and 20 dp-tall text, top = bar.top + (6
        // − 20) / 2 = bar.top − 7 dp.
        questionNum.layout(progressBar.right + 12.dp, (progressBar.measuredHeight - questionNum.measuredHeight) / 2 + progressBar.top)
        question.layout(horizontalCenterX(question), progressBar.bottom + 44.dp)
        tips.layout(horizontalCenterX(tips), question.bottom + 16.dp)
        buttonA.layout(horizontalCenterX(buttonA), tips.bottom + 80.dp)
        buttonB.layout(horizontalCenterX(buttonB), buttonA.bottom + 14.dp)
        buttonC.layout(horizontalCenterX(buttonC), buttonB.bottom + 14.dp)
        buttonD.layout(horizontalCenterX(buttonD), buttonC.bottom + 14.dp)
        buttonNext.layout(horizontalCenterX(buttonNext), buttonD.bottom + 50.dp)
    }
}
