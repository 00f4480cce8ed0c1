/*
 * Lays out a home-screen course section: a title, a small tag beside it, a fixed-size course card
 * and a list below. Children are added in property order and measured in onMeasureChildren, where
 * the list is measured again at its full content height. onMeasure sums the tag, card and list
 * heights with fixed spacing to get this view's height. onLayout stacks the children from the top
 * left.
 */
package com.talrevo.korean.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talrevo.korean.R

class MainActivityCourseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {

    /**
     * This block runs before the child properties below are initialized, since init blocks and
     * initializers run in source order.
     */
    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    val studyCourseTitle = TextView(context).let {
        it.text = "推荐学习课"
        it.textSize = 20f
        it.setTextColor(getColor(R.color.fifty_tone_home_text))
        addView(it, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        it
    }

    val tipsText = TextView(context).let {
        it.text = "口碑"
        it.textSize = 11f
        it.setPadding(4.dp, 2.dp, 4.dp, 2.dp)
        it.setTextColor(getColor(R.color.learning_materials_text_color))
        it.background = getDrawable(R.drawable.learning_materials_bg_1)
        addView(it, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        it
    }

    val courseCard = CourseCard(context).also { addView(it, 334.dp, 344.dp) }

    val recycler = RecyclerView(context).also {
        addView(it, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This call comes first so that the explicit recycler measure that follows is the one that
        // stands.
        forEachAutoMeasure()
        // The list gets an unbounded height so all of its items are measured
        recycler.measure(
            View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The 140dp covers the gaps between and around the children. For example, an 18dp tag, the
        // 344dp card and a 400dp list give 902dp.
        setMeasuredDimension(
            widthMeasureSpec,
            (tipsText.measuredHeight + courseCard.measuredHeight + recycler.measuredHeight) + 140.dp
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        studyCourseTitle.layout(20.dp, 7.dp)

        tipsText.layout(studyCourseTitle.right + 7.dp, tipsText.inControlsVerticalCenter(studyCourseTitle))

        courseCard.layout(horizontalCenterX(courseCard),tipsText.bottom + 12.dp)

        recycler.layout(20.dp,courseCard.bottom + 10.dp)
    }

}
