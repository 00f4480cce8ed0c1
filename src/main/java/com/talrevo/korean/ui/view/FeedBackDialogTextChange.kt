/*
 * Text-change callback that ignores the string it receives.
 */
package com.talrevo.korean.ui.view

internal object FeedBackDialogTextChange: (String) -> Unit {
    override fun invoke(it: String) {}
}
