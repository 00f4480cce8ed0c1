/*
 * Draws a 44dp-high header row with a bold title on the left and, starting at 198dp, a three-part
 * legend. Each legend part is a coloured 10dp square followed by a label: green for correct, red
 * for wrong and white for unanswered. Every child adds itself to this layout from its property
 * initializer, so declaration order is child order. onLayout chains each legend item off the right
 * edge of the one before it, and hideBlock switches the whole legend while leaving the title
 * alone.
 */
package com.talrevo.korean.ui.customizeView

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talrevo.korean.R
import com.talrevo.korean.ui.view.CustomLayout
import com.talrevo.korean.utils.setVisible

class AnswerCardTitle(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CustomLayout(context, attrs, defStyleAttr) {
    val title = TextView(context).apply {
        // Default heading; callers can replace it through the public title property.
        text = "单选题"
        textSize = 14f
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        setTextColor(getColor(R.color.c_141623))
        addView(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    val block1 = View(context).apply {
        background = getDrawable(R.drawable.block_green_3)
        addView(this, getDp(10), getDp(10))
    }
    val text1 = TextView(context).apply {
        text = "答对"
        textSize = 12f
        setTextColor(getColor(R.color.c_141623))
        addView(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    val block2 = View(context).apply {
        background = getDrawable(R.drawable.block_red_3)
        addView(this, getDp(10), getDp(10))
    }
    val text2 = TextView(context).apply {
        text = "答错"
        textSize = 12f
        setTextColor(getColor(R.color.text_gray))
        addView(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    val block3 = View(context).apply {
        background = getDrawable(R.drawable.block_white_3)
        addView(this, getDp(10), getDp(10))
    }
    val text3 = TextView(context).apply {
        text = "未作答"
        textSize = 12f
        setTextColor(getColor(R.color.text_gray))
        addView(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        this.forEachAutoMeasure()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(widthMeasureSpec, getDp(44))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Every child is centred vertically in the row. After block1, each x is read from the
        // previous child's right edge, so these calls must stay in this order. For example, if
        // block1 ends at 300px, text1 starts at 300px plus 8dp, and block2 starts 20dp after text1
        // ends.
        layout(title, 0, verticalCenterTop(title))
        layout(block1, getDp(198), verticalCenterTop(block1), true)
        layout(text1, block1.right + getDp(8), verticalCenterTop(text1))
        layout(block2, text1.right + getDp(20), verticalCenterTop(block2))
        layout(text2, block2.right + getDp(8), verticalCenterTop(text2))
        layout(block3, text2.right + getDp(20), verticalCenterTop(block3))
        layout(text3, block3.right + getDp(8), verticalCenterTop(text3))
    }

    /**
     * Applies one flag to all six legend views and leaves the title as it is. The argument is
     * passed unchanged to setVisible for each view.
     */
    fun hideBlock(visible: Boolean) {
        block1.setVisible(visible)
        block2.setVisible(visible)
        block3.setVisible(visible)
        text1.setVisible(visible)
        text2.setVisible(visible)
        text3.setVisible(visible)
    }
}
