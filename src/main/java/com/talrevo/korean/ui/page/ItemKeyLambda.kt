/*
 * Turns an item-to-key function into an index-based one, looking items up by position.
 */
package com.talrevo.korean.ui.page

import com.talrevo.korean.bean.ListExamBean

private class ItemKeyLambda(
    private val key: (Any?) -> Any?,
    private val items: List<ListExamBean>,
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return key(items[p1])
    }
}
