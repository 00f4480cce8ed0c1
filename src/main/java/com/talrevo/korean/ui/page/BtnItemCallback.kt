/*
 * A shared callback taking an Int index that does nothing when invoked.
 */
package com.talrevo.korean.ui.page

internal object BtnItemCallback : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
