/*
 * Dismiss action whose invoke has an empty body.
 */
package com.talrevo.korean.ui.view

internal object FeedBackDialogDismiss: () -> Unit {
    override fun invoke() {}
}
