/*
 * Another identity mapping: returns any given Int unchanged.
 */
package com.talrevo.korean.ui.view

object PracticeTopBarIdentity2 : (Int) -> Int {
    override fun invoke(it: Int): Int = it
}
