/*
 * Adapts a span function that also takes the question type into the scope-and-index form a lazy
 * grid calls, fetching the item by index.
 */
package com.talrevo.korean.ui.page

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.talrevo.korean.bean.QuestionType

class QuestionIndexSpan(
    private val span: LazyGridItemSpanScope.(index: Int, item: QuestionType) -> GridItemSpan,
    private val items: List<QuestionType>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {

    /**
     * The index must lie within items, or the list lookup throws.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan = scope.span(index, items[index])
}
