/*
 * Draws text with ruby annotations. Markup given to text is stripped down to plain base text,
 * while each annotation and its base string are kept in parallel lists. onMeasure lays out the
 * plain text in a StaticLayout of fixed 326dp width and records, for each base, its horizontal
 * offset from the start of its line. onDraw shifts the layout down by the height of one small
 * glyph and draws each annotation in that band above its base. The layout and offsets are rebuilt
 * only in onMeasure, so drawing depends on the measure pass that the text setter requests.
 */
package com.talrevo.korean.ui.customizeView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.talrevo.korean.R
import com.talrevo.korean.utils.dp
import com.talrevo.korean.utils.sp

open class UpTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    /**
     * This changes only the base text size; annotations stay at 9dp. No relayout is requested, so
     * the new size takes effect at the next measure.
     */
    var textSize: Float = 0f
        set(value) {
            bigTextSize = value.dp.toFloat()
            field = value
        }
    private var bigTextSize: Float = 16.dp.toFloat()
    private var smallTextSize: Float = 9.dp.toFloat()
    private val upTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = smallTextSize.toFloat()
        color = resources.getColor(R.color.black, resources.newTheme())
    }
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 16.dp.sp.toFloat()
        letterSpacing = 0.5f
        color = resources.getColor(R.color.black, resources.newTheme())
    }

    /**
     * The value is applied directly as a colour on both paints, so it must be a resolved colour
     * int, not a resource id.
     */
    fun setTextColor(colorRes: Int) {
        textPaint.color = colorRes
        upTextPaint.color = colorRes
        invalidate()
    }

    private val rect: Rect = Rect()
    /**
     * The height of the first line's bounds, used in onDraw as the vertical step from one line's
     * annotations to the next.
     */
    private var mH: Float = 0f
    private var smallH: Int = 0
    /**
     * A counter shared by onMeasure and onDraw; each resets it to 0 and advances it while walking
     * the ruby bases.
     */
    var line: Int = 0
    /**
     * getUp also refreshes textList and upList. For example, "<ruby>ab<rt>xy</rt></ruby>" stores
     * "ab" with base "ab" and annotation "xy".
     */
    var text: String = ""
        set(value) {
            field = getUp(value)
            requestLayout()
        }
    private var textList = listOf<String>()
    private var upList = listOf<String>()
    private var offsetList = arrayListOf<Float>()
    /**
     * The layout is first set in onMeasure, so drawing before any measure pass throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var layout:StaticLayout
    private val mWidth = 326.dp
    private var textSpan = 0f
    /**
     * The first character of the text, if there is one, is measured to set the line spacing to
     * half a glyph width.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        textPaint.textSize = bigTextSize.toFloat()
        // Empty text measures as 0, which adds no extra line spacing.
        textSpan = textPaint.measureText(text.take(1)).toFloat()
        layout = StaticLayout.Builder.obtain(text, 0, text.length, textPaint, mWidth).setLineSpacing(textSpan / 2, 1f).build()
        line = 0
        offsetList.clear()
        // Matching starts at the first colon. Without one, indexOf gives -1, which Java's indexOf
        // treats as 0, so the whole text is searched.
        var index = text.indexOf(":")
        for (it in textList) {
            index = text.indexOf(it, index)
            if (index == -1) continue
            // The line counter moves forward one line when a base starts at or beyond the current
            // line's end.
            if (index >= layout.getLineEnd(line)) line++
            val charStart = layout.getLineStart(line)
            // Offsets are measured while textPaint is still at the base size, which is why the
            // switch to the small size comes after this loop.
            offsetList.add(textPaint.measureText(text, charStart, index))
            index += it.length
        }
        textPaint.textSize = smallTextSize.toFloat()
        // The height of this glyph at the small size sets smallH, the annotation band above the
        // text.
        textPaint.getTextBounds("お",0,1, rect)
        smallH = rect.height()
        layout.getLineBounds(0, rect)
        mH = rect.height().toFloat()
        setMeasuredDimension(layout.width, layout.height + smallH)
    }

    override fun onDraw(canvas: Canvas) {
        line = 0
        canvas.translate(0f, smallH.toFloat())
        // The layout keeps drawing with textPaint, which onMeasure and the previous draw left at
        // the small size, so the base size must be restored first.
        textPaint.textSize = bigTextSize.toFloat()
        layout.draw(canvas)
        canvas.translate(0f, -smallH.toFloat())
        textPaint.textSize = smallTextSize.toFloat()
        var index = text.indexOf(":")
        for ((i, it) in textList.withIndex()) {
            index = text.indexOf(it, index)
            if (index == -1) continue
            if (index >= layout.getLineEnd(line)) line++
            val item = upList[i]
            // The baseline is smallH + mH × line, so annotations for the second line sit at smallH
            // + mH.
            canvas.drawText(item, offsetList[i], smallH + mH * line, upTextPaint)
            index += it.length
        }
    }

    // Strips ruby markup, collecting the annotations (rt) and their base texts (ruby)
    private fun getUp(str: String):String {
        // The rp fallback parentheses are removed first so that they never reach the annotations
        // or the displayed text.
        val w = str.replace("<rp[^>]*[^>]*>[^>]*</rp>".toRegex(), "")
        upList = "<rt[^>]*[^>]*>[^>]*</rt>".toRegex().findAll(w)
            .map { it.value.replace("<rt>", "").replace("</rt>", "") }
            .toList()
        // Annotations are removed before the bases are collected, so textList holds only the base
        // text.
        val withoutRt = w.replace("<rt[^>]*[^>]*>[^>]*</rt>".toRegex(), "")
        textList = "<ruby[^>]*[^>]*>[^>]*</ruby>".toRegex().findAll(withoutRt)
            .map { it.value.replace("<ruby>", "").replace("</ruby>", "") }
            .toList()
        return withoutRt.replace("<ruby>", "")
            .replace("</ruby>", "")
    }
}
