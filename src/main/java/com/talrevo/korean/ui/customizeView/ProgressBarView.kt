/*
 * Draws a round progress gauge: a gray 240-degree track with a 120-degree gap at the bottom, two
 * overlaid progress arcs for the review and study counts, and text for the review count in the
 * centre with a dotted label above and the study count below. setSum sets how many degrees one
 * item is worth. The two setters store a count, rebuild the matching arc and invalidate.
 * onSizeChanged rebuilds all three arcs from the stored counts, so progress set before the first
 * layout is redrawn at the real size.
 */
package com.talrevo.korean.ui.customizeView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.talrevo.korean.R
import com.talrevo.korean.utils.getDp

class ProgressBarView(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {
    /**
     * Assigning these directly does not rebuild the arcs; only the setters or onSizeChanged do
     * that.
     */
    var currentReview  = 0
    var currentStudy  = 0
    /**
     * The 100dp radius plus half of the 15dp stroke reaches 107.5dp from the centre, which fits
     * inside the fixed 220dp size.
     */
    private val RADIUS = 100.getDp
    private val OPEN_ANGLE = 120f
    private val path = Path()
    private val greenPath = Path()
    private val purplePath = Path()
    /**
     * Degrees per item. It stays 0 until setSum is called, so both progress arcs have zero sweep
     * until then.
     */
    var interval = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 15.getDp.toFloat()
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = ResourcesCompat.getColor(resources, R.color.progress_bar_lien_color_gray, resources.newTheme())
    }
    val bounds = Rect()
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 12.getDp.toFloat()
        color = ResourcesCompat.getColor(resources, R.color.black, resources.newTheme())
    }
    private val bottomBounds = Rect()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(220.getDp,220.getDp)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        path.reset()
        greenPath.reset()
        purplePath.reset()
        path.addArc(width/2f - RADIUS,height/2f - RADIUS,width/2f + RADIUS,height/2f + RADIUS,90 + OPEN_ANGLE / 2,360 - OPEN_ANGLE)
        // The sweep 360 - 120 - 240 + interval * count reduces to interval * count. With a sum of
        // 40, interval is 6, so 10 items sweep 60 of the track's 240 degrees, starting at 150
        // degrees.
        greenPath.addArc(width/2f - RADIUS,height/2f - RADIUS,width/2f + RADIUS,height/2f + RADIUS,90 + OPEN_ANGLE / 2,360 - OPEN_ANGLE - 240 + interval * currentReview)
        purplePath.addArc(width/2f - RADIUS,height/2f - RADIUS,width/2f + RADIUS,height/2f + RADIUS,90 + OPEN_ANGLE / 2,360 - OPEN_ANGLE - 240 + interval * currentStudy)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Stroke width and text size are reset on every draw because the dot below sets the stroke
        // to 7dp and the last text step leaves textPaint at 15dp.
        paint.strokeWidth = 15.getDp.toFloat()
        paint.color = ResourcesCompat.getColor(resources, R.color.progress_bar_lien_color_gray, resources.newTheme())
        canvas.drawPath(path, paint) //绘制圆弧
        paint.color = ResourcesCompat.getColor(resources, R.color.home_color, resources.newTheme())
        // Both progress arcs share home_color, so the filled part shows the larger of the two
        // counts.
        canvas.drawPath(purplePath, paint)
        paint.color = ResourcesCompat.getColor(resources, R.color.home_color, resources.newTheme())
        canvas.drawPath(greenPath, paint)

        // 绘制指示圆点
        textPaint.textSize = 12.getDp.toFloat()
        val point = getPoint("已复习/个")
        paint.strokeWidth = 7.getDp.toFloat()
        // This 1dp-radius circle is stroked 7dp wide and uses the home_color left over from the
        // arcs. It sits 10dp left of where the label text starts.
        canvas.drawCircle(measuredWidth / 2f - point.width() / 2f - 10.getDp,50.getDp.toFloat(),1.getDp.toFloat(),paint) //半径为1dp

        // 绘制文字
        textPaint.color = ResourcesCompat.getColor(resources, R.color.black, resources.newTheme())
        canvas.drawText("已复习/个",measuredWidth / 2f - point.width() / 2f,54.getDp.toFloat(),textPaint)
        textPaint.textSize = 45.getDp.toFloat()
        // bounds is measured here at the 45dp size used to draw the count.
        textPaint.getTextBounds("$currentReview", 0, "$currentReview".length, bounds)
        // Adding bounds.height() to the top offset turns it into a baseline, which centres the
        // digits vertically.
        canvas.drawText("$currentReview",(measuredWidth - bounds.width())/2f, (measuredHeight - bounds.height())/2f + bounds.height(),textPaint)
        textPaint.textSize = 15.getDp.toFloat()
        textPaint.color = ResourcesCompat.getColor(resources, R.color.line_color, resources.newTheme())
        val point1 = getPoint("已学${currentStudy}个")
        canvas.drawText("已学${currentStudy}个",(measuredWidth - point1.width())/2f,160.getDp.toFloat(),textPaint)
    }

    fun setSum(num: Int) {
        // A num of 0 gives Infinity. The paths are not rebuilt here, so this must be called before
        // the setters.
        interval = 240f / num
    }

    /**
     * 设置进度
     */
    fun setStudyProgress(current: Int) {
        currentStudy = current
        val string = "已学${current}个"
        textPaint.getTextBounds(string, 0, string.length, bottomBounds)
        purplePath.reset()
        purplePath.addArc(width/2f - RADIUS,height/2f - RADIUS,width/2f + RADIUS,height/2f + RADIUS,90 + OPEN_ANGLE / 2,360 - OPEN_ANGLE - 240 + interval * currentStudy)
        invalidate()
    }
    /**
     * 设置进度
     */
    fun setReviewProgress(current: Int) {
        currentReview = current
        val string = current.toString()
        // The bounds measured here use textPaint's current size; onDraw measures them again at
        // 45dp before it uses them.
        textPaint.getTextBounds(string, 0, string.length, bounds)
        greenPath.reset()
        greenPath.addArc(width/2f - RADIUS,height/2f - RADIUS,width/2f + RADIUS,height/2f + RADIUS,90 + OPEN_ANGLE / 2,360 - OPEN_ANGLE - 240 + interval * currentReview)
        invalidate()
    }

    /**
     * Returns a new Rect measured at textPaint's current size, so callers set that size first.
     */
    fun getPoint(string: String): Rect {
        val rect = Rect()
        textPaint.getTextBounds(string, 0, string.length, rect)
        return rect
    }
}
