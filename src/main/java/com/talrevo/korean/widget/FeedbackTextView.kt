/*
 * Wraps each click listener so a tap first performs virtual-key haptic feedback, then calls the
 * listener; a null listener still vibrates.
 */
package com.talrevo.korean.widget

import android.content.Context
import android.view.HapticFeedbackConstants

import androidx.appcompat.widget.AppCompatTextView

class FeedbackTextView @JvmOverloads constructor(
    context: Context
) : AppCompatTextView(context) {

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener {
            it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            l?.onClick(it)
        }
    }
}
