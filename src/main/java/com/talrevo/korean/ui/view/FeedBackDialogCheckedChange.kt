/*
 * Checked-change callback that does nothing with its boolean.
 */
package com.talrevo.korean.ui.view

internal object FeedBackDialogCheckedChange: (Boolean) -> Unit {
    override fun invoke(it: Boolean) {}
}
