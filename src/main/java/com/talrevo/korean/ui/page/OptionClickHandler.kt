/*
 * Forwards a clicked option index to the view model's onOptionClick, paired with the page fixed at
 * construction.
 */
package com.talrevo.korean.ui.page

import com.talrevo.korean.ui.viewmodel.QuestionViewModel148

internal class OptionClickHandler(private val q148vm: QuestionViewModel148, private val page: Int): (Int) -> Unit {
    override fun invoke(i: Int) {
        q148vm.onOptionClick(page, i)
    }
}
