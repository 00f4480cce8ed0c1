package com.talrevo.korean.ui.page

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.talrevo.korean.bean.QuestionType

// Grid cell for a question type; clicking it makes its index the selected one
fun QuestionIndexItem(
    items: List<QuestionType>,
    selectStr: MutableState<Int>
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val title = items[index].title
    val selected = selectStr.value == index
    val onClick = remember(selectStr, index) { { selectStr.value = index } }
    ReviewItem(title, selected, onClick)
}
