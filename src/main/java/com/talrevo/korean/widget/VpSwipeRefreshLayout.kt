package com.talrevo.korean.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

/**
 * A SwipeRefreshLayout that leaves horizontal drags to the pager inside it: once a drag moves
 * further sideways than down, it is not taken for a refresh until the finger lifts.
 */
class VpSwipeRefreshLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f
    private var isPagerDragging = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                isPagerDragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (isPagerDragging) return false
                val distanceX = abs(ev.x - startX)
                if (distanceX > touchSlop && distanceX > abs(ev.y - startY)) {
                    isPagerDragging = true
                    return false
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isPagerDragging = false
        }
        return super.onInterceptTouchEvent(ev)
    }
}
