/*
 * Int mapping that returns the same value it receives.
 */
package com.talrevo.korean.ui.view

internal object FeedBackCheckDialogIdentityTwo: (Int) -> Int {
    override fun invoke(it: Int): Int = it
}
