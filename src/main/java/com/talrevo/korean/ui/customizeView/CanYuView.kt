/*
 * Stacks a 341dp-wide image, centred horizontally, with four empty views placed over it at fixed
 * dp offsets. The view reports a fixed 1343dp height. The empty views have no background or
 * content, so only their size and position matter.
 */
package com.talrevo.korean.ui.customizeView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.talrevo.korean.R
import com.talrevo.korean.ui.view.CustomLayout

class CanYuView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CustomLayout(context, attrs, defStyleAttr) {
    val bg =
        ImageView(context).apply {
            Glide.with(this).load(R.mipmap.img_zhongcao_3).into(this)
            // Makes the ImageView's height follow the loaded image's aspect ratio at the fixed
            // 341dp width.
            adjustViewBounds = true
            addView(this, getDp(341), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    val xhsBt = View(context).apply {
        addView(this, getDp(204), getDp(44))
    }

    val bBt = View(context).apply {
        addView(this, getDp(204), getDp(44))
    }

    val dyBt = View(context).apply {
        addView(this, getDp(204), getDp(44))
    }
    val commit = View(context).apply {
        addView(this, getDp(208), getDp(52))
    }
    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        this.forEachAutoMeasure()
        // The height is set here, during child measuring; this class has no onMeasure override.
        setMeasuredDimension(widthMeasureSpec, getDp(1343))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layout(bg, horizontalCenterX(bg), 0)
        layout(xhsBt, horizontalCenterX(xhsBt), getDp(462))
        // Each top is the previous view's bottom plus a gap. xhsBt spans 462 to 506dp, bBt starts
        // at 754dp, dyBt at 1014dp, and commit at 1258dp, ending at 1310dp.
        layout(bBt, horizontalCenterX(bBt), xhsBt.bottom + getDp(248))
        layout(dyBt, horizontalCenterX(dyBt), bBt.bottom + getDp(216))
        layout(commit, horizontalCenterX(commit), dyBt.bottom + getDp(200))
    }

}
