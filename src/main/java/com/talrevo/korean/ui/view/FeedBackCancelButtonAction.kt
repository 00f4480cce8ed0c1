/*
 * Cancel-click action whose invoke does nothing and returns immediately.
 */
package com.talrevo.korean.ui.view

internal object FeedBackCancelButtonAction: () -> Unit {
    override fun invoke() {}
}
