/*
 * Builds a full-screen listen-and-choose quiz screen in code: a back icon, a horizontal progress
 * bar with a count label beside it, a voice prompt icon, a hint line and four stacked answer
 * buttons. Every child is created and added once in init, so creation order is also drawing order.
 * onMeasure adds up the stacked children's measured heights, so the children must already be
 * measured when super.onMeasure returns. onLayout places each child relative to the one placed
 * just before it, so those calls must stay in their current order.
 */
package com.talrevo.korean.ui.view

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

class FiftyToneStudyVoiceSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): CustomLayout(context, attrs, defStyleAttr) {

    /**
     * Children are exposed as read-only properties, but callers can still change their text,
     * progress, images and listeners after construction.
     */
    val exit: ImageView
    val progressBar: ProgressBar
    val questionNum: TextView
    val question: ImageView
    val tips: TextView
    val buttonA: CheckButton
    val buttonB: CheckButton
    val buttonC: CheckButton
    val buttonD: CheckButton

    init {
        //初始化view
        setBackgroundColor(getColor(R.color.home_color))
        exit = ImageView(context).apply {
            setImageDrawable(getDrawable(R.mipmap.icon_nva_back_white))
            addView(this@apply, getDp(24), getDp(24))
        }

        // The horizontal style makes this a determinate bar; with max 100, the starting progress
        // of 5 fills one twentieth of it.
        progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
            progressDrawable = getDrawable(R.drawable.fiftytone_practice_pb_bg)
            max = 100
            progress = 5
            addView(this, getDp(295), getDp(6))
        }

        questionNum = TextView(context).apply {
            text = "1/10"
            textSize = 15f
            setTextColor(getColor(R.color.white))
            addView(this, WRAP_CONTENT, WRAP_CONTENT)
        }

        question = ImageView(context).apply {
            setImageDrawable(getDrawable(R.drawable.icon_practice_voice_white))
            addView(this, getDp(45), getDp(45))
        }

        tips = TextView(context).apply {
            text = "「请选择对应正确的假名」"
            textSize = 16f
            setTextColor(getColor(R.color.white))
            addView(this, WRAP_CONTENT, WRAP_CONTENT)
        }

        buttonA= CheckButton(context).apply {
            text = "あ"
            textSize = 24f
            setTextColor(Color.BLACK)
            background = getDrawable(R.drawable.button_bg)
            addView(this, getDp(300), getDp(60))
        }

        buttonB= CheckButton(context).apply {
            text = "い"
            textSize = 24f
            setTextColor(Color.BLACK)
            background = getDrawable(R.drawable.button_bg)
            addView(this, getDp(300), getDp(60))
        }

        buttonC= CheckButton(context).apply {
            text = "う"
            textSize = 24f
            setTextColor(Color.BLACK)
            background = getDrawable(R.drawable.button_bg)
            addView(this, getDp(300), getDp(60))
        }

        buttonD = CheckButton(context).apply {
            text = "え"
            textSize = 24f
            setTextColor(Color.BLACK)
            background = getDrawable(R.drawable.button_bg)
            addView(this, getDp(300), getDp(60))
        }
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // questionNum is left out because it shares the progress bar's row. The 220dp covers the
        // gaps set in onLayout, which add up to 218.5dp (20 + 16.5 + 44 + 16 + 80 + 14 × 3),
        // leaving a little space below the last button.
        var actualHeight =
                exit.measuredHeight +
                        progressBar.measuredHeight +
                        question.measuredHeight +
                        tips.measuredHeight +
                        buttonA.measuredHeight +
                        buttonB.measuredHeight +
                        buttonC.measuredHeight +
                        buttonD.measuredHeight +
                        getStatusBarHeight() +
                        getDp(220)

        // In the layout editor the screen and bar helpers are skipped and the incoming spec is
        // passed through unchanged.
        if(!isInEditMode){
            // If the content fits the screen minus the status and navigation bars, the height is
            // that space, so the background reaches the bottom. Otherwise the view takes its
            // full content height.
            val available = ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight() - BarUtils.getNavBarHeight()
            // For example, with a 2000px screen, an 80px status bar and a 120px nav bar, available
            // is 1800: content of 1500px gives 1800, while content of 1900px gives 1900.
            var height = if(actualHeight <= available){
                available
            }else{
                actualHeight
            }
            setMeasuredDimension(widthMeasureSpec, height)
        }else{
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The top offset includes the status bar height, so the back icon sits 20dp below the
        // status bar.
        exit.layout(getDp(20), getStatusBarHeight() + getDp(20))
        progressBar.layout(getDp(26.5), exit.bottom + getDp(16.5))
        // Centres the label on the bar's row: at density 3 a 6dp bar is 18px, so a 60px label gets
        // top = bar top + (18 − 60) / 2 = bar top − 21, extending equally above and below the bar.
        questionNum.layout(progressBar.right + getDp(12), progressBar.top + (progressBar.measuredHeight - questionNum.measuredHeight) / 2)
        question.layout(horizontalCenterX(question), progressBar.bottom + getDp(44))
        tips.layout(horizontalCenterX(tips), question.bottom + getDp(16))
        // The 80dp gap above the first answer is the largest single gap; each later button sits
        // 14dp below the previous one's bottom.
        buttonA.layout(horizontalCenterX(buttonA), tips.bottom + getDp(80))
        buttonB.layout(horizontalCenterX(buttonB), buttonA.bottom + getDp(14))
        buttonC.layout(horizontalCenterX(buttonC), buttonB.bottom + getDp(14))
        buttonD.layout(horizontalCenterX(buttonD), buttonC.bottom + getDp(14))
    }
}
