// Stand-in for XPopup (com.lxj:xpopup), which no registry here serves: only what the app calls.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * A popup laid over its activity's decor view: the implementation layout sits in a content frame,
 * the rest of the overlay is the (optionally shaded) outside. A touch outside the content or the
 * back key dismisses it. Its lifecycle is created on first show, resumed while shown and stopped
 * when dismissed (destroyed instead when isDestroyOnDismiss was set).
 */
abstract class BasePopupView(context: Context) : FrameLayout(context), LifecycleOwner {

    /** The options XPopup.Builder.asCustom gave this popup. */
    var popupInfo = PopupInfo()

    /** True from show() until dismiss(). */
    var isShow = false
        private set

    private val lifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    private val contentFrame = ContentFrame()
    private var created = false
    private var touchStartedOutside = false

    protected open fun getImplLayoutId(): Int = 0

    /** 0 leaves the content's width uncapped. */
    protected open fun getMaxWidth(): Int = 0

    /** 0 leaves the content's height uncapped. */
    protected open fun getMaxHeight(): Int = 0

    /** Called once, on first show, after the implementation layout is inflated. */
    protected open fun onCreate() {}

    /** Called each time the popup has been dismissed, before the callback's onDismiss. */
    protected open fun onDismiss() {}

    internal open fun onCreateContent(container: FrameLayout) {
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getImplLayoutId(), container, true)
        }
    }

    /** Where the content sits in the overlay. */
    internal open fun contentLayoutParams() =
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)

    /** Which part of the decor view the overlay covers. */
    internal open fun overlayLayoutParams(decorView: ViewGroup) =
        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

    open fun show(): BasePopupView {
        if (isShow) return this
        val decorView = findActivity(context).window.decorView as ViewGroup
        if (!created) {
            created = true
            addView(contentFrame, contentLayoutParams())
            onCreateContent(contentFrame)
            onCreate()
            moveLifecycle(Lifecycle.Event.ON_CREATE)
        }
        popupInfo.callback?.beforeShow(this)
        setBackgroundColor(if (popupInfo.hasShadowBg) SHADOW_COLOR else Color.TRANSPARENT)
        decorView.addView(this, overlayLayoutParams(decorView))
        isShow = true
        isFocusableInTouchMode = true
        requestFocus()
        moveLifecycle(Lifecycle.Event.ON_START)
        moveLifecycle(Lifecycle.Event.ON_RESUME)
        return this
    }

    open fun dismiss() {
        if (!isShow) return
        isShow = false
        (parent as? ViewGroup)?.removeView(this)
        moveLifecycle(Lifecycle.Event.ON_PAUSE)
        moveLifecycle(Lifecycle.Event.ON_STOP)
        if (popupInfo.isDestroyOnDismiss) moveLifecycle(Lifecycle.Event.ON_DESTROY)
        onDismiss()
        popupInfo.callback?.onDismiss(this)
    }

    private fun moveLifecycle(event: Lifecycle.Event) {
        if (lifecycleRegistry.currentState != Lifecycle.State.DESTROYED) {
            lifecycleRegistry.handleLifecycleEvent(event)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val outside = event.x < contentFrame.left || event.x > contentFrame.right ||
            event.y < contentFrame.top || event.y > contentFrame.bottom
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchStartedOutside = outside
                if (outside && popupInfo.isClickThrough) {
                    // Not consumed, so the touch goes on to the views below; dismissed once it has.
                    post { dismiss() }
                    return false
                }
            }
            MotionEvent.ACTION_UP -> if (outside && touchStartedOutside) dismiss()
        }
        return true
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP) dismiss()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    /** Holds the implementation layout, measured within getMaxWidth and getMaxHeight. */
    private inner class ContentFrame : FrameLayout(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(capped(widthMeasureSpec, getMaxWidth()), capped(heightMeasureSpec, getMaxHeight()))
        }

        private fun capped(measureSpec: Int, max: Int): Int {
            if (max <= 0) return measureSpec
            val mode = MeasureSpec.getMode(measureSpec)
            if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST)
            return MeasureSpec.makeMeasureSpec(minOf(MeasureSpec.getSize(measureSpec), max), mode)
        }
    }

    private companion object {
        const val SHADOW_COLOR = 0x7F000000

        fun findActivity(context: Context): Activity {
            var current = context
            while (current !is Activity) {
                current = (current as? ContextWrapper)?.baseContext
                    ?: throw IllegalStateException("A popup needs an Activity context")
            }
            return current
        }
    }
}
