/*
 * Shows one word-book row: a 64 by 88 dp image on the left, with a title, a description and a word
 * count stacked to its right. The children are added in declaration order during construction with
 * default texts. They are measured at their own size and then placed by hand in onLayout, where
 * each text's position depends on the child laid out before it.
 */
package com.talrevo.korean.ui.customizeView

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.talrevo.korean.R
import com.talrevo.korean.ui.view.CustomLayout

class WordBookItem(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CustomLayout(context, attrs, defStyleAttr) {
    val image = ImageView(context).also {
        addView(it, getDp(64), getDp(88))
    }

    val title = TextView(context).also {
        it.text = "新标韩语初级（上）"
        it.textSize = 16f
        it.setTextColor(getColor(R.color.black))
        addView(it, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    val describe = TextView(context).also {
        it.text = "标日教材词汇"
        it.textSize = 12f
        it.setTextColor(getColor(R.color.gray))
        addView(it, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    val wordCount = TextView(context).also {
        it.text = "单词量 1321"
        it.textSize = 12f
        it.setTextColor(getColor(R.color.gray))
        addView(it, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height is fixed at 88 dp, the image's height, so the image fills the row.
        setMeasuredDimension(widthMeasureSpec, getDp(88))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Order matters because each later child reads the edges of one laid out earlier. The
        // image starts at x 14 dp and is 64 dp wide, so the texts start at 14 + 64 + 16 = 94 dp.
        image.layout(getDp(14), 0)
        title.layout(image.right + getDp(16), image.top + getDp(3))
        describe.layout(title.left, title.bottom + getDp(11))
        wordCount.layout(title.left, describe.bottom + getDp(22))
    }
}
