/*
 * Shows a multiple-choice question: a prompt sentence centred above a RecyclerView of options that
 * does not scroll vertically. setData, setViewModel and getTrueAnswer all forward to the
 * SingleQuestionAdapter; setData also swaps the prompt by mode. The view measures its own height
 * from the sentence and the list plus fixed spacing.
 */
package com.talrevo.korean.bdc

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talrevo.korean.R
import com.talrevo.korean.ui.view.CustomLayout

class SingleChoiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {
    val sentence: TextView
    private val adapter: SingleQuestionAdapter
    val recyclerView: RecyclerView

    init {
        setBackgroundColor(Color.parseColor("#F8F8F8"))
        sentence = TextView(context).apply {
            text = "听发音选单词🧐"
            textSize = 14f
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setTextColor(getColor(R.color.text_gray))
            addView(this, WRAP_CONTENT, WRAP_CONTENT)
        }
        // In the layout editor three sample options are loaded with mode 0 for preview.
        adapter = SingleQuestionAdapter().apply {
            if(isInEditMode){
                val list = mutableListOf<TwordOption>()
                list.add(TwordOption("きれいなきれいな","",false))
                list.add(TwordOption("きれいなきれいな","",false))
                list.add(TwordOption("きれいなきれいな","",false))
                setData(list,0)
            }
        }
        recyclerView = RecyclerView(context).apply {
            setAdapter(this@SingleChoiceView.adapter)
            layoutManager = SingleChoiceLayoutManager(context)
            //设置分割线
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect, view: View,
                    parent: RecyclerView, state: RecyclerView.State
                ) {
                    // Every item, the first included, gets a 12dp gap above it.
                    outRect.top = 12.dp
                }
            })
            this@SingleChoiceView.addView(this, WRAP_CONTENT, WRAP_CONTENT)
        }
    }

    fun setData(list: List<TwordOption>,mode:Int){
        this.adapter.setData(list,mode)
        // Mode 0 restores the prompt set in init, and any other value shows the second prompt.
        if(mode==0){
            sentence.text = "听发音选单词🧐"
        }else{
            sentence.text = "看单词选释义🧐"
        }
    }

    fun setViewModel(viewModel: WordsViewModel) {
        this.adapter.setViewModel(viewModel)
    }

    fun getTrueAnswer(){
        this.adapter.getTrueAnswer()
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Layout puts the sentence 12dp from the top and the list 30dp below it, so the extra 80dp
        // leaves 80 − 42 = 38dp under the list.
        setMeasuredDimension(widthMeasureSpec, recyclerView.measuredHeight+80.dp+sentence.measuredHeight)
    }

    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int
    ) {
        sentence.layout(horizontalCenterX(sentence), 12.dp)
        recyclerView.layout(horizontalCenterX(recyclerView), sentence.bottom+30.dp)
    }
}
