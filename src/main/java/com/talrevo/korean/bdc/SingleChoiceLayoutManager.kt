/*
 * Linear layout manager that refuses vertical scrolling, so its RecyclerView never scrolls
 * vertically.
 */
package com.talrevo.korean.bdc

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

internal class SingleChoiceLayoutManager(
    context: Context?
) : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
