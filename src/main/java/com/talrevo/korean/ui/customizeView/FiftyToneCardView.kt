package com.talrevo.korean.ui.customizeView

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.talrevo.korean.R
import com.talrevo.korean.ui.view.CustomLayout
import com.talrevo.korean.widget.PurpleRiveAnimationView

/**
 * The card at the top of a forty-sound study page: the kana's stroke animation, and under it the
 * play button and the romanisation.
 */
class FiftyToneCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {

    val text = LottieAnimationView(context).apply {
        addView(this, getDp(155), getDp(160))
    }

    val playVoice = PurpleRiveAnimationView(context).apply {
        addView(this, getDp(30), getDp(30))
    }

    val roma = TextView(context).apply {
        textSize = 14f
        setTextColor(getColor(R.color.gray))
        addView(this, wrap_content, wrap_content)
    }

    init {
        background = getDrawable(R.drawable.fiftytone_main_card_bg)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(getDp(315), getDp(220))
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        text.layout(horizontalCenterX(text), getDp(12))
        // The play button and the romanisation form one row, centred under the animation.
        val rowWidth = playVoice.measuredWidth + getDp(4) + roma.measuredWidth
        playVoice.layout((measuredWidth - rowWidth) / 2, text.bottom + getDp(8))
        roma.layout(playVoice.right + getDp(4), inControlsVerticalCenter(roma, playVoice))
    }
}
