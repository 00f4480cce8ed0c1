/*
 * Builds an answer-card screen in code: a back icon and a bold title along the top, and below them
 * a five-column grid of AnalysisCardAdapter items. Each position's column span comes from the
 * adapter's getSpan, so title rows and answer blocks can take different widths. setData and
 * setAnswerClickListener only forward to the adapter. In a layout editor the grid is filled with
 * sample titles and colored blocks.
 */
package com.talrevo.korean.ui.customizeView

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrevo.korean.R
import com.talrevo.korean.ui.adpater.AnalysisCardAdapter
import com.talrevo.korean.ui.view.CustomLayout

class AnalysisCardView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    def: Int = 0
) : CustomLayout(context, attr, def) {
    val back = ImageView(context).apply {
        setImageResource(R.mipmap.icon_nva_back)
    }
    val title = TextView(context).apply {
        text = "答题卡"
        textSize = 16f
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        setTextColor(getColor(R.color.text_black))
    }
    /**
     * Must be initialized before recyclerView, whose initializer sets it as the adapter and calls
     * it from the span lookup.
     */
    private val myAdapter = AnalysisCardAdapter()
    val recyclerView = RecyclerView(context).apply {
        adapter = myAdapter
        // Each row has five spans, and the lookup asks the adapter for every position; a span of 5
        // fills a whole row, while 1 fills a single cell.
        layoutManager = GridLayoutManager(context, 5).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return myAdapter.getSpan(position)
                }
            }
        }
        // isInEditMode is true only in a design tool's preview, so this sample data never reaches
        // a running app.
        if (this.isInEditMode) {
            val data = arrayListOf<AnalysisCardAdapter.Bean>()
            data.add(
                AnalysisCardAdapter.Bean(1, AnalysisCardAdapter.Type.TITLE, title = "单选题")
            )
            data.add(AnalysisCardAdapter.Bean(1, AnalysisCardAdapter.Type.VIEW, blockColor = AnalysisCardAdapter.BlockColor.BLUE))
            data.add(AnalysisCardAdapter.Bean(2, AnalysisCardAdapter.Type.VIEW, blockColor = AnalysisCardAdapter.BlockColor.GREEN))
            data.add(AnalysisCardAdapter.Bean(3, AnalysisCardAdapter.Type.VIEW, blockColor = AnalysisCardAdapter.BlockColor.RED))
            data.add(AnalysisCardAdapter.Bean(4, AnalysisCardAdapter.Type.VIEW, blockColor = AnalysisCardAdapter.BlockColor.GREEN))
            data.add(AnalysisCardAdapter.Bean(5, AnalysisCardAdapter.Type.VIEW))
            data.add(AnalysisCardAdapter.Bean(6, AnalysisCardAdapter.Type.VIEW))

            data.add(AnalysisCardAdapter.Bean(7, AnalysisCardAdapter.Type.TITLE, title = "多选题"))
            data.add(AnalysisCardAdapter.Bean(7, AnalysisCardAdapter.Type.VIEW))

            data.add(AnalysisCardAdapter.Bean(7, AnalysisCardAdapter.Type.TITLE, title = "综合题"))
            data.add(AnalysisCardAdapter.Bean(7, AnalysisCardAdapter.Type.VIEW))
            myAdapter.setData(data)

        }
    }

    init {
        setBackgroundColor(getColor(R.color.white))
        addView(back, getDp(24), getDp(24))
        addView(title, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure(this)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The back icon is placed 10dp below the status bar height, and the title's vertical
        // position is taken from inControlsVerticalCenter against the back icon.
        layout(back, getDp(16), statusBarHeight + getDp(10))
        layout(title, horizontalCenterX(title), inControlsVerticalCenter(title, back))
        // The grid starts 30dp from the left and 18dp under the back icon, and runs to this view's
        // own width r - l and height b - t.
        recyclerView.layout(getDp(30), back.bottom + getDp(18), r - l, b - t)
    }

    fun setData(list: List<AnalysisCardAdapter.Bean>) {
        myAdapter.setData(list)
    }

    fun setAnswerClickListener(onClickListener: AnalysisCardAdapter.OnAnswerClick) {
        myAdapter.setAnswerClickListener(onClickListener)
    }
}
