/*
 * Shows a heading above a RecyclerView and sizes its own height to fit both. Children are
 * auto-measured, and the height is then summed from their measured heights plus fixed spacing.
 */
package com.talrevo.korean.ui.customizeView

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrevo.korean.R
import com.talrevo.korean.ui.view.CustomLayout

class NumberAndDateViewItem @JvmOverloads constructor(
    context: Context,attrs:AttributeSet? = null,defStyleAttr:Int = 0
): CustomLayout(context,attrs,defStyleAttr){
    val title = TextView(context).apply {
        text = "星期"
        textSize = 24f
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        setTextColor(getColor(R.color.black))
        addView(this,-2,-2)
    }
    val recycler = RecyclerView(context).apply {
        addItemDecoration(object: RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Every item gets 8 on its right and bottom, which spaces out both columns and
                // rows.
                outRect.bottom = getDp(8)
                outRect.right = getDp(8)
            }
        })
        // this@ is needed because inside apply, a bare addView would add to the RecyclerView
        // itself.
        this@NumberAndDateViewItem.addView(this,-2,-2)
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Reads the children's heights after super.onMeasure. The extra 40 covers 20 above the
        // title, 17 between the title and the recycler, and 3 below.
        setMeasuredDimension(widthMeasureSpec,title.measuredHeight+recycler.measuredHeight+getDp(40))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layout(title,getDp(16),getDp(20))
        layout(recycler,getDp(16), title.bottom+getDp(17))
    }
}
