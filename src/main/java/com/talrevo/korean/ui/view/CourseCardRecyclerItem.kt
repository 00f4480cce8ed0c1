/*
 * Lays out one course tile in code: a 120x174dp image, a 120x93dp panel drawn over its lower part,
 * a title with a small icon beside it, and a description capped at 103dp wide. Measurement runs
 * the base pass and then forces the tile to 130x175dp whatever the parent allows. onLayout chains
 * each child's position off the image and the title.
 */
package com.talrevo.korean.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talrevo.korean.R

class CourseCardRecyclerItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {

    val image : ImageView
    val view: View
    val title: TextView
    val icon: ImageView
    val content: TextView

    init {
        image = ImageView(context).also { addView(it,getDp(120),getDp(174)) }

        view = View(context).apply {
            background = getDrawable(R.drawable.course_card_bg_itme)
        }.also { addView(it,getDp(120),getDp(93)) }

        title = TextView(context).apply {
            text = "N2高阶学习"
            textSize = 11f
            setTextColor(getColor(R.color.learning_materials_text_color))
        }.also { addView(it,WRAP_CONTENT, WRAP_CONTENT) }

        icon = ImageView(context).also {
            it.setImageResource(R.drawable.course_recycler_itme_icon)
        }.also { addView(it, getDp(10), getDp(10)) }

        content = TextView(context).apply {
            text = "日常对话/商务场合无障碍/动漫生肉"
            textSize = 12f
            maxWidth = getDp(103)
            setTextColor(getColor(R.color.learning_materials_text_color))
        }.also { addView(it,WRAP_CONTENT, WRAP_CONTENT) }

    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    /**
     * Replaces the size the base class measured, while the children keep their own measured sizes,
     * leaving 10dp of width beside the 120dp image.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(getDp(130), getDp(175))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layout(image, horizontalCenterX(image), verticalCenterTop(image))
        // The panel starts 82dp below the image top, so its 93dp height ends 175dp below that top.
        // This is one dp past the 174dp image and flush with the tile height when the image top is
        // 0.
        layout(view, horizontalCenterX(view), image.top+ getDp(82))
        layout(title, view.left + getDp(11), view.top + getDp(7))
        layout(icon, title.right + getDp(8), icon.inControlsVerticalCenter(title))
        layout(content, horizontalCenterX(content), title.bottom + getDp(8))
    }
}
