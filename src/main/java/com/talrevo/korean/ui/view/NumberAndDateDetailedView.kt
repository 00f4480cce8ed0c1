/*
 * Builds a full-screen detail page with a back icon, a centered bold title and a list filling the
 * rest. It has no onMeasure override, so its own size comes from the base class. onLayout places
 * the title below the status bar, aligns the icon with it and stretches the list down to the
 * bottom.
 */
package com.talrevo.korean.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talrevo.korean.R

class NumberAndDateDetailedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {

    init {
        setBackgroundColor(Color.parseColor("#F5F5F5"))
    }

    val exit =
        ImageView(context).let { it.setImageResource(R.mipmap.icon_nva_back);addView(it, 24.dp, 24.dp);it }

    val title =
        TextView(context).let {
            it.text = "基础数字"
            it.textSize = 16f
            it.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            it.setTextColor(getColor(R.color.black))
            addView(it, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            it
        }

    val recyclerView = RecyclerView(context).also {
        addView(it, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Adding statusBarHeight keeps the title clear of the status bar.
        title.layout(horizontalCenterX(title), 12.dp + statusBarHeight)

        exit.layout(20.dp, exit.inControlsVerticalCenter(title))

        // The right edge mirrors the left offset so the list stays centered, and its bottom is the
        // b passed to onLayout.
        recyclerView.layout(
            horizontalCenterX(recyclerView),
            title.bottom + 10.dp,
            measuredWidth - horizontalCenterX(recyclerView),
            b
        )
    }
}
