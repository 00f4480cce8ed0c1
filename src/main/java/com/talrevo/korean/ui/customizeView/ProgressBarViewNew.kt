/*
 * Draws a 220dp square gauge of three arcs on one circle: a grey track, an orange arc for the
 * study count and a green arc for the review count. setSum turns a total into degrees per item.
 * The progress setters rebuild their own arc from that value and redraw. onSizeChanged rebuilds
 * all three arcs once the real size is known. setSum must come before the setters, because the
 * sweep is fixed when a path is built, not when it is drawn.
 */
package com.talrevo.korean.ui.customizeView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.text.TextPaint
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.talrevo.korean.R
import com.talrevo.korean.utils.getDp

class ProgressBarViewNew(context: Context) : View(context) {
    var currentStudy = 0
    var currentReview = 0
    private val path = Path()
    /**
     * Radius plus half of the 15dp stroke is 107.5dp, which stays inside the 110dp half-width that
     * onMeasure forces.
     */
    private val RADIUS = getDp(100)
    /**
     * Arcs start at 90 + 45 = 135 degrees, counted clockwise from the right. The track sweeps 270
     * degrees round to 45, so the bottom quarter stays open.
     */
    private val OPEN_ANGLE = 90f
    private val greenPath = Path()
    private val purplePath = Path()
    /**
     * Degrees of arc per item. It stays 0 until setSum runs, so every progress arc sweeps nothing
     * before then.
     */
    var interval = 0f
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = getDp(15).toFloat()
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color =
            ResourcesCompat.getColor(getResources(), R.color.progress_bar_lien_color_gray, getResources().newTheme())
    }
    val bounds: Rect = Rect()
    private val textPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = getDp(12).toFloat()
        color = ResourcesCompat.getColor(getResources(), R.color.black, getResources().newTheme())
    }
    private val bottomBounds: Rect = Rect()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Ignores the parent's measure specs and always takes 220dp by 220dp.
        setMeasuredDimension(getDp(220), getDp(220))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        path.reset()
        greenPath.reset()
        purplePath.reset()
        path.addArc(
            getWidth() / 2f - RADIUS,
            getHeight() / 2f - RADIUS,
            getWidth() / 2f + RADIUS,
            getHeight() / 2f + RADIUS,
            90f + OPEN_ANGLE / 2f,
            360f - OPEN_ANGLE
        )
        // 360 - 90 - 270 cancels to 0, so the sweep is just interval times the count. With a sum
        // of 20 (13.5 degrees each) and 10 reviewed, the arc sweeps 135 degrees and ends at the
        // top.
        greenPath.addArc(
            getWidth() / 2f - RADIUS,
            getHeight() / 2f - RADIUS,
            getWidth() / 2f + RADIUS,
            getHeight() / 2f + RADIUS,
            90f + OPEN_ANGLE / 2f,
            360f - OPEN_ANGLE - 270f + interval * currentReview
        )
        purplePath.addArc(
            getWidth() / 2f - RADIUS,
            getHeight() / 2f - RADIUS,
            getWidth() / 2f + RADIUS,
            getHeight() / 2f + RADIUS,
            90f + OPEN_ANGLE / 2f,
            360f - OPEN_ANGLE - 270f + interval * currentStudy
        )
    }

    /**
     * The paint is shared, so its width and colour are set again for each pass. Green is drawn
     * last, so it covers orange wherever they overlap.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.strokeWidth = getDp(15).toFloat()
        paint.color =
            ResourcesCompat.getColor(getResources(), R.color.progress_bar_lien_color_gray, getResources().newTheme())
        canvas.drawPath(path, paint)
        paint.color =
            ResourcesCompat.getColor(getResources(), R.color.orange, getResources().newTheme())
        canvas.drawPath(purplePath, paint)
        paint.color = ResourcesCompat.getColor(
            getResources(),
            R.color.progress_bar_lien_color_green,
            getResources().newTheme()
        )
        canvas.drawPath(greenPath, paint)

    }

    fun setSum(num: Int) {
        interval = 270f / num
    }

    /**
     * A call made before layout builds the arc around a 0 by 0 view; onSizeChanged rebuilds it
     * once the size is known.
     */
    fun setStudyProgress(current: Int) {
        currentStudy = current
        val str = "已学${current}个"
        textPaint.getTextBounds(str, 0, str.length, bottomBounds)
        purplePath.reset()
        purplePath.addArc(
            getWidth() / 2f - RADIUS,
            getHeight() / 2f - RADIUS,
            getWidth() / 2f + RADIUS,
            getHeight() / 2f + RADIUS,
            90f + OPEN_ANGLE / 2f,
            360f - OPEN_ANGLE - 270f + interval * currentStudy
        )
        invalidate()
    }

    fun setReviewProgress(current: Int) {
        currentReview = current
        val str = "$current"
        // The number's text bounds go into the public bounds field for callers to read.
        textPaint.getTextBounds(str, 0, str.length, bounds)
        greenPath.reset()
        greenPath.addArc(
            getWidth() / 2f - RADIUS,
            getHeight() / 2f - RADIUS,
            getWidth() / 2f + RADIUS,
            getHeight() / 2f + RADIUS,
            90f + OPEN_ANGLE / 2f,
            360f - OPEN_ANGLE - 270f + interval * currentReview
        )
        invalidate()
    }

    /**
     * Returns the text's bounds at the 12dp text size, measured from an origin on the baseline.
     */
    fun getPoint(string: String): Rect {
        val rect = Rect()
        textPaint.getTextBounds(string, 0, string.length, rect)

        return rect
    }

}
