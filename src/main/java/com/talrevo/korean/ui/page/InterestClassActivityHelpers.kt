package com.talrevo.korean.ui.page

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

private fun Context.dpToPx(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

/**
 * Spacing of the section tabs in the left column: 20dp above each tab.
 */
fun tabDecoration(context: Context) = object : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = context.dpToPx(20)
    }
}

/**
 * Spacing of the class list: 16dp from the column divider and 12dp above each row.
 */
fun recyclerDecoration(context: Context) = object : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = context.dpToPx(16)
        outRect.top = context.dpToPx(12)
    }
}

/**
 * A tap on section tab i scrolls the class list to that section's first class.
 */
fun tabClickItem(
    activity: InterestClassActivity,
    adapter: InterestClassActivity.InterestClassAdapter
) = object : InterestClassActivity.InterestClassTabLayoutAdapter.ClickItem {
    override fun onClick(position: Int) {
        activity.smoothMoveToPosition(activity.view.recycler, adapter.getGoPosition(position))
    }
}

/**
 * Slides in the floating tip that leads to the WeChat hand-off.
 */
fun showFloatingTip(activity: InterestClassActivity) {
    activity.view.floatingTip.startMove()
}
