/*
 * Shows course groups as a vertical list of rows built in code by Item: a bold title above a
 * horizontal RecyclerView of that group's courses. onBindViewHolder sets the title from the
 * group's name and gives the inner list a new CourseItemRecyclerAdapter on each bind, so a
 * recycled row shows only the current group's courses. Item measures itself as the title plus the
 * fixed-height list plus fixed gaps.
 */
package com.talrevo.korean.ui.adpater

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrevo.korean.R
import com.talrevo.korean.bean.courseListBean.Course
import com.talrevo.korean.ui.view.CustomLayout

/**
 * One row per course group: the group's name above a horizontal list of its courses
 * (CourseItemRecyclerAdapter). The list is held as given.
 */
class CourseRecyclerAdapter(val list: List<Course>) :
    RecyclerView.Adapter<CourseRecyclerAdapter.ViewHolder>() {
    class ViewHolder(item: Item) : RecyclerView.ViewHolder(item) {
        /**
         * Holds the Item's two children so binding needs no lookups or casts.
         */
        val title = item.title
        val recycler = item.recycler
    }

    class Item(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        CustomLayout(context, attrs, defStyleAttr) {
        init {
            // Full width of the parent list, with the height coming from onMeasure. This is set
            // here because the row is built in code rather than inflated.
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }

        val title = TextView(context).apply {
            // Placeholder only; every bind replaces it with course.name.
            text = "零基础小白"
            textSize = 17F
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setTextColor(getColor(R.color.fifty_tone_home_text))
        }.also {
            addView(it, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val recycler = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The course cells are a fixed 90dp wide; 12dp keeps them apart.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // Every cell, the last included, gets 12dp of space on its right.
                    outRect.right = getDp(12)
                }
            })
        }.also {
            // The list is a fixed 170dp tall, and its width follows the row.
            addView(it, ViewGroup.LayoutParams.MATCH_PARENT, getDp(170))
        }

        override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            forEachAutoMeasure()
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            // The title, a 12dp gap, the 170dp course cells and 16dp below them.
            setMeasuredDimension(
                MeasureSpec.getSize(widthMeasureSpec),
                title.measuredHeight + recycler.measuredHeight + getDp(28)
            )
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            title.layout(0, 0)
            // The list's top is taken from title.bottom, so the title must be laid out first.
            recycler.layout(0, title.bottom + getDp(12))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(Item(parent.context))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val course = list[position]
        holder.title.text = course.name
        holder.recycler.adapter = CourseItemRecyclerAdapter(course.items)
    }

    override fun getItemCount() = list.size
}
