/*
 * Builds a listening question card from an audio player, a hint label and a non-scrolling answer
 * list, each created and added as a child in property-initializer order. Answers reach the list
 * through setData and the adapter. Children are measured in onMeasureChildren. onMeasure then sets
 * a height from the player and list heights plus fixed spacing, and onLayout stacks the player and
 * the list, each centered horizontally.
 */
package com.talrevo.korean.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrevo.korean.bean.SingleQuestionBean
import com.talrevo.korean.ui.adpater.SingleQuestionAdapter
import com.talrevo.korean.ui.customizeView.AudioPlayView

class ListenFillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {

    val audioPlayView = AudioPlayView(context).also {
        addView(it, 303.dp, LayoutParams.WRAP_CONTENT)
    }

    val text3 = TextView(context).let {
        it.text = "点击播放，在下方选择你的答案"
        it.textSize = 12.0f
        it.setTextColor(Color.parseColor("#CCCDD6"))
        addView(it, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        it
    }

    /**
     * This field must stay declared above recyclerView, because property initializers run top to
     * bottom and recyclerView reads this field while it is being built. The sample rows are added
     * only in the layout editor preview.
     */
    private val adapter = SingleQuestionAdapter().apply {
        if (isInEditMode) {
            val list = ArrayList<SingleQuestionBean>()
            list.add(SingleQuestionBean("These should only be given if specially needed.", false, false))
            list.add(SingleQuestionBean("neglecting to have enough staff during busy periods.", false, false))
            list.add(SingleQuestionBean("The amout given at one time should be limited The amout given at one time.", false, false))
            list.add(SingleQuestionBean("The amout given at one time should be limited The amout given at one time.", false, false))
            list.add(SingleQuestionBean("The amout given at one time should be limited The amout given at one time.", false, false))
            setData(list)
        }
    }
    val recyclerView = RecyclerView(context).apply {
        this.adapter = this@ListenFillView.adapter
        // Scrolling is disabled so the list is measured at its full height
        layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically() = false
        }
        // Every item gets 12dp of space above it, so five rows add 60dp to the list's height.
        addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.top = 12.dp
            }
        })
    }.also {
        addView(it, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }


    /**
     * Rows go straight to the adapter. Since the list cannot scroll, more rows make this view
     * taller once it is measured again.
     */
    fun setData(list: ArrayList<SingleQuestionBean>) {
        adapter.setData(list)
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height adds a 20dp top gap, the 30dp gap under the player and 16dp left under the
        // list. For example, a 60dp player and a 300dp list give 426dp.
        setMeasuredDimension(
            widthMeasureSpec,
            audioPlayView.measuredHeight + recyclerView.measuredHeight + 66.dp
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        audioPlayView.layout(horizontalCenterX(audioPlayView), 20.dp)
        recyclerView.layout(horizontalCenterX(recyclerView), audioPlayView.bottom + 30.dp)
    }
}
