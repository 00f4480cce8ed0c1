/*
 * Click action whose invoke does nothing and returns at once.
 */
package com.talrevo.korean.ui.view

internal object FeedBackButtonAction: () -> Unit {
    override fun invoke() {}
}
