/*
 * Builds a course card entirely in code. The constructor creates and adds a background, two
 * captions, a white inner panel, three tag labels and a RecyclerView, and onLayout places each
 * child relative to children placed before it. Children are added in paint order, so later views
 * draw over earlier ones, which puts the white panel over the lower part of the background.
 * Measuring defers to forEachAutoMeasure, and onLayout reads the resulting measured sizes, so
 * measurement must run before layout.
 */
package com.talrevo.korean.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrevo.korean.R

class CourseCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {

    /**
     * Public and assigned once in init, so code holding the card can reach each child view.
     */
    val cardBg : View
    val cardText1 : TextView
    val cardText2 : TextView
    val cardBg2 : View
    val roundTips1: TextView
    val roundTips2: TextView
    val roundTips3: TextView
    val recycler : RecyclerView

    init {
        cardBg = View(context).apply {
            background = getDrawable(R.drawable.course_card_bg_1)
        }.also { addView(it,getDp(334),getDp(344)) }

        cardText1 = TextView(context).apply {
            text = "趣味互动和学习"
            textSize = 17f
            setTextColor(getColor(R.color.white))
        }.also { addView(it,WRAP_CONTENT, WRAP_CONTENT) }

        cardText2 = TextView(context).apply {
            text = "趣味知识互动性强，学习不再枯燥"
            textSize = 12f
            setTextColor(getColor(R.color.white))
        }.also { addView(it,WRAP_CONTENT, WRAP_CONTENT) }

        cardBg2 = View(context).apply {
            background = getDrawable(R.drawable.round_bg_white)
        }.also { addView(it,getDp(334),getDp(272)) }

        roundTips1 = TextView(context).apply {
            text = "留学/移民"
            textSize = 13f
            setPadding(getDp(10),getDp(9),getDp(9),getDp(10))
            background = getDrawable(R.drawable.button_bg_gray_1)
            setTextColor(getColor(R.color.main_activity_mine_edit_info_text_color))
        }.also { addView(it,WRAP_CONTENT, WRAP_CONTENT) }

        roundTips2 = TextView(context).apply {
            text = "日常交流"
            textSize = 13f
            setPadding(getDp(10),getDp(9),getDp(9),getDp(10))
            background = getDrawable(R.drawable.button_bg_gray_1)
            setTextColor(getColor(R.color.main_activity_mine_edit_info_text_color))
        }.also { addView(it,WRAP_CONTENT, WRAP_CONTENT) }

        roundTips3 = TextView(context).apply {
            text = "基础入门"
            textSize = 13f
            setPadding(getDp(10),getDp(9),getDp(9),getDp(10))
            background = getDrawable(R.drawable.button_bg_gray_1)
            setTextColor(getColor(R.color.main_activity_mine_edit_info_text_color))
        }.also { addView(it,WRAP_CONTENT, WRAP_CONTENT) }
        recycler = RecyclerView(context).also { addView(it,MATCH_PARENT, WRAP_CONTENT) }
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layout(cardBg, horizontalCenterX(cardBg), 0)
        layout(cardText1, cardBg.left + getDp(14), cardBg.top + getDp(14))
        layout(cardText2, cardText1.left, cardText1.bottom + getDp(3))
        // Bottom-aligns the white panel with the background. With cardBg at top 0 and 344dp tall,
        // the 272dp panel starts at 72dp, so the tag row below starts at 95dp.
        layout(cardBg2, horizontalCenterX(cardBg2), cardBg.bottom - cardBg2.measuredHeight)
        layout(roundTips1, cardBg2.left + getDp(16), cardBg2.top + getDp(23))
        layout(roundTips2, roundTips1.right + getDp(14), roundTips1.top)
        layout(roundTips3, roundTips2.right + getDp(14), roundTips1.top)
        // The list starts 20dp under the tag row. It is placed with View.layout directly, so its
        // right edge meets cardBg.right instead of following its own measured width.
        val recyclerTop = roundTips1.bottom + getDp(20)
        recycler.layout(cardBg.left + getDp(16), recyclerTop, cardBg.right, recyclerTop + recycler.measuredHeight)
    }
}
