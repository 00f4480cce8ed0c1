/*
 * Builds the writing-practice page the same way as the voice page: back icon, progress bar with
 * counter, large prompt, hint, a FiftyToneWriteCard, a note line and a next button, on a
 * home_color background. Children are added in field order, onMeasure sums their heights and gaps
 * to choose the page height, and onLayout stacks them downward from below the status bar, each y
 * taken from the bottom of the child above.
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

class FiftyToneStudyPracticeWriteView constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CustomLayout(context, attrs, defStyleAttr) {

    val exit = ImageView(context).apply {
        setImageDrawable(getDrawable(R.mipmap.icon_nva_back_white))
    }.also { addView(it, 24.dp, 24.dp) }

    val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
        progressDrawable = getDrawable(R.drawable.fiftytone_practice_pb_bg)
        // With max 10 and progress 1 the bar fills one tenth, the same ratio as the "1/10"
        // counter.
        max = 10
        progress = 1
    }.also { addView(it, 295.dp, 6.dp) }

    val questionNum = TextView(context).apply {
        text = "1/10"
        textSize = 15f
        setTextColor(getColor(R.color.white))
    }.also { addView(it, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) }

    val question = TextView(context).apply {
        text = "あ"
        textSize = 50f
        setTextColor(getColor(R.color.white))
    }.also { addView(it, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) }

    val tips = TextView(context).apply {
        text = "「对照文字练习书写✍」️"
        textSize = 16f
        setTextColor(getColor(R.color.white))
    }.also { addView(it, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) }

    /**
     * The writing surface is a fixed 300 dp square, placed 43 dp below the hint.
     */
    val writeCard = FiftyToneWriteCard(context).also { addView(it, 300.dp, 300.dp) }

    val buttonTips = TextView(context).apply {
        text = "Tips：书写题不计分，仅作为练习巩固"
        textSize = 12f
        setTextColor(getColor(R.color.white))
    }.also { addView(it, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) }

    val button = Button(context).apply {
        text = "下一题👉"
        textSize = 19f
        setTextColor(getColor(R.color.home_color))
        background = getDrawable(R.drawable.button_bg)
    }.also { addView(it, 300.dp, 60.dp) }

    init {
        setBackgroundColor(getColor(R.color.home_color))
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 195 dp covers the gaps onLayout adds (20 + 16.5 + 30 + 16 + 43 + 20 + 38 = 183.5 dp);
        // questionNum is left out because it sits beside the bar.
        val allAndroidHeight = exit.measuredHeight + progressBar.measuredHeight + question.measuredHeight + tips.measuredHeight + writeCard.measuredHeight + buttonTips.measuredHeight + button.measuredHeight + 195.dp + BarUtils.getStatusBarHeight()
        if (!isInEditMode) {
            // The height never drops below the screen minus both bars: with a 2000 px screen and
            // 80 + 120 px bars the floor is 1800 px, so content summing to 1900 px keeps 1900 and
            // content summing to 1500 gets 1800.
            setMeasuredDimension(widthMeasureSpec, if (allAndroidHeight > ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight() - BarUtils.getNavBarHeight()) {
                allAndroidHeight
            } else {
                ScreenUtils.getScreenHeight()- BarUtils.getStatusBarHeight( )- BarUtils.getNavBarHeight()
            })
        } else {
            // The layout editor preview keeps the incoming specs unchanged.
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // These calls must stay in this order, since each y reads the bottom of a child placed
        // just before it.
        exit.layout(20.dp, 20.dp + statusBarHeight)
        progressBar.layout(26.5.dp, exit.bottom + 16.5.dp)
        // Vertically centres the counter on the 6 dp bar, so taller text extends equally above and
        // below it.
        questionNum.layout(progressBar.right + 12.dp, (progressBar.measuredHeight - questionNum.measuredHeight) / 2 + progressBar.top)
        question.layout(horizontalCenterX(question), progressBar.bottom + 30.dp)
        tips.layout(horizontalCenterX(tips), question.bottom + 16.dp)
        writeCard.layout(horizontalCenterX(writeCard), tips.bottom + 43.dp)
        buttonTips.layout(horizontalCenterX(buttonTips), writeCard.bottom + 20.dp)
        button.layout(horizontalCenterX(button), buttonTips.bottom + 38.dp)
    }
}
