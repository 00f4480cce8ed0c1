/*
 * String callback that ignores its argument and does nothing.
 */
package com.talrevo.korean.ui.page

private object EmptyStringHandler : (String) -> Unit {
    override fun invoke(s: String) {
    }
}
