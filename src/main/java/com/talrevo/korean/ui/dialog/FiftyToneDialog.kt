/*
 * Shows a fixed-size card that asks whether to quit a practice, with a picture, a question and two
 * buttons. FiftyToneDialogView is built together with the dialog, so a caller can attach its own
 * listener to view.exit before show. onCreate puts the view in a transparent window and makes
 * confirm dismiss the dialog. The view measures its children through forEachAutoMeasure and then
 * places them by hand from top to bottom.
 */
package com.talrevo.korean.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.talrevo.korean.R
import com.talrevo.korean.ui.view.CustomLayout

/**
 * Quit-practice confirmation. The caller wires exit; "继续练习" only dismisses, leaving the
 * practice running.
 */
class FiftyToneDialog(context: Context) : Dialog(context) {
    /**
     * Public, so callers can reach exit and the other children.
     */
    val view = FiftyToneDialogView(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Transparent window, so only the view's dialog_shape card shows.
        window!!.decorView.setBackgroundColor(
            ResourcesCompat.getColor(
                context.resources,
                R.color.transparent, context.resources.newTheme()
            )
        )
        setContentView(view)
        // Only confirm is wired here; exit does nothing until a caller sets a listener on it.
        view.confirm.setOnClickListener {
            dismiss()
        }
    }

    class FiftyToneDialogView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        CustomLayout(context, attrs, defStyleAttr) {

        val img: ImageView
        val title: TextView
        val exit: TextView
        val confirm: TextView

        init {
            background = getDrawable(R.drawable.dialog_shape)
            img = ImageView(context).apply {
                setImageResource(R.mipmap.img_test_ip)
                addView(this, 110.dp, 110.dp)
            }
            title = TextView(context).apply {
                text = "真的要退出练习吗😭"
                textSize = 16f
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                setTextColor(getColor(R.color.fifty_tone_home_text))
                addView(this, wrap_content, wrap_content)
            }
            exit = TextView(context).apply {
                text = "退出"
                textSize = 14f
                gravity = Gravity.CENTER
                setTextColor(getColor(R.color.button_gray))
                background = getDrawable(R.drawable.login_button_gray)
                addView(this, 110.dp, 42.dp)
            }
            confirm = TextView(context).apply {
                text = "继续练习"
                textSize = 14f
                gravity = Gravity.CENTER
                setTextColor(getColor(R.color.white))
                background = getDrawable(R.drawable.button_orange)
                addView(this, 110.dp, 42.dp)
            }
        }

        override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // Children are measured through forEachAutoMeasure; the parent's measure specs are not
            // passed on.
            forEachAutoMeasure()
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            // The card is 290.dp by 270.dp whatever size the parent allows.
            setMeasuredDimension(290.dp, 270.dp)
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            // Order matters: each child is placed from the bottom of the one above it, so img is
            // laid out first, then title.
            img.layout(horizontalCenterX(img), 20.dp)
            title.layout(horizontalCenterX(title), img.bottom + 20.dp)
            // Both buttons share one row 24.dp under the title; percentageCenter gets slot 1 of 2
            // for exit and slot 2 of 2 for confirm.
            exit.layout(percentageCenter(exit, measuredWidth, 2, 1), title.bottom + 24.dp)
            confirm.layout(percentageCenter(confirm, measuredWidth, 2, 2), title.bottom + 24.dp)
        }
    }
}
