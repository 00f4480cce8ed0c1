/*
 * Builds a 335dp-wide row with a centred, wrapping text and a small tick image laid over its right
 * edge. Both views are created in init and exposed as question and img, so callers set the text
 * and show or hide the tick. The row's height always follows the measured height of the text.
 */
package com.talrevo.korean.bdc

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talrevo.korean.R
import com.talrevo.korean.ui.view.CustomLayout

class NewQuestionItemView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    CustomLayout(context, attrs,defStyle  ) {

    val question: TextView
    val img:ImageView

    init {

        val drawable = getDrawable(R.drawable.beici_question_view_item)
        setBackground(drawable)
        val questionView = TextView(context).apply {
            text = "These should only be given if specially needed.These should only be given if specially needed."
            setLineSpacing(getDp(2).toFloat(), 1f)
            textSize = 16f
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            setPadding(getDp(20), getDp(21), getDp(20), getDp(21))
            setTextColor(getColor(R.color.text_black))
        }
        // -2 is WRAP_CONTENT, so the text height grows with the number of wrapped lines.
        addView(questionView, getDp(335), -2)
        question = questionView

        val imgView = ImageView(context).apply {
            setImageResource(R.drawable.icon_beici_correct)
            // Starts hidden. It is added after the question, so it draws over the text's 20dp
            // right padding, which matches its 20dp width.
            visibility=View.GONE
        }
        addView(imgView, getDp(20), getDp(20))
        img = imgView
    }


    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val queHeight=question.measuredHeight
        // The image's height is ignored here, so the row is as tall as the text.
        setMeasuredDimension(getDp(335), queHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
          // The question is centred horizontally at the top. The image sits at the right edge,
          // centred vertically.
          question.layout(horizontalCenterX(question),0)
          img.layout(measuredWidth - img.measuredWidth, (measuredHeight - img.measuredHeight) / 2)
    }
}
