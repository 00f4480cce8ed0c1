/*
 * Each onDraw sizes the ring from the view's current width, height and stroke width, draws a 270°
 * arc from startAngle and, if showArrow is set, a filled triangle at the arc's end. While the view
 * is shown, onDraw then advances startAngle and schedules the next frame, so the spin runs
 * entirely on redraws, with no animator. The stroke width and arrow flag are read once in init;
 * both paints take the colour fixed at construction.
 */
package com.talrevo.korean.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.talrevo.korean.R
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * The loading spinner: a three-quarter ring that keeps turning while it is shown, with an arrow
 * head at its end when showArrow is set. progressBorderWidth is the ring's thickness.
 */
class EightdRoughtCircleProgress @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.home_color)
    }
    /**
     * Left at Paint's default FILL style, so the arrow head is a solid triangle in the ring's
     * colour rather than an outline.
     */
    private val arrowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = paint.color }
    private val showArrow: Boolean
    private val ring = RectF()
    private val arrow = Path()
    /**
     * In degrees, measured clockwise from the 3 o'clock position as Canvas.drawArc expects, kept
     * within 0 until 360 by onDraw.
     */
    private var startAngle = 0f

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.EightdRoughtCircleProgress)
        paint.strokeWidth = array.getDimension(
            R.styleable.EightdRoughtCircleProgress_progressBorderWidth, 3 * resources.displayMetrics.density
        )
        showArrow = array.getBoolean(R.styleable.EightdRoughtCircleProgress_showArrow, false)
        array.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val border = paint.strokeWidth
        // Leaves twice the stroke width between the ring's centreline and the nearer edge, which
        // covers the half-stroke and the arrow's 1.5-stroke reach outward; e.g. a 100x80 px view
        // with a 6 px stroke gives 40 - 12 = 28 px.
        val radius = min(width, height) / 2f - border * 2
        ring.set(width / 2f - radius, height / 2f - radius, width / 2f + radius, height / 2f + radius)
        canvas.drawArc(ring, startAngle, 270f, false, paint)
        if (showArrow) {
            // The head points along the ring's turning direction at the arc's end.
            val end = Math.toRadians((startAngle + 270f).toDouble())
            val x = ring.centerX() + radius * cos(end).toFloat()
            val y = ring.centerY() + radius * sin(end).toFloat()
            // (-sin, cos) is the tangent in the direction of growing angle, which is clockwise on
            // screen because y points down.
            val alongX = -sin(end).toFloat()
            val alongY = cos(end).toFloat()
            arrow.reset()
            // The tip sits two stroke widths ahead along the tangent; the next two points lie 1.5
            // stroke widths out and in along the radius, forming the base.
            arrow.moveTo(x + alongX * border * 2, y + alongY * border * 2)
            arrow.lineTo(x + alongY * border * 1.5f, y - alongX * border * 1.5f)
            arrow.lineTo(x - alongY * border * 1.5f, y + alongX * border * 1.5f)
            arrow.close()
            canvas.drawPath(arrow, arrowPaint)
        }
        // Once the view is hidden, no further frame is posted, so the spin stops until something
        // redraws the view again.
        if (isShown) {
            // At 8° per frame a full turn takes 45 frames, about 0.75 s at 60 fps.
            startAngle = (startAngle + 8f) % 360f
            postInvalidateOnAnimation()
        }
    }
}
