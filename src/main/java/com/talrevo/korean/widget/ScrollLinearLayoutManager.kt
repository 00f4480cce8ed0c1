package com.talrevo.korean.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A vertical LinearLayoutManager that does not scroll by itself, for a list placed inside a
 * scrolling parent: the list shows all its rows and the parent scrolls them.
 */
class ScrollLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean = false
}
