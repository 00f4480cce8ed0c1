/*
 * Shows a modal confirmation card for deleting the account, with a warning title, a fixed warning
 * text, and cancel and confirm buttons. BaseDialog owns one BaseDialogView, created along with the
 * dialog, and installs it as the content in onCreate after making the window background
 * transparent. Cancel is wired to dismiss here. Confirm gets no handler in this class, and the
 * view is public, so code that holds the dialog can attach one.
 */
package com.talrevo.korean.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.talrevo.korean.R
import com.talrevo.korean.ui.view.CustomLayout

class BaseDialog(context: Context) : Dialog(context) {
    val view: BaseDialogView = BaseDialogView(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Otherwise the decor view would paint the window's default background around the card.
        // Making it transparent leaves only the white rounded drawable visible. window is non-null
        // once onCreate runs.
        window!!.decorView.setBackgroundColor(
            ResourcesCompat.getColor(
                context.resources,
                R.color.transparent,
                context.resources.newTheme()
            )
        )
        // Touches outside the card do not close it. The back key still follows the dialog's
        // cancelable setting.
        setCanceledOnTouchOutside(false)
        view.cancel.setOnClickListener { dismiss() }
        setContentView(view)
    }

    /**
     * 注销账号确认弹窗
     */
    class BaseDialogView(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : CustomLayout(context, attrs, defStyleAttr) {
        val title: TextView
        val content: TextView
        val cancel: TextView
        val confirm: Button

        init {
            background = getDrawable(R.drawable.bg_white_16dp)

            title = TextView(context).apply {
                text = "注销提示⚠️"
                textSize = 16f
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                setTextColor(getColor(R.color.black))
                addView(this, -2, -2)
            }

            content = TextView(context).apply {
                text =
                    "账号注销仅支持本人操作，账号一旦成功注销后，其下所有的服务、数据及隐私信息将会被删除且不支持恢复，请您谨慎操作"
                textSize = 16f
                // Caps the warning text at 242dp so it wraps into lines inside the 290dp card. The
                // wrapped height then drives the card height.
                maxWidth = getDp(242)
                setTextColor(getColor(R.color.text_black))
                addView(this, -2, -2)
            }

            cancel = TextView(context).apply {
                text = "取消"
                textSize = 14f
                setTextColor(getColor(R.color.text_gray))
                gravity = Gravity.CENTER
                background = getDrawable(R.drawable.button_bg_gray_round_22)
                addView(this, getDp(110), getDp(44))
            }

            confirm = Button(context).apply {
                text = "确认"
                textSize = 14f
                setTextColor(getColor(R.color.white))
                gravity = Gravity.CENTER
                background = getDrawable(R.drawable.button_bg_home_color)
                addView(this, getDp(110), getDp(44))
            }
        }

        override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            forEachAutoMeasure(this)
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            // The height grows with the wrapped content: for content of 66dp, 66 + 44 + 100 gives
            // 210dp. The 100dp covers the 23dp top margin, the title, the 17dp and 22dp gaps and
            // the bottom margin.
            setMeasuredDimension(
                getDp(290),
                content.measuredHeight + confirm.measuredHeight + getDp(100)
            )
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            layout(title, horizontalCenterX(this, title), getDp(23))
            layout(content, horizontalCenterX(this, content), title.bottom + getDp(17))

            // Both buttons share one row 22dp below the content. percentageCenter gets the same
            // width and part count 2 for each, and differs only in the last argument: 1 for cancel
            // and 2 for confirm.
            layout(cancel, percentageCenter(cancel, measuredWidth, 2, 1), content.bottom + getDp(22))
            layout(confirm, percentageCenter(confirm, measuredWidth, 2, 2), content.bottom + getDp(22))
        }

    }


}
