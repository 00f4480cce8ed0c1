/*
 * Builds a row with a text label and a small check image, and keeps a LiveData flag for the
 * checked state. The init block creates both children, shows the unchecked image and starts
 * isCheck at false. onMeasureChildren hands child measuring to forEachAutoMeasure. onMeasure then
 * sizes the row from the children plus padding, and onLayout places the text first and the image
 * to its right. Nothing in this class swaps the image when isCheck changes.
 */
package com.talrevo.korean.ui.customizeView

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.talrevo.korean.R
import com.talrevo.korean.ui.view.CustomLayout

class ReviewCheckBoxItem (context: Context, attributes: AttributeSet? = null, defStyleAttr: Int = 0) : CustomLayout(context, attributes, defStyleAttr) {

    val check: ImageView
    val text: TextView
    val isCheck: MutableLiveData<Boolean>
    init {
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        setPadding(0,getDp(10),0,getDp(10))
        layoutParams = lp

        check = ImageView(context)
        check.setImageResource(R.drawable.check_false)
        addView(check, getDp(19), getDp(19))

        text = TextView(context)
        text.text = "随机混合出题"
        text.textSize = 14f
        text.setTextColor(getColor(R.color.black))
        addView(text, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

        isCheck = MutableLiveData()
        // postValue dispatches later on the main thread, so isCheck.value is still null right
        // after construction until that post runs.
        isCheck.postValue(false)
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

    }
    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width adds both children, the 10dp gap used in onLayout and horizontal padding. With the
        // text measured at 80dp and no side padding, the width is 19 + 10 + 80 = 109dp.
        val width = check.measuredWidth+getDp(10) + text.measuredWidth+ paddingLeft+ paddingRight
        // Height is the taller child plus top and bottom padding, which init sets to 10dp each.
        val height = (if (check.measuredHeight> text.measuredHeight)check.measuredHeight+ paddingTop else text.measuredHeight+ paddingTop)+ paddingBottom
        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.getMode(widthMeasureSpec)),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.getMode(heightMeasureSpec))
        )
    }



    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The text must be laid out first because the image's x is read from text.right.
        text.layout(0, this.verticalCenterTop(text))
        check.layout(text.right+getDp(10) , this.verticalCenterTop(check))
    }
}
