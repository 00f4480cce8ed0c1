/*
 * Turns an item-to-content-type function into an index-based one; an index outside items throws.
 */
package com.talrevo.korean.ui.page

import com.talrevo.korean.bean.ListExamBean

private class ItemContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<ListExamBean>,
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return contentType(items[p1])
    }
}
