/*
 * A 180.dp by 61.dp floating banner with a close icon, an icon, two lines of text and an arrow; it
 * can slide left by its own width and back. Its children are created once in the constructor and
 * placed in onLayout. startMove and deleteMove drive the same ObjectAnimator forward and in
 * reverse.
 */
package com.talrevo.korean.ui.customizeView

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talrevo.korean.R
import com.talrevo.korean.ui.view.CustomLayout

class FloatingTip : CustomLayout {
    val bg: View
    val icon: ImageView
    val title: TextView
    val tips: TextView
    val close: ImageView
    val enter: ImageView
    val animator: ObjectAnimator

    constructor(context: Context) : this(context, null)

    /**
     * Both shorter constructors funnel into the three-argument one, which builds every child and
     * the animator.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        bg = View(context).apply {
            setBackgroundResource(R.drawable.floating_tips_bg)
            addView(this, 180.dp, 54.dp)
        }
        icon = ImageView(context).apply {
            setImageResource(R.drawable.icon_inspiration_ps)
            addView(this, 40.dp, 40.dp)
        }
        title = TextView(context).apply {
            text = "跟着老师一起学"
            textSize = 14f
            typeface = Typeface.defaultFromStyle(1)
            setTextColor(getColor(R.color.text_black))
            addView(this, wrap_content, wrap_content)
        }
        tips = TextView(context).apply {
            text = "已有4.3w领取"
            textSize = 12f
            setTextColor(getColor(R.color.text_gray))
            addView(this, wrap_content, wrap_content)
        }
        close = ImageView(context).apply {
            setImageResource(R.drawable.red_close)
            addView(this, 16.dp, 16.dp)
        }
        enter = ImageView(context).apply {
            setImageResource(R.drawable.icon_speaking_nextblack)
            addView(this, 16.dp, 16.dp)
        }
        // With a single target value, the animation runs from the current translationX to -180.dp,
        // the full banner width, over 500 ms.
        animator = ObjectAnimator.ofFloat(this, "translationX", -180.dp.toFloat()).apply {
            duration = 500L
        }
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            180.dp,
            61.dp
        )
    }

    /**
     * close is laid out first at the origin so that bg can start 7.dp below its top. With bg 54.dp
     * tall, it ends at 61.dp, the measured height.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        close.layout(0, 0)
        bg.layout(0, close.top + 7.dp)
        icon.layout(bg.left + 8.dp, inControlsVerticalCenter(icon, bg))
        title.layout(icon.right + 6.dp, bg.top + 9.dp)
        // tips and enter are positioned from title's fresh bounds, so title must be placed before
        // them.
        tips.layout(title.left, title.bottom)
        enter.layout(title.right, inControlsVerticalCenter(enter, title))
    }

    fun startMove() {
        animator.start()
    }

    /**
     * reverse plays the same animator back toward its starting value rather than building a new
     * one.
     */
    fun deleteMove() {
        animator.reverse()
    }

}
