/*
 * Checked-change callback that ignores the boolean it is given.
 */
package com.talrevo.korean.ui.view

internal object FeedBackCheckDialogCheckedChange: (Boolean) -> Unit {
    override fun invoke(it: Boolean) {}
}
