/*
 * Records finger strokes into one Path: a touch down starts a new subpath, each move adds a
 * straight segment, onDraw strokes the whole path, and clearCanvas resets it.
 */
package com.talrevo.korean.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The surface the learner writes on with a finger; clearCanvas wipes it.
 */
class DrawView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = android.graphics.Color.BLACK
        style = Paint.Style.STROKE
        // 8dp converted to pixels, so strokes keep the same physical width at any screen density.
        strokeWidth = 8 * resources.displayMetrics.density
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Strokes must not scroll the page the card sits in.
                parent?.requestDisallowInterceptTouchEvent(true)
                path.moveTo(event.x, event.y)
            }
            // Only the latest point is used; batched historical points in a move event are
            // skipped.
            MotionEvent.ACTION_MOVE -> path.lineTo(event.x, event.y)
        }
        invalidate()
        // Returning true, including for ACTION_DOWN, keeps later move events coming to this view.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

    fun clearCanvas() {
        path.reset()
        invalidate()
    }
}
