/*
 * Linear layout manager that reports no vertical scrolling, so its list never scrolls vertically.
 */
package com.talrevo.korean.ui.view

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class SingleChoiceRecyclerLayoutManager(context: Context) :
    LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean = false
}
