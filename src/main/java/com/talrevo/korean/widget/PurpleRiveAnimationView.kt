/*
 * Shows the "icon_audio_play" Rive animation, writes colorValue into the "main" state machine's
 * "color" input on attach, and throttles clicks. After an ACTION_UP triggers performClick, later
 * touches within 400 ms skip that call and go straight to the parent handler.
 */
package com.talrevo.korean.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import app.rive.runtime.kotlin.RiveAnimationView

import com.talrevo.korean.R

class PurpleRiveAnimationView constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RiveAnimationView(context, attrs) {

    /**
     * True during the 400 ms window after a click; the posted runnable clears it.
     */
    private var isClickProcessing = false

    // 在构造函数中设置动画资源
    init {
        setRiveResource(
            R.raw.cy_jp_animation1,
            "icon_audio_play"
        )
    }

    // 提供外部修改的 colorValue 属性，在附加到窗口时写入状态机
    var colorValue: Float = 3.0f

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only read here, so changing colorValue after attachment has no effect until the view is
        // attached again.
        setNumberState("main", "color", colorValue)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isClickProcessing) return super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP) {
            isClickProcessing = true
            performClick()
            // 400 毫秒后恢复点击事件可用
            postDelayed({
                isClickProcessing = false
            }, 400)
        }
        return super.onTouchEvent(event)
    }
}
