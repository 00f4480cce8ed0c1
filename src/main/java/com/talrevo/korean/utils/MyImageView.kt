/*
 * Image view that shrinks to 70% scale while pressed and grows back to full size on release or
 * cancel, each over 500 ms. Both scale animations are built once at construction and reused. A
 * touch only starts an animation that is not already running. The event is then always passed on
 * to the default handling.
 */
package com.talrevo.korean.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

class MyImageView(context: Context) : AppCompatImageView(context) {

    private val enableAnimation = true
    private var pressedAnimator: Animator? = getAnimator(true)
    private var releasedAnimator: Animator? = getAnimator(false)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (enableAnimation && pressedAnimator != null && !pressedAnimator!!.isRunning) {
                    pressedAnimator?.start()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (enableAnimation && releasedAnimator != null && !releasedAnimator!!.isRunning) {
                    releasedAnimator?.start()
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Pressed runs 1.0 to 0.7 and released runs 0.7 to 1.0, so a release that cuts a press short
     * still jumps to 0.7 before growing back.
     */
    private fun getAnimator(whenPressed: Boolean): Animator {
        return this.getDefaultScaleAnimator(
            if (whenPressed) 1.0f else 0.7f,
            if (whenPressed) 0.7f else 1.0f,
            500L
        )
    }

    private fun getDefaultScaleAnimator(
        start: Float,
        end: Float,
        duration: Long
    ): Animator {
        val animators = AnimatorSet()
        val scaleX = ObjectAnimator.ofFloat(this, "ScaleX", start, end)
        val scaleY = ObjectAnimator.ofFloat(this, "ScaleY", start, end)
        animators.play(scaleX).with(scaleY)
        animators.duration = duration
        animators.setTarget(this)
        return animators
    }
}
