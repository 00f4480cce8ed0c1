/*
 * Html.fromHtml calls handleTag at each tag's start and end. rubyStart and rtStart remember
 * positions in output, and at </rt> the reading text already appended is cut out and attached as a
 * RubySpan over the base text. RubySpan reports the wider of the base and reading widths and draws
 * both centred in that width.
 */
package com.talrevo.korean.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.style.ReplacementSpan
import org.xml.sax.XMLReader

/**
 * Html.fromHtml handler for <ruby>base<rt>reading</rt></ruby>: the reading is drawn at half size
 * above its base text instead of after it.
 */
class RubyTagHandler : Html.TagHandler {

    private var rubyStart = 0
    private var rtStart = 0

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        when (tag.lowercase()) {
            "ruby" -> if (opening) rubyStart = output.length
            "rt" -> if (opening) {
                rtStart = output.length
            } else if (rtStart > rubyStart) {
                val reading = output.substring(rtStart, output.length)
                output.delete(rtStart, output.length)
                // For example, "<ruby>漢<rt>かん</rt></ruby>" gives output "漢かん" with rubyStart 0 and
                // rtStart 1; "かん" is removed and the span covers 0..1.
                output.setSpan(RubySpan(reading), rubyStart, rtStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    private class RubySpan(private val reading: String) : ReplacementSpan() {

        override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            // The line metrics come from the base paint alone; the reading's height is not added.
            fm?.let { paint.getFontMetricsInt(it) }
            val readingWidth = Paint(paint).apply { textSize = paint.textSize / 2 }.measureText(reading)
            return maxOf(paint.measureText(text, start, end), readingWidth).toInt()
        }

        override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
            val width = getSize(paint, text, start, end, null)
            canvas.drawText(text, start, end, x + (width - paint.measureText(text, start, end)) / 2, y.toFloat(), paint)
            val readingPaint = Paint(paint).apply { textSize = paint.textSize / 2 }
            // ascent is negative, so y + ascent is the top of the base text; subtracting the
            // reading's descent puts the reading's bottom there.
            canvas.drawText(reading, x + (width - readingPaint.measureText(reading)) / 2, y + paint.ascent() - readingPaint.descent(), readingPaint)
        }
    }
}
