/*
 * Builds a page with a light grey background, a bold centered title, a circular exit button with a
 * back icon, and a WriteView below. Children are created and added in init, measured through the
 * base class helper, and positioned by hand in onLayout.
 */
package com.talrevo.korean.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.talrevo.korean.R
import com.talrevo.korean.widget.FeedbackImageView

class ShuXieLianXiView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {

    val exitIcon: ImageView
    val exit: FeedbackImageView
    val title: TextView

    val writeView: WriteView

    init {
        setBackgroundColor(Color.parseColor("#FFF6F6F6"))

        exitIcon = ImageView(context).apply {
            setImageResource(R.drawable.icon_back)
            addView(this, getDp(18), getDp(18))
        }

        exit = FeedbackImageView(context).apply {
            setBackgroundResource(R.drawable.color_08000000_circle)
            addView(this, getDp(30), getDp(30))
        }

        title = TextView(context).apply {
            textSize = 16f
            setTextColor(getColor(R.color.black))
            text = "书写练习"
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)

            addView(
                this,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // The receiver is qualified so the child is added to this layout rather than to the
        // WriteView that apply makes the receiver.
        writeView = WriteView(context).apply {
            this@ShuXieLianXiView.addView(
                this,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure(this)
    }

    /**
     * Order matters: exit is centered on the already placed title, exitIcon on exit, and writeView
     * starts 12dp below title.bottom.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        title.layout(horizontalCenterX(this, title), getDp(15) + statusBarHeight)
        exit.layout(getDp(35), exit.inControlsVerticalCenter(title))
        exitIcon.layout(
            exitIcon.inControlsCenter(exit),
            exitIcon.inControlsVerticalCenter(exit)
        )

        // Spans the full width and runs from just under the title to the bottom, in this view's
        // own coordinates.
        writeView.layout(0, getDp(12) + title.bottom, r - l, b - t)
    }
}
