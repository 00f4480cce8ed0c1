/*
 * Builds a study screen entirely in code. A header holds a title, a back icon centred in a
 * circular exit button, and a share icon that starts hidden. Below it sit a tab bar and a
 * ViewPager2 that takes the remaining height. A recording overlay is stacked over the pager: a dim
 * backdrop, a white card, a Rive animation and a label. onMeasureChildren gives the pager an exact
 * height from the header children's measured sizes. onLayout places each view from the bounds of
 * views placed before it, and showVoiceAnimator shows or hides the four overlay views as one
 * group.
 */
package com.talrevo.korean.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isGone
import androidx.viewpager2.widget.ViewPager2

import app.rive.runtime.kotlin.RiveAnimationView

import com.talrevo.korean.R
import com.talrevo.korean.ui.customizeView.FiftyToneTabLayout
import com.talrevo.korean.utils.setColor
import com.talrevo.korean.utils.setVisible
import com.talrevo.korean.widget.FeedbackImageView

class SiShiYinStudyMainView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CustomLayout(context, attrs, defStyleAttr) {

    /**
     * Starts with empty text, so callers fill it in; its measured height also feeds the pager
     * height.
     */
    val title: TextView //标题

    val backIcon: ImageView //back图标

    val exit: FeedbackImageView //退出

    val share : android.widget.ImageView //分享

    val topBar: FiftyToneTabLayout

    val viewPager : ViewPager2

    val touBg : View
    val bg : View
    val imageView : RiveAnimationView
    val textView : TextView

    init {
        setBackgroundColor(getColor(R.color.white))

        title = TextView(context).apply {
            text = ""
            textSize = 15.0f
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setTextColor(getColor(R.color.black))
            addView(this, -2, -2)
        }

        backIcon = ImageView(context).apply {
            setImageResource(R.drawable.icon_back)
            addView(this, -2, -2)
        }

        // A 30dp circle that is vertically centred on the title during layout; backIcon is then
        // centred inside it.
        exit = com.talrevo.korean.widget.FeedbackImageView(context).apply {
            setBackgroundResource(R.drawable.color_08000000_circle)
            addView(this, getDp(30), getDp(30))
        }

        share = android.widget.ImageView(context).apply {
            setImageResource(R.mipmap.icon_nva_share)
            // Starts gone, so callers must make it visible to show it.
            isGone = true
            addView(this, getDp(25), getDp(25))
        }

        topBar = FiftyToneTabLayout(context).apply {
            this@SiShiYinStudyMainView.addView(this, -1, getDp(55))
        }

        viewPager = androidx.viewpager2.widget.ViewPager2(context).apply {
            // Only the editor preview gets an adapter here; at runtime the caller must attach one
            // through the public field.
            if(isInEditMode){
                adapter = com.talrevo.korean.ui.adpater.SiShiYinMainAdapter()
            }
            this@SiShiYinStudyMainView.addView(this, -1, -1)
        }

        // A full-size layer at 0x33 alpha black; it is added after the pager, so in the default
        // drawing order it dims the pager when shown.
        touBg = View(context).apply {
            isGone = true
            setBackgroundColor(Color.parseColor("#33000000"))
            addView(this, -1, -1)
        }


        bg = View(context).apply {
            setBackgroundResource(R.drawable.round_bg_white_19)
            isGone = true
            addView(this, getDp(150), getDp(150))
        }

        // Autoplay is on, but the view starts gone, so the animation is only seen once
        // showVoiceAnimator(true) runs.
        imageView =  RiveAnimationView(context).apply {
            setRiveResource(R.raw.cy_jp_animation,"icon_learning_recording")
            autoplay = true
            isGone = true
            addView(this, getDp(80), getDp(80))
        }

        textView = TextView(context).apply {
            setTextSize(12.0f)
            text = "正在录音"
            isGone = true
            // The label starts gone and is only shown by showVoiceAnimator.
            setColor("#4D000000")
            addView(this, -2, -2)
        }
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Must run first: the pager height below reads topBar, title and backIcon measured heights.
        forEachAutoMeasure()
        context.setCustomDensity()
        // Pager gets what is left under the header, e.g. with 1px per dp, height 800, topBar 55,
        // title 20, back icon 24, status bar 24: 800 - (55 + (20 + 24) / 2 + 30 + 24) = 669.
        viewPager.measure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                measuredHeight - (topBar.measuredHeight + (title.measuredHeight + backIcon.measuredHeight) / 2 + getDp(30) + statusBarHeight),
                MeasureSpec.EXACTLY
            )
        )
    }

    /**
     * The call order matters: exit needs the title's position, backIcon needs exit, topBar needs
     * backIcon.bottom, the pager needs topBar.bottom, and the label needs imageView.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        title.layout(horizontalCenterX(title), statusBarHeight + getDp(10))

        exit.layout(getDp(35),exit.inControlsVerticalCenter(title))

        backIcon.layout(
            backIcon.inControlsCenter(exit),
            backIcon.inControlsVerticalCenter(exit)
        )

        share.layout(getDp(35), statusBarHeight + getDp(10), true)
        topBar.layout(getDp(0), backIcon.bottom + getDp(20))
        // The pager bounds are set explicitly: full measured width, and height taken from the
        // value computed in onMeasureChildren.
        viewPager.layout(0,topBar.bottom,measuredWidth,topBar.bottom + viewPager.measuredHeight)
        // The backdrop and the 150dp card are centred on the view; the animation sits 25dp below
        // the card top and the label 9dp below the animation.
        touBg.layout(horizontalCenterX(touBg), verticalCenterTop(touBg))
        bg.layout(horizontalCenterX(bg), verticalCenterTop(bg))
        imageView.layout(imageView.inControlsCenter(bg), bg.top + getDp(25))
        textView.layout(horizontalCenterX(textView), imageView.bottom + getDp(9))
    }

    /**
     * Toggles all four overlay views together, so the backdrop, card, animation and label never
     * show apart from each other.
     */
    fun showVoiceAnimator(isShow :Boolean){
        bg.setVisible(isShow)
        imageView.setVisible(isShow)
        textView.setVisible(isShow)
        touBg.setVisible(isShow)
    }


}
