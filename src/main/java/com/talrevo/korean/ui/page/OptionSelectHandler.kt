/*
 * Passes a selected option index, with the page given at construction, on to onOptionClick.
 */
package com.talrevo.korean.ui.page

import com.talrevo.korean.ui.viewmodel.QuestionViewModel148

internal class OptionSelectHandler(private val q148vm: QuestionViewModel148, private val page: Int): (Int) -> Unit {
    override fun invoke(i: Int) {
        q148vm.onOptionClick(page, i)
    }
}
