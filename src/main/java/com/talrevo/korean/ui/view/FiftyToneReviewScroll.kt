/*
 * Builds a review screen section in code: a top bar with back and clear icons around a centered
 * title, then a first card holding a progress view and two stacked action buttons, then a second
 * card with an icon title above a RecyclerView, and a tip line at the end. Every child is created
 * and added in a property initializer, so all of them exist before any measure pass. The view
 * takes its width from the parent and sums a few child heights for its own height. Layout places
 * each child relative to the children placed before it.
 */
package com.talrevo.korean.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrevo.korean.R
import com.talrevo.korean.ui.customizeView.FiftyToneStudyMainIconTitle
import com.talrevo.korean.ui.customizeView.ProgressBarView

@SuppressLint("ViewConstructor")
class FiftyToneReviewScroll @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {
    val bg1 = View(context).apply {
        background = getDrawable(R.drawable.review_bg_1)
        addView(this, getDp(343), getDp(388))
    }

    val exit = ImageView(context).apply {
        setImageResource(R.mipmap.icon_nva_back)
        addView(this, getDp(25), getDp(25))
    }

    val title: TextView = TextView(context).apply {
        text = "复习"
        textSize = 17f
        setTextColor(getColor(R.color.fifty_tone_home_text))
        addView(this, -2, -2)
    }

    val clear: ImageView = ImageView(context).apply {
        setImageResource(R.drawable.clear)
        addView(this, getDp(25), getDp(25))
    }

    val progress: ProgressBarView = ProgressBarView(context).apply {
        this@FiftyToneReviewScroll.addView(this, -1, -1)
    }

    val startReview: TextView = TextView(context).apply {
        text = "开始复习"
        gravity = Gravity.CENTER
        background = getDrawable(R.drawable.button_review_1)
        setTextColor(getColor(R.color.white))
        addView(this, getDp(303), getDp(54))
    }

    val jieYeCeShi: TextView = TextView(context).apply {
        text = "四十音结业测试"
        background = getDrawable(R.drawable.button_review_2)
        gravity = Gravity.CENTER
        setTextColor(getColor(R.color.black))
        addView(this, getDp(303), getDp(54))
    }

    val bg2: View = View(context).apply {
        background = getDrawable(R.drawable.review_bg_1)
        addView(this, getDp(336), getDp(207))
    }

    val iconTitle = FiftyToneStudyMainIconTitle(context).apply {
        setTitle("题型选择(仅选择一项)")
        layoutParams = CustomLayout.LayoutParams(-2, -2).apply {
            setMargins(getDp(13), getDp(32.5), 0, 0)
        }
        this@FiftyToneReviewScroll.addView(this, -2, -2)
    }

    val checkBoxGroup: RecyclerView = RecyclerView(context).apply {
        this@FiftyToneReviewScroll.addView(this, -2, -2)
    }

    val tips = TextView(context).apply {
        text = "Tips：👉仅随机混合题型作为复习是否完成依据 其他题型作单项突破用"
        textSize = 12f
        setTextColor(getColor(R.color.gray))
        maxWidth = getDp(255)
        addView(this, -2, -2)
    }


    /**
     * Height is the title, bg1, bg2 and tips heights plus 70dp. If bg1 and bg2 measure at their
     * 388dp and 207dp, the vertical gaps used in onLayout (14 + 22 + 10 + 4.5 = 50.5dp) fit inside
     * the 70dp, which leaves 19.5dp under tips. Widening a gap in onLayout without raising this
     * constant can clip the tip line.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            measuredWidth,
            title.measuredHeight +
                    bg1.measuredHeight +
                    bg2.measuredHeight +
                    tips.measuredHeight +
                    getDp(70)
        )
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        exit.layout(getDp(20), getDp(9))
        title.layout(horizontalCenterX(title), getDp(14))
        // This reads title.right, so title must be laid out on the line above; moving this earlier
        // would use stale bounds.
        clear.layout(title.right + getDp(128), getDp(9))
        bg1.layout(horizontalCenterX(bg1), title.bottom + getDp(22))
        // It sits 25dp below bg1's top, so it draws inside the first card, and both buttons chain
        // down from its bottom.
        progress.layout(
            horizontalCenterX(progress),
            bg1.top + getDp(25)
        )
        startReview.layout(
            horizontalCenterX(startReview),
            progress.bottom
        )
        jieYeCeShi.layout(
            horizontalCenterX(jieYeCeShi),
            startReview.bottom + getDp(15)
        )
        bg2.layout(
            horizontalCenterX(bg2),
            bg1.bottom + getDp(10)
        )

        iconTitle.layout(
            bg2.left + getDp(13),
            bg2.top + getDp(10)
        )
        // Explicit right and bottom edges stretch the list to fill bg2 below iconTitle, instead of
        // using its own measured size.
        checkBoxGroup.layout(
            bg2.left,
            iconTitle.bottom,
            bg2.right,
            bg2.bottom
        )
        tips.layout(
            horizontalCenterX(tips),
            bg2.bottom + getDp(4.5)
        )
    }
}
