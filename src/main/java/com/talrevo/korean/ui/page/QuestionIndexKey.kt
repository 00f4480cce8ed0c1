/*
 * Turns an index-and-item key function into the index-only key lookup a lazy grid calls, reading
 * the item from the list.
 */
package com.talrevo.korean.ui.page

import com.talrevo.korean.bean.QuestionType

class QuestionIndexKey(
    private val key: (index: Int, item: QuestionType) -> Any,
    private val items: List<QuestionType>
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(index, items[index])
}
