/*
 * Shows messages through one lazily created, reused Toast built from the application context, so
 * each new message replaces the text of the same toast. Every show overload ends in the
 * three-argument version, which resets text, duration and gravity before showing.
 */
package com.talrevo.korean.utils

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import com.talrevo.korean.App

/**
 * 用于Toast
 *
 */
object MyToastUtil {
    private var yOffset: Int = 0
    private lateinit var mToast: Toast

    private fun init(context: Context?) {
        require(context != null) { "Context should not be null" }
        if (!::mToast.isInitialized) {
            mToast = Toast.makeText(context.applicationContext, "", Toast.LENGTH_SHORT)
        }
    }

    fun show(resId: Int) {
        show(App.instance.resources.getString(resId))
    }

    fun show(content: String?) {
        show(content, Gravity.BOTTOM)
    }

    fun show(content: String?, gravity: Int) {
        show(content, gravity, 0)
    }

    fun show(content: String?, gravity: Int, duration: Int) {
        init(App.instance)
        if (mToast != null) {
            mToast.setText(content)
            // The shorter overloads pass 0 here, which equals Toast.LENGTH_SHORT.
            mToast.duration = duration
            mToast.setGravity(gravity, 0, yOffset)
        }
        mToast.show()
    }

}
