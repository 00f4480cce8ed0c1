/*
 * Stacks an audio player, a hint line and a single-line answer box, each centred horizontally.
 * Property initialisers and init blocks run in source order, so the children are added in the
 * order they are declared. The measured height is the sum of the three children's heights plus the
 * fixed gaps from onLayout.
 */
package com.talrevo.korean.ui.customizeView

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.talrevo.korean.R
import com.talrevo.korean.ui.view.CustomLayout

class ListenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {
    val audioPlayView = AudioPlayView(context)

    init {
        addView(audioPlayView, 303.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    val text3 = TextView(context).apply {
        text = "点击播放，在下方输入你的答案"
        textSize = 12f
        setTextColor(Color.parseColor("#CCCDD6"))
    }

    init {
        addView(text3, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    val input = EditText(context).apply {
        setBackgroundResource(R.drawable.bg_gray_round16)
        gravity = Gravity.CENTER
        textSize = 14f
        // Style 1 is Typeface.BOLD.
        typeface = Typeface.defaultFromStyle(1)
        setTextColor(getColor(R.color.text_black))
        hint = "在这里输入你的答案"
        maxLines = 1
        setSingleLine(true)
        setHintTextColor(getColor(R.color.text_gray))
    }

    init {
        addView(input, 303.dp, 54.dp)
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 66dp is the sum of the gaps in onLayout: 20dp above the player, 16dp below it and 30dp
        // above the input.
        setMeasuredDimension(widthMeasureSpec, audioPlayView.measuredHeight + text3.measuredHeight + input.measuredHeight + 66.dp)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        audioPlayView.layout(horizontalCenterX(audioPlayView), 20.dp)
        text3.layout(horizontalCenterX(text3), audioPlayView.bottom + 16.dp)
        input.layout(horizontalCenterX(input), text3.bottom + 30.dp)
    }
}
