/*
 * Lays out a screen with a video player below the status bar and, beneath it, a narrow tab list
 * and a content list side by side with a 1-wide divider between them. A back icon and a floating
 * tip are placed over it. Every child goes through forEachAutoMeasure, and onLayout chains each
 * position off the player's top and bottom and the tab column's right edge.
 */
package com.talrevo.korean.ui.customizeView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.talrevo.korean.R
import com.talrevo.korean.ui.view.CustomLayout

class InterestClassActivityView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): CustomLayout(context, attrs, defStyleAttr) {

    val player: MyJzvdStd
    val tabLayout: RecyclerView
    val recycler: RecyclerView
    val floatingTip: FloatingTip
    val line: View
    val exit: ImageView

    init {
        player = MyJzvdStd(context)
        addView(player, getDp(375), getDp(214))
        tabLayout = RecyclerView(context)
        // Its width of getDp(60) sets where recycler and line begin.
        addView(tabLayout, getDp(60), WRAP_CONTENT)
        recycler = RecyclerView(context)
        addView(recycler, getDp(315), MATCH_PARENT)
        floatingTip = FloatingTip(context)
        addView(floatingTip, WRAP_CONTENT, WRAP_CONTENT)
        line = View(context).apply {
            setBackgroundColor(getColor(R.color.button_gray_1))
        }
        addView(line, getDp(1), MATCH_PARENT)
        exit = ImageView(context).apply {
            // Elevation 20f draws it above the player, whose area it sits inside.
            elevation = 20f
            setImageResource(R.mipmap.icon_nva_back_white)
        }
        addView(exit, getDp(20), getDp(20))
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        exit.layout(getDp(20), getDp(15) + getStatusBarHeight())
        player.layout(horizontalCenterX(player), getStatusBarHeight())
        // Passes minus its own measured width as x, along with horizontal = true, and a top
        // getDp(129) below the player's top.
        floatingTip.layout(-floatingTip.measuredWidth, player.top + getDp(129), horizontal = true)
        tabLayout.layout(0, player.bottom)
        // Fills from the tab column's right edge to this view's right and bottom edges. It
        // needs tabLayout laid out first.
        recycler.layout(tabLayout.right, player.bottom, r - l, b - t)
        // Added after recycler, so where both start at tabLayout.right the line is drawn over
        // recycler's left edge.
        line.layout(tabLayout.right, player.bottom)
    }
}
