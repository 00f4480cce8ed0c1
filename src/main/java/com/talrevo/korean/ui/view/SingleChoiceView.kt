/*
 * Shows a single-choice question card: a bold sentence on top and a list of options below it. The
 * list is backed by one SingleQuestionAdapter that holds the options; setData, getAnswer and
 * setOnClick all forward to it. The list uses a non-scrolling layout manager. onMeasure sets this
 * view's height from the sentence and list heights plus fixed spacing, and onLayout stacks the
 * list under the sentence.
 */
package com.talrevo.korean.ui.view

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talrevo.korean.R
import com.talrevo.korean.bean.SingleQuestionBean
import com.talrevo.korean.ui.adpater.SingleQuestionAdapter

import java.util.ArrayList

import kotlin.Pair

class SingleChoiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CustomLayout(context, attrs, defStyleAttr) {

    /**
     * The one adapter instance shared with recyclerView, so data set through this view shows up in
     * the list.
     */
    private val adapter : SingleQuestionAdapter

    val sentence : TextView

    val recyclerView: RecyclerView

    init {
        setBackgroundColor(getColor(R.color.white))

        sentence = TextView(context).apply{
            text = "In order to understand ancient Egyptian art, it is vital to know as much as possible of the elite Egyptians' view of the world and the functions and contexts of the art produced for them."
            textSize = 16.0f
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setTextColor(getColor(R.color.text_black))
            setLineSpacing(14.0f, 1.2f)
            // Fixed at 303dp wide with wrapped height, so long text breaks onto more lines and
            // raises the card height.
            addView(this,getDp(303),-2)
        }

        adapter = SingleQuestionAdapter().apply {
            // Only the editor preview gets three sample options; at runtime the list stays empty
            // until setData runs.
            if (isInEditMode) {
                val test = ArrayList<SingleQuestionBean>()
                test.add(SingleQuestionBean("These should only be given if specially needed.", isTrue = false))
                test.add(SingleQuestionBean("neglecting to have enough staff during busy periods.", isTrue = false))
                test.add(SingleQuestionBean("The amout given at one time should be limited The amout given at one time.", isTrue = false))
                setData(test)
            }
        }

        recyclerView = androidx.recyclerview.widget.RecyclerView(context).apply {
            this.adapter = this@SingleChoiceView.adapter
            this.layoutManager = SingleChoiceRecyclerLayoutManager(context)
            this.addItemDecoration(object : RecyclerView.ItemDecoration(){
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Every item, the first one included, gets a 12dp gap above it and nothing
                    // below.
                    outRect.top = getDp(12)
                }

            })
            this@SingleChoiceView.addView(this, -2,-2)
        }
    }

    fun setData(list: ArrayList<SingleQuestionBean>){
        adapter.setData(list)
    }

    /**
     * Returns the adapter's answer pair as is; the adapter decides what the two strings hold.
     */
    fun getAnswer(): Pair<String, String> {
        return adapter.getAnswer()
    }

    fun setOnClick(onClickListener: SingleQuestionAdapter.OnClickListener){
        adapter.setOnClick(onClickListener)
    }


    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    /**
     * The base measure runs first so the child heights read below are already set. For example, at
     * 1px per dp with a 100px sentence and a 300px list, the height is 300 + 110 + 100 = 510.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            widthMeasureSpec,
            recyclerView.measuredHeight + getDp(110) + sentence.measuredHeight
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        // The sentence sits 12dp from the top and the list 8dp below it, which uses 20dp of the
        // 110dp measured extra and leaves 90dp under the list.
        sentence.layout(horizontalCenterX(sentence),getDp(12))
        recyclerView.layout(
            horizontalCenterX(recyclerView),
            sentence.bottom + getDp(8)
        )
    }
}
