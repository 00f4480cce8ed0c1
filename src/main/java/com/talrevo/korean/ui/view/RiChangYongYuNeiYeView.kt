/*
 * Builds a screen with a back icon, a bold title, a share icon that starts hidden (GONE) and a
 * list, then measures and places them itself. Children are added in property order.
 * onMeasureChildren gives the list a fixed size, and onLayout stacks the list below the title.
 */
package com.talrevo.korean.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talrevo.korean.R

class RiChangYongYuNeiYeView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    CustomLayout(context, attrs, defStyleAttr) {

        val back = ImageView(context).apply {
            setImageResource(R.mipmap.icon_nva_back)
            addView(this, 24.dp, 24.dp)
        }
        val title = TextView(context).apply {
            // isInEditMode is true only in the layout editor preview, so this sample title shows
            // there and the caller must set the real text.
            if (isInEditMode) text = "餐饮"
            textSize = 16f
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            addView(this, -2, -2)
        }
        val share = ImageView(context).apply {
            visibility = View.GONE
            setImageResource(R.mipmap.icon_nva_share)
            addView(this, 24.dp, 24.dp)
        }
        val reviewView = RecyclerView(context).apply {
            // Inside apply on a RecyclerView, a bare addView would add to the RecyclerView itself,
            // so the outer view is named.
            this@RiChangYongYuNeiYeView.addView(this, -2, -1)
        }

        override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            forEachAutoMeasure()
            // This is the height left below a 60dp header and the status bar. For example, a
            // 2000px view at density 3 with a 72px status bar gives 2000 - 180 - 72 = 1748px.
            val c = measuredHeight - 60.dp - statusBarHeight
            reviewView.measure(
                MeasureSpec.makeMeasureSpec(343.dp, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(c, MeasureSpec.EXACTLY),
            )
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            back.layout(16.dp, 10.dp + statusBarHeight)
            title.layout(horizontalCenterX(title), 12.dp + statusBarHeight)
            share.layout(16.dp, 10.dp + statusBarHeight, true)
            reviewView.layout(horizontalCenterX(reviewView), title.bottom + 28.dp)
        }
}
