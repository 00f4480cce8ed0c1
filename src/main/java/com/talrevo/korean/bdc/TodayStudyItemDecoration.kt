/*
 * Draws a 1dp divider below each word row except the last. getItemOffsets reserves the space under
 * the row and onDraw paints a strip of the same height into it, so the two must keep the same
 * height and the same last-row test.
 */
package com.talrevo.korean.bdc

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talrevo.korean.utils.dp

/**
 * A 1dp line under every word but the last.
 */
class TodayStudyItemDecoration : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = Color.parseColor("#F4F4F4") }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With 5 items, rows 0 to 3 get the 1dp gap and row 4 gets none. A view being removed
        // reports NO_POSITION (-1), which also passes this test.
        if (parent.getChildAdapterPosition(view) < state.itemCount - 1) {
            outRect.bottom = 1.dp
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Only attached children are visited, so only rows on screen are drawn; each strip spans
        // the child's width.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) < state.itemCount - 1) {
                c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + 1.dp).toFloat(), paint)
            }
        }
    }
}
