/*
 * Draws one answer row: an option letter, a thin divider and the answer text side by side on a
 * background drawable. The row has a fixed 303dp width and takes its height from the answer text,
 * so long answers make the row taller. onLayout places the three children left to right.
 */
package com.talrevo.korean.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import com.talrevo.korean.R

class NewQuestionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {

    init {
        background = getDrawable(R.drawable.question_view_item)
    }

    val option = TextView(context).let {
        it.text = "A"
        it.textSize = 16f
        it.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        it.setTextColor(getColor(R.color.text_black))
        addView(it, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        it
    }

    val line = View(context).apply {
        setBackgroundColor(Color.parseColor("#CCCDD6"))
    }.also { addView(it, 1.dp, 16.dp) }

    val question = TextView(context).let {
        it.text = "These should only be given if specially needed."
        it.setLineSpacing(2.dp.toFloat(), 1f)
        it.textSize = 14f
        it.setPadding(20.dp, 18.dp, 20.dp, 18.dp)
        it.setTextColor(getColor(R.color.text_gray))
        addView(it, 200.dp, LayoutParams.WRAP_CONTENT)
        it
    }


    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The text's 18dp top and bottom padding is part of its measured height, so that padding
        // also serves as the row's vertical margin.
        setMeasuredDimension(303.dp, question.measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        option.layout(24.dp, verticalCenterTop(option))

        line.layout(option.right + 25.dp, line.inControlsVerticalCenter(option))

        // The text starts right at the divider, and its own 20dp left padding makes the gap. The
        // width used is 24 + letter width + 25 + 1 + 200 dp.
        question.layout(line.right, verticalCenterTop(question))
    }
}
