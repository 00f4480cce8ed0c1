/*
 * A NestedScrollView with a gesture detector whose fling callback claims any fling with more than
 * 200px of vertical travel and logs it. Smaller flings go to the default listener, and touch
 * handling goes to NestedScrollView.
 */
package com.talrevo.korean.ui.customizeView

import android.content.Context
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class MyScrollerView(context: Context) : NestedScrollView(context) {
    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // rawY falls as the finger moves up, so a move from 900 to 650 gives 250 and counts as
            // an upward fling. The next check is the same test for downward flings.
            if (e1 != null && e1.rawY - e2.rawY > 200) {
                Log.d("TAG", "onFling: ")
                return true
            }
            if (e1 != null && e2.rawY - e1.rawY > 200) {
                Log.d("TAG", "onFling: ")
                return true
            }
            return super.onFling(e1, e2, velocityX, velocityY)
        }

    })

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return super.onTouchEvent(ev)
    }
}
