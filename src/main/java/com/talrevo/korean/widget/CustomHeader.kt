/*
 * Supplies a SmartRefreshLayout pull-to-refresh header whose visuals come from a Rive state
 * machine named "main", fed by the refresh lifecycle callbacks. Pull progress is written to the
 * "pulling" number input, release sets the "refreshing" boolean, and finishing writes "result" as
 * 1 for success or 2 for failure. Entering PullDownToRefresh restarts playback, so each new pull
 * starts the animation afresh. Horizontal drag, primary colors and the remaining callbacks are
 * ignored.
 */
package com.talrevo.korean.widget

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import app.rive.runtime.kotlin.RiveAnimationView

import com.talrevo.korean.R
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import kotlin.math.min

class CustomHeader(context: Context) : LinearLayout(context), RefreshHeader {

    private var riveAnimationView = RiveAnimationView(context)

    init {
        riveAnimationView.setRiveResource(R.raw.cy_jp_animation, "animation_home_refresh")
        // Centers the single animation child across the header's width.
        this.gravity = Gravity.CENTER_HORIZONTAL
        addView(riveAnimationView)
    }

    override fun getView(): View = this

    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate style makes the header move down together with the content as it is pulled.
        return SpinnerStyle.Translate
    }

    override fun onPulling(
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        // Converts the drag fraction to a 0–200 scale, for example 0.5 gives 50 and 2.5 would give
        // 250 but is capped at 200.
        val number = min(percent * 100, 200f)
        Log.d("TAG111", "onPulling: $number")
        riveAnimationView.setNumberState("main", "pulling", number)
    }

    override fun onReleased(refreshLayout: RefreshLayout?, height: Int, maxDragHeight: Int) {
        riveAnimationView.setBooleanState("main", "refreshing", true)
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout?,
        oldState: RefreshState?,
        newState: RefreshState?
    ) {
        when (newState) {
            RefreshState.PullDownToRefresh -> {
                // Stopping before playing makes every new pull begin a fresh playback rather than
                // continuing an earlier one.
                riveAnimationView.stop()
                riveAnimationView.play()
            }
            RefreshState.RefreshFinish -> {
                Log.d("TAG", "RefreshFinish: ")
            }
            else -> Unit
        }
    }

    override fun onHorizontalDrag(
        percentX: Float,
        offsetX: Int,
        offsetMax: Int
    ) {
    }

    /**
     * Returning false means onHorizontalDrag is not relied on, which is why its body is empty.
     */
    override fun isSupportHorizontalDrag(): Boolean = false

    override fun onInitialized(
        kernel: RefreshKernel,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun onStartAnimator(
        refreshLayout: RefreshLayout,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        if (success) {
            riveAnimationView.setNumberState("main", "result", 1f)
        } else {
            riveAnimationView.setNumberState("main", "result", 2f)
        }
        // The returned milliseconds tell the refresh layout how long to keep the header open after
        // finishing, giving the result animation 2000 ms to show.
        return 2000
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun onReleasing(
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
    }

}
