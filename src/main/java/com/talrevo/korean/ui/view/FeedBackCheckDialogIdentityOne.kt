/*
 * Int mapping that returns its argument unchanged.
 */
package com.talrevo.korean.ui.view

internal object FeedBackCheckDialogIdentityOne: (Int) -> Int {
    override fun invoke(it: Int): Int = it
}
