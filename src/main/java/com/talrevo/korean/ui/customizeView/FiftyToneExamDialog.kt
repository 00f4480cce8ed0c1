/*
 * Builds a fixed-size dialog that asks whether to leave a test. It shows an image, a bold title, a
 * gray note and two buttons side by side. The dialog owns one EditTextDialogView, which is created
 * when the dialog is constructed and installed as its content in onCreate. Only the confirm button
 * gets a click handler here, and it dismisses the dialog. The view's children are created once in
 * init and placed by hand in onLayout, each below the one placed before it.
 */
package com.talrevo.korean.ui.customizeView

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

class FiftyToneExamDialog(context: Context) : Dialog(context) {
    /**
     * The view is created with the dialog, so callers can reach its buttons before show() triggers
     * onCreate.
     */
    val view = EditTextDialogView(context)
    var string: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paints the window's decor view with the transparent color, resolved against a fresh
        // empty theme, so the window's default background does not show around the content.
        window!!.decorView.setBackgroundColor(
            ResourcesCompat.getColor(
                context.resources,
                R.color.transparent, context.resources.newTheme()
            )
        )
        setContentView(view)
        view.confirm.setOnClickListener {
            dismiss()
        }
    }

    class EditTextDialogView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        CustomLayout(context, attrs, defStyleAttr) {

        val img: ImageView
        val title: TextView
        val text1: TextView
        val cancel: TextView
        val confirm: TextView

        init {
            background = getDrawable(R.drawable.dialog_shape)
            img = ImageView(context).apply {
                setImageResource(R.mipmap.img_test_ip)
                addView(this, 110.dp, 110.dp)
            }
            title = TextView(context).apply {
                text = "真的要退出测试吗😭"
                textSize = 16f
                typeface = Typeface.defaultFromStyle(1)
                setTextColor(getColor(R.color.fifty_tone_home_text))
                addView(this, wrap_content, wrap_content)
            }
            text1 = TextView(context).apply {
                text = "退出将清空当前答题记录"
                textSize = 14f
                typeface = Typeface.defaultFromStyle(1)
                setTextColor(getColor(R.color.text_gray))
                addView(this, wrap_content, wrap_content)
            }
            cancel = TextView(context).apply {
                text = "退出"
                textSize = 14f
                gravity = Gravity.CENTER
                setTextColor(getColor(R.color.button_gray))
                background = getDrawable(R.drawable.login_button_gray)
                addView(this, 110.dp, 42.dp)
            }
            confirm = TextView(context).apply {
                text = "继续测试"
                textSize = 14f
                gravity = Gravity.CENTER
                setTextColor(getColor(R.color.white))
                background = getDrawable(R.drawable.button_orange)
                addView(this, 110.dp, 42.dp)
            }
        }

        override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            forEachAutoMeasure()
        }

        /**
         * Whatever size the parent offers, the view always ends up 290.dp by 302.dp.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            setMeasuredDimension(290.dp, 302.dp)
        }

        /**
         * Order matters: each child's top comes from the bottom of the child laid out before it,
         * and that bottom is only current once that child is placed. With img at 20.dp and 110.dp
         * tall, the title starts at 150.dp.
         */
        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            img.layout(horizontalCenterX(img), 20.dp)
            title.layout(horizontalCenterX(title), img.bottom + 20.dp)
            text1.layout(horizontalCenterX(text1), title.bottom + 12.dp)
            // Both buttons share one top, 20.dp under text1; only the last argument to
            // percentageCenter differs, 1 here and 2 for confirm.
            cancel.layout(percentageCenter(cancel, measuredWidth, 2, 1), text1.bottom + 20.dp)
            confirm.layout(percentageCenter(confirm, measuredWidth, 2, 2), text1.bottom + 20.dp)
        }
    }
}
