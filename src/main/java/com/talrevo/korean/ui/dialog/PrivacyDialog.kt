/*
 * Shows a privacy consent dialog that the user must either accept or leave by quitting the app.
 * The dialog builds one DialogView at construction and wires its controls in onCreate. The check
 * icon flips iconCheck, and that flag decides whether the agree button does anything. Each
 * "《隐私政策》" marker in the body and tip text becomes a tappable span that starts BaseWebActivity.
 * The caller supplies the accept action through setAgreeButtonClick, and that listener calls
 * dismiss only while the box is checked.
 */
package com.talrevo.korean.ui.dialog

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.talrevo.korean.R
import com.talrevo.korean.ui.page.BaseWebActivity
import com.talrevo.korean.ui.view.CustomLayout
import com.talrevo.korean.utils.toBundle

import kotlin.system.exitProcess

class PrivacyDialog(
    context: Context
): Dialog(context) {

    /**
     * Starts false, so the agree button is inert until the icon is tapped once. Only the icon
     * listener and setIconCheck change it.
     */
    private var iconCheck = false

    fun getIconCheck() = iconCheck
    /**
     * Changes only the flag. The icon image and the button background keep whatever state the last
     * icon tap gave them.
     */
    fun setIconCheck(check: Boolean) {
        iconCheck = check
    }

    /**
     * Built when the dialog is constructed, so setAgreeButtonClick can attach its listener before
     * show() runs onCreate.
     */
    val view = DialogView(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A transparent window background lets the view's own rounded background be the only
        // visible shape.
        window!!.decorView.setBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.transparent, context.resources.newTheme()))
        setCanceledOnTouchOutside(false)
        // Declining closes the dialog and then ends the process with status 0. No other path out
        // exists besides agreeing.
        view.disagreeText.setOnClickListener {
            dismiss()
            exitProcess(0)
        }
        // Each tap inverts the flag, then swaps both the icon image and the button background to
        // match it, so the visuals always follow iconCheck.
        view.icon.setOnClickListener {
            iconCheck = !iconCheck
            if (iconCheck) {
                view.icon.setImageResource(R.drawable.check_true)
                view.agreeButton.background = ResourcesCompat.getDrawable(context.resources, R.drawable.button_bg_purple, context.resources.newTheme())
            } else {
                view.icon.setImageResource(R.drawable.check_false)
                view.agreeButton.background = ResourcesCompat.getDrawable(context.resources, R.drawable.button_bg_gray_round_50, context.resources.newTheme())
            }
        }
        // Replaces the placeholder text from DialogView with the string resource, which now
        // carries clickable spans.
        changeAgreementColor(view.content, context.resources.getString(R.string.privacyText))
        changeAgreementColor1(view.tips, "已查看并同意《隐私政策》")
        // Together with the outside-touch setting, this means back presses and taps outside cannot
        // close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setContentView(view)
    }

    /**
     * Places the same link span on the first three occurrences of the marker. Each search starts
     * one character past the previous match, so it finds the next copy. For example, a first match
     * at 28 makes the second search start at 29. The spans begin at the indices found, so the text
     * is expected to hold the marker at least three times.
     */
    private fun changeAgreementColor(textView: TextView, content: String) {
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(content)
        val index = content.indexOf("《隐私政策》")
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The extras BaseWebActivity receives are a title, a URL and showButton set to
                // false.
                val map = mapOf("title" to "隐私政策", "url" to "https://app.example/h5/privacy.html", "showButton" to false)
                try {
                    val intent = Intent(context, BaseWebActivity::class.java)
                    map.takeIf { it.isNotEmpty() }?.let { intent.putExtras(it.toBundle()) }
                    if (map.isNotEmpty()) {
                        intent.putExtras(map.toBundle())
                    }
                    // Started from the dialog's context. A missing activity or a null pointer is
                    // caught and ignored, so the tap then does nothing and the dialog stays open.
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                } catch (e: NullPointerException) {
                }
            }
            // super applies the default link styling first, and the two lines after it override
            // the color and remove the underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ResourcesCompat.getColor(context.resources, R.color.home_color, context.resources.newTheme())
                ds.isUnderlineText = false //去除超链接的下划线
            }
        }, index, index + "《隐私政策》".length, 0)
        // The search begins after the first match, so the same occurrence is not found again.
        val index1 = content.indexOf("《隐私政策》",index + 1)
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val map = mapOf("title" to "隐私政策", "url" to "https://app.example/h5/privacy.html", "showButton" to false)
                try {
                    val intent = Intent(context, BaseWebActivity::class.java)
                    map.takeIf { it.isNotEmpty() }?.let { intent.putExtras(it.toBundle()) }
                    if (map.isNotEmpty()) {
                        intent.putExtras(map.toBundle())
                    }
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                } catch (e: NullPointerException) {
                }
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ResourcesCompat.getColor(context.resources, R.color.home_color, context.resources.newTheme())
                ds.isUnderlineText = false //去除超链接的下划线
            }
        }, index1, index1 + "《隐私政策》".length, 0)
        // The search starts after the second match and finds the third occurrence.
        val index2 = content.indexOf("《隐私政策》",index1 + 1)
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val map = mapOf("title" to "隐私政策", "url" to "https://app.example/h5/privacy.html", "showButton" to false)
                try {
                    val intent = Intent(context, BaseWebActivity::class.java)
                    map.takeIf { it.isNotEmpty() }?.let { intent.putExtras(it.toBundle()) }
                    if (map.isNotEmpty()) {
                        intent.putExtras(map.toBundle())
                    }
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                } catch (e: NullPointerException) {
                }
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ResourcesCompat.getColor(context.resources, R.color.home_color, context.resources.newTheme())
                ds.isUnderlineText = false //去除超链接的下划线
            }
        }, index2, index2 + "《隐私政策》".length, 0)
        // Without a LinkMovementMethod, ClickableSpans do not receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance()); //必须设置，响应链接
        textView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
    }

    /**
     * Single-span variant for the short tip text, which holds the marker once.
     */
    private fun changeAgreementColor1(textView: TextView, content: String) {
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(content)
        val index = content.indexOf("《隐私政策》")
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val map = mapOf("title" to "隐私政策", "url" to "https://app.example/h5/privacy.html", "showButton" to false)
                try {
                    val intent = Intent(context, BaseWebActivity::class.java)
                    map.takeIf { it.isNotEmpty() }?.let { intent.putExtras(it.toBundle()) }
                    if (map.isNotEmpty()) {
                        intent.putExtras(map.toBundle())
                    }
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                } catch (e: NullPointerException) {
                }
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ResourcesCompat.getColor(context.resources, R.color.home_color, context.resources.newTheme())
                ds.isUnderlineText = false //去除超链接的下划线
            }
        }, index, index + "《隐私政策》".length, 0)
        textView.setMovementMethod(LinkMovementMethod.getInstance()); //必须设置，响应链接
        textView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
    }

    /**
     * Replaces any earlier listener. While the box is unchecked, taps are ignored. Once it is
     * checked, the callback runs before the dialog is dismissed.
     */
    fun setAgreeButtonClick(method: () -> Unit) {
        view.agreeButton.setOnClickListener {
            if (iconCheck) {
                method.invoke()
                dismiss()
            }
        }
    }

    /**
     * Content view with a fixed size. Children are added in the order their properties are
     * declared, and onLayout places them explicitly.
     */
    class DialogView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ): CustomLayout(context, attrs, defStyleAttr) {

        val title = TextView(context).also {
            it.text = "隐私条款提示"
            it.textSize = 16f
            it.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            it.setTextColor(getColor(R.color.fifty_tone_home_text))
            addView(it, -2, -2)
        }

        /**
         * Added with a 170dp slot, while the text itself is capped at 150dp tall.
         */
        val content = TextView(context).also {
            it.text = "为了更好的保护您的权益，同时遵守相关督管要求，我们将通过《隐私政策》向您说明我们会如何搜集、存储、保护和使用您的信息。"
            it.textSize = 12f
            it.maxWidth = 229.dp
            it.maxHeight = 150.dp
            it.setLineSpacing(5f, 1f)
            it.setTextColor(getColor(R.color.fifty_tone_home_text))
            addView(it, 229.dp, 170.dp)
        }

        val icon = ImageView(context).also {
            it.setImageResource(R.drawable.check_false)
            addView(it, 16.dp, 16.dp)
        }

        val tips = TextView(context).also {
            it.text = "已查看并同意《隐私政策》"
            it.textSize = 12f
            it.setTextColor(getColor(R.color.fifty_tone_home_text))
            addView(it, -2, -2)
        }

        val agreeButton = TextView(context).also {
            it.text = "同意"
            it.textSize = 14f
            it.gravity = Gravity.CENTER
            it.setTextColor(getColor(R.color.white))
            it.background = getDrawable(R.drawable.button_bg_gray_round_50)
            addView(it, 229.dp, 44.dp)
        }

        val disagreeText = TextView(context).also {
            it.text = "不同意并退出app"
            it.textSize = 14f
            it.setTextColor(getColor(R.color.home_color))
            addView(it, -2, -2)
        }

        init {
            background = getDrawable(R.drawable.bg_white_16dp)
        }

        override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            forEachAutoMeasure(this)
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            // Calling this after super fixes the size at 289x400 dp no matter which measure specs
            // the parent passes.
            setMeasuredDimension(289.dp, 400.dp)
        }

        /**
         * Stacks the children top to bottom. Each call reads edges set by an earlier call, so the
         * order must stay as written. The title top is 20dp, and the content top is the title
         * bottom plus 10dp.
         */
        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            title.layout(horizontalCenterX(title), 20.dp)
            content.layout(horizontalCenterX(content), title.bottom + 10.dp)
            // Aligned with the content's left edge, so the checkbox lines up with the body text.
            icon.layout(content.left, content.bottom + 20.dp)
            // Placed 4dp to the right of the icon, with its vertical position taken from
            // inControlsVerticalCenter relative to the icon.
            tips.layout(icon.right + 4.dp, inControlsVerticalCenter(tips, icon))
            agreeButton.layout(horizontalCenterX(agreeButton), tips.bottom + 30.dp)
            disagreeText.layout(horizontalCenterX(disagreeText), agreeButton.bottom + 12.dp)
        }
    }

}
