/*
 * Builds a fixed-size bottom bar with four icons, each with a bold caption beneath, over a white
 * background image. The constructor creates and adds every child once. onMeasure pins the bar to
 * 375.dp by 88.dp, and onLayout places the children by offsets that read the positions of views
 * placed earlier, so the order of placement matters. An animation view and a small badge share the
 * first icon's slot and start hidden, so callers toggle them through the public fields.
 */
package com.talrevo.korean.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.TextView
import app.rive.runtime.kotlin.RiveAnimationView
import com.talrevo.korean.R

@SuppressLint("ViewConstructor")
class SiShiYinBottomBar(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {
    val write: ImageView
    val mine: ImageView
    val practice: ImageView
    val voice: ImageView
    val voicePlay: RiveAnimationView
    val voiceState: ImageView
    val bg: ImageView
    val writeText: TextView
    val mineText: TextView
    val practiceText: TextView
    val voiceText: TextView

    init {
        bg = ImageView(context)
        bg.setBackgroundColor(getColor(R.color.white))
        // The background is sized like the whole bar, so it covers the full area that onMeasure
        // reports.
        addView(bg, 375.dp, 88.dp)
        mine = ImageView(context)
        mine.setImageResource(R.drawable.icon_learning_wodeluyin)
        addView(mine, 41.dp, 41.dp)
        voice = ImageView(context)
        voice.setImageResource(R.drawable.icon_learning_anzhuluyin)
        addView(voice, 41.dp, 41.dp)

        voicePlay = RiveAnimationView(context)
        // ACTION_DOWN fires performClick at once and returns true, so the click does not wait for
        // the finger to lift and the view keeps the gesture; every other action goes to the view's
        // own onTouchEvent.
        voicePlay.setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                voicePlay.performClick()
                true
            } else {
                voicePlay.onTouchEvent(event)
            }
        }
        voicePlay.setRiveResource(R.raw.cy_jp_animation, "icon_learning_wodeluyin_playing")
        voicePlay.visibility = View.GONE
        addView(voicePlay, 41.dp, 41.dp)

        // Added after voicePlay, so under default drawing order this badge draws above both the
        // animation and mine.
        voiceState = ImageView(context)
        voiceState.setImageResource(R.drawable.icon_learning_wodeluyin_done)
        voiceState.visibility = View.GONE
        addView(voiceState, 10.dp, 10.dp)

        write = ImageView(context)
        write.setImageResource(R.drawable.icon_learning_shuxie)
        addView(write, 41.dp, 41.dp)
        practice = ImageView(context)
        practice.setImageResource(R.drawable.icon_learning_lianxi)
        addView(practice, 41.dp, 41.dp)
        mineText = TextView(context)
        mineText.text = "我的录音"
        mineText.textSize = 10F
        mineText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        mineText.setTextColor(getColor(R.color.fifty_tone_home_text))
        addView(mineText, WRAP_CONTENT, WRAP_CONTENT)
        voiceText = TextView(context)
        voiceText.text = "按住录音"
        voiceText.textSize = 10F
        voiceText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        voiceText.setTextColor(getColor(R.color.fifty_tone_home_text))
        addView(voiceText, WRAP_CONTENT, WRAP_CONTENT)
        writeText = TextView(context)
        writeText.text = "书写"
        writeText.textSize = 10F
        writeText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        writeText.setTextColor(getColor(R.color.fifty_tone_home_text))
        addView(writeText, WRAP_CONTENT, WRAP_CONTENT)
        practiceText = TextView(context)
        practiceText.text = "练习"
        practiceText.textSize = 10F
        practiceText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        practiceText.setTextColor(getColor(R.color.fifty_tone_home_text))
        addView(practiceText, WRAP_CONTENT, WRAP_CONTENT)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The size from super is discarded and replaced by fixed values, so parent specs cannot
        // stretch or shrink the bar.
        setMeasuredDimension(375.dp, 88.dp)
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure(this)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // bg goes first because each icon's top is derived from bg.top.
        layout(bg, 0, 0)
        layout(mine, 41.dp, bg.top + 5.dp)
        // Both overlays read mine's position, so mine must be placed before them; the 10.dp badge
        // starts 25.dp in from mine's corner and ends 35.dp in, inside the 41.dp icon.
        layout(voiceState,mine.left + 25.dp,mine.top + 25.dp)
        layout(voicePlay,mine.left,mine.top)
        // Icon left edges step by 84.dp: 41, 125, 209 and 293.
        layout(voice, 125.dp, bg.top + 5.dp)
        layout(write, 209.dp, bg.top + 5.dp)
        layout(practice, 293.dp, bg.top + 5.dp)
        // Labels read their icon's bottom, so the icons are placed first; with bg at 0, an icon
        // spans 5.dp to 46.dp and its label starts at 49.dp, with x taken from inControlsCenter.
        layout(mineText, mineText.inControlsCenter(mine), mine.bottom + 3.dp)
        layout(voiceText, voiceText.inControlsCenter(voice), voice.bottom + 3.dp)
        layout(writeText, writeText.inControlsCenter(write), write.bottom + 3.dp)
        layout(practiceText, practiceText.inControlsCenter(practice), practice.bottom + 3.dp)
    }
}
