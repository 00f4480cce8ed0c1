/*
 * Draws the fixed 375 by 542dp header: a full-width picture at the top, with a large "Hi" greeting
 * and the user's name beside it. All three views are made in init, and only their text or image
 * changes later. userName starts empty, so callers must set its text.
 */
package com.talrevo.korean.ui.customizeView

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.talrevo.korean.R
import com.talrevo.korean.ui.view.CustomLayout

class ZhongCaoTopView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {

    val bg: ImageView
    val hi: TextView

    val userName: TextView

    init {
        bg = ImageView(context).apply {
            // Glide loads the picture asynchronously. With adjustViewBounds, the height follows
            // the image's aspect ratio at the 375dp width, and -2 means WRAP_CONTENT.
            Glide.with(this).load(R.mipmap.img_zhongcao_1).into(this)
            adjustViewBounds = true
            addView(this, getDp(375), -2)
        }

        hi = TextView(context).apply {
            text = "Hi"
            textSize = 24f
            typeface = resources.getFont(R.font.misans_heavy)
            setTextColor(getColor(R.color.text_black))
            addView(this, -2, -2)
        }

        userName = TextView(context).apply {
            text = ""
            textSize = 18f
            typeface = resources.getFont(R.font.misans_heavy)
            setTextColor(getColor(R.color.text_black))
            addView(this, -2, -2)
        }
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The size ignores both measure specs and the picture's loaded height.
        setMeasuredDimension(getDp(375), getDp(542))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layout(bg, horizontalCenterX(this, bg), 0)
        layout(hi, getDp(24), getDp(361))
        // The name sits 8dp to the right of the greeting and 5dp below its top, which suits its
        // smaller 18sp text beside the 24sp greeting.
        layout(userName, hi.right + getDp(8), hi.top + getDp(5))
    }


}
