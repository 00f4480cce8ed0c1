/*
 * Adapts a Kotlin callback into a View click listener and ignores the clicked view.
 */
package com.talrevo.korean.ui.view

import android.view.View

internal class PracticeVoiceButtonClickListener(
    private val click: () -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        click()
    }
}
