/*
 * Builds a white rounded dialog card in code: a large bold letter, a voice icon with a gray line
 * of text beside it, two texts that start hidden, and two 262 dp wide buttons, all added to this
 * CustomLayout in init. Measuring is handed to forEachAutoMeasure, onMeasure fixes the width at
 * 304 dp and lets the height grow with tips, and onLayout stacks the visible pieces from the top
 * down.
 */
package com.talrevo.korean.ui.customizeView

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import com.talrevo.korean.R
import com.talrevo.korean.ui.view.CustomLayout
import com.talrevo.korean.utils.setColor

class YuanFuDialogView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : CustomLayout(context, attributeSet, defStyle) {
    val mainText: TextView
    val voiceIcon: ImageView
    val pinYinText: TextView
    val lianXiangText: TextView
    val tips: TextView
    val button1: TextView
    val button2: TextView

    init {
        setBackgroundResource(R.drawable.bg_white_round_24)

        mainText = TextView(context).apply {
            text = "ㅏ"
            textSize = 46F
            setTextColor(getColor(R.color.black))
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            this@YuanFuDialogView.addView(this,
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        voiceIcon = ImageView(context). apply {
            background = getDrawable(R.drawable.icon_voice_black_c)
            this@YuanFuDialogView.addView(this,
                LayoutParams(getDp(24), getDp(24)))
        }

        pinYinText = TextView(context). apply {
            text = "a"
            textSize = 20F
            setTextColor(getColor(R.color.gray))
            this@YuanFuDialogView.addView(this,
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }

        lianXiangText = TextView(context). apply {
            text = "\uD83D\uDE04联想记忆"
            textSize = 14F
            setTextColor(getColor(R.color.gray))
            visibility = GONE
            this@YuanFuDialogView.addView(this,
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }

        tips = TextView(context). apply {
            text = "表白音\n韩国欧巴当众向你表白，开心得“a”地叫出来"
            textSize = 14F
            // maxWidth caps the text at 260 dp, so long tips wrap onto more lines instead of
            // widening, which raises its measured height.
            maxWidth = getDp(260)
            setTextColor(getColor(R.color.black))
            visibility = GONE
            this@YuanFuDialogView.addView(this, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }

        button1 = TextView(context). apply {
            text = "书写练习"
            setBackground(getDrawable(R.drawable.bg_qianju_round_16))
            gravity = Gravity.CENTER
            textSize = 14F
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setColor("#FE6900")
            this@YuanFuDialogView.addView(this,
                LayoutParams(getDp(262), getDp(54)))
        }

        button2 = TextView(context). apply {
            text = "深度学习"
            setBackground(getDrawable(R.drawable.bg_ju_round_16))
            gravity = Gravity.CENTER
            textSize = 14F
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setTextColor(getColor(R.color.white))
            this@YuanFuDialogView.addView(this,
                LayoutParams(getDp(262), getDp(54)))
        }

    }



    override fun onMeasureChildren(
        parentWidthMeasureSpec: Int,
        parentHeightMeasureSpec: Int
    ) {
        forEachAutoMeasure(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height is a fixed 360 dp plus whatever height tips was measured at; with tips measured
        // at 120 px, getDp(360) + 120 becomes the final height. Width stays 304 dp regardless of
        // the specs.
        setMeasuredDimension(getDp(304),getDp(360) + tips.measuredHeight)

    }

    /**
     * Each step reads bounds set by the one before: voiceIcon is aligned with mainText's left edge
     * 4 dp below it, pinYinText sits 4 dp right of voiceIcon at the position
     * inControlsVerticalCenter gives, and button1 starts 30 dp under pinYinText, so the order
     * cannot be changed.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        mainText.layout(horizontalCenterX(mainText), getDp(30))
        voiceIcon.layout(mainText.left, mainText.bottom + getDp(4))
        pinYinText.layout(voiceIcon.right + getDp(4), inControlsVerticalCenter(pinYinText, voiceIcon))

        button1.layout(horizontalCenterX(button1), pinYinText.bottom + getDp(30))
        // button2 follows 16 dp under button1, both at the x that horizontalCenterX gives.
        button2.layout(horizontalCenterX(button2), button1.bottom + getDp(16))




    }
}
