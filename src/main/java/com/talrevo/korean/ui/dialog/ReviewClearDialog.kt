/*
 * Shows a fixed-size prompt asking whether to reset review progress. onCreate sets a transparent
 * window background and the content view. It then makes both the close icon and the cancel button
 * dismiss the dialog. This class sets no listener on confirm, so any reset action must be attached
 * by the caller through the public view property.
 */
package com.talrevo.korean.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.talrevo.korean.R
import com.talrevo.korean.ui.view.CustomLayout

class ReviewClearDialog(context: Context): Dialog(context) {

    /**
     * Public, so callers can reach confirm and attach the reset action.
     */
    val view = ReviewClearDialogView(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A transparent window background leaves only the view's own background visible.
        window!!.decorView.setBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.transparent, context.resources.newTheme()))
        setContentView(view)
        view.exit.setOnClickListener {
            dismiss()
        }
        view.cancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Lays out five children by hand inside a 290x188 dp box.
     */
    class ReviewClearDialogView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ): CustomLayout(context, attrs, defStyleAttr) {

        val title = TextView(context).also {
            it.text = "重置复习数据提示\u26a0\ufe0f\ufe0f"
            it.textSize = 12f
            it.setTextColor(getColor(R.color.fifty_tone_home_text))
            addView(it, -2, -2)
        }

        val content = TextView(context).also {
            it.text = "如果您已经全部复习完成，想要重新再复习一遍，即可重置进度，旧数据及进度都会被清除，确实是否重置？"
            // Capped at 242dp, so long text wraps instead of widening past the box.
            it.maxWidth = 242.dp
            it.textSize = 12f
            it.setTextColor(getColor(R.color.fifty_tone_home_text))
            addView(it, -2, -2)
        }

        val cancel = Button(context).also {
            it.text = "取消"
            it.background = getDrawable(R.drawable.button_bg_gray_1)
            it.textSize = 12f
            it.setTextColor(Color.parseColor("#8487A1"))
            addView(it, 110.dp, 36.dp)
        }

        val confirm = Button(context).also {
            it.text = "确认重置"
            it.background = getDrawable(R.drawable.button_radius_gradient1)
            it.textSize = 12f
            it.setTextColor(getColor(R.color.white))
            addView(it, 110.dp, 36.dp)
        }

        val exit = ImageView(context).also {
            it.setImageResource(R.drawable.icon_practice_close)
            addView(it, 20.dp, 20.dp)
        }

        init {
            background = getDrawable(R.drawable.bg_view)
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            // Applied after super, so this size overrides any measure spec.
            setMeasuredDimension(290.dp, 188.dp)
        }

        override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            forEachAutoMeasure(this)
        }

        /**
         * Content follows the title's left edge and sits 17dp below it. Both buttons use the same
         * top, content bottom plus 20dp, so they form one row. Their x calls to percentageCenter
         * differ only in the last argument.
         */
        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            title.layout(20.dp, 20.dp)
            content.layout(title.left, title.bottom + 17.dp)
            cancel.layout(cancel.percentageCenter(measuredWidth, 2, 1), content.bottom + 20.dp)
            confirm.layout(confirm.percentageCenter(measuredWidth, 2, 2), content.bottom + 20.dp)
            exit.layout(15.dp, 13.dp, true)
        }
    }

}
