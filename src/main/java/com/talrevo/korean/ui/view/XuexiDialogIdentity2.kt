/*
 * Returns its Int argument unchanged, the same mapping as XuexiDialogIdentity1.
 */
package com.talrevo.korean.ui.view

internal object XuexiDialogIdentity2 : (Int) -> Int {
    override fun invoke(state: Int): Int = state
}
