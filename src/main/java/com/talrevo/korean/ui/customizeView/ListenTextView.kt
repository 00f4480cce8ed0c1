/*
 * Shows HTML markup parsed with Html.fromHtml and RubyTagHandler, and switches the text color and
 * background between a shown, a hidden and a selected look. isSelect and listenShow set the look
 * from two flags and store the selection flag. showText and listenShowText reuse that stored flag
 * to redraw the text as shown.
 */
package com.talrevo.korean.ui.customizeView

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Html
import android.util.AttributeSet
import android.widget.TextView
import com.talrevo.korean.R
import com.talrevo.korean.utils.RubyTagHandler

class ListenTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    private var isSelect = false

    constructor(context: Context) : this(context, null)

    init {
        setLineSpacing(0f, 1.5f)
        // The top padding is half the text size plus 5px, taken once at construction; for 40px
        // text that gives 25px.
        setPadding(0, (textSize / 2 + 5).toInt(), 0, 0)
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // The text must be a String or null; the cast fails for any other CharSequence.
        val result = Html.fromHtml(
            text as String?, 0, null, RubyTagHandler()
        )
        super.setText(result, type)
    }

    fun showText() {
        isSelect(isSelect, true)
    }

    fun showText(hasRead: Boolean) {
        // This passes textColor false, so an unselected view shows in text_gray instead of
        // text_black.
        isSelect(isSelect, true, false)
    }

    fun listenShowText() {
        listenShow(isSelect, true)
    }

    fun listenShow(isSelect: Boolean, isShow: Boolean) {
        // When selected and shown, only the background is cleared and the text color stays as it
        // was. When hidden, the selected and unselected looks are the same.
        if (isSelect) {
            var drawable: Drawable? = null
            if (!isShow) {
                setTextColor(context.getColor(R.color.hide_text))
                drawable = context.getDrawable(R.drawable.bg_textview)
            }
            setBackground(drawable)
        } else {
            if (isShow) {
                setBackground(null)
                setTextColor(context.getColor(R.color.text_black))
            } else {
                setTextColor(context.getColor(R.color.hide_text))
                setBackground(context.getDrawable(R.drawable.bg_textview))
            }
        }
        this.isSelect = isSelect
    }

    /**
     * @param isSelect 是否选中高亮
     * @param isShow   是否富文本显示，还是纯色显示
     */
    fun isSelect(isSelect: Boolean, isShow: Boolean) {
        this.isSelect(isSelect, isShow, true)
    }

    fun isSelect(isSelect: Boolean, isShow: Boolean, textColor: Boolean) {
        // Selected and shown uses home_color. Selected but hidden uses the hidden color with
        // bg_textview_select instead of bg_textview.
        if (isSelect) {
            if (isShow) {
                setBackground(null)
                setTextColor(context.getColor(R.color.home_color))
            } else {
                setTextColor(context.getColor(R.color.hide_text))
                setBackground(context.getDrawable(R.drawable.bg_textview_select))
            }
        } else {
            if (isShow) {
                setBackground(null)
                if (textColor) {
                    setTextColor(context.getColor(R.color.text_black))
                } else {
                    setTextColor(context.getColor(R.color.text_gray))
                }
            } else {
                setTextColor(context.getColor(R.color.hide_text))
                setBackground(context.getDrawable(R.drawable.bg_textview))
            }
        }
        this.isSelect = isSelect
    }
}
