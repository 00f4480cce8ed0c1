/*
 * Content-type lookup for a lazy grid of question types, usable wherever an (Int) -> Any? is
 * expected.
 */
package com.talrevo.korean.ui.page

import com.talrevo.korean.bean.QuestionType

// Items carry no content type
class QuestionIndexContentType(
    private val items: List<QuestionType>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
