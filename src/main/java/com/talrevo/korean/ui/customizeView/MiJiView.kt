/*
 * Shows a title image above a rounded RecyclerView. The list gets an adapter and layout manager
 * only in edit mode, for layout previews; at run time they have to be set on recycler from
 * outside. The height is the title's measured height plus the list's.
 */
package com.talrevo.korean.ui.customizeView

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrevo.korean.R
import com.talrevo.korean.ui.adpater.ZhongCaoAdapter
import com.talrevo.korean.ui.view.CustomLayout

class MiJiView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {
    val recycler: RecyclerView

    init {
        recycler = RecyclerView(context).apply {
            if (isInEditMode) {
                adapter = ZhongCaoAdapter()
                layoutManager = LinearLayoutManager(context)
            }
            setBackgroundResource(R.drawable.zhongcao_bg_round_16)
            setPadding(0, 0, 0, 20.dp)
        }
        addView(recycler, CustomLayout.LayoutParams(335.dp, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    val title = ImageView(context).apply {
        setImageResource(R.mipmap.img_zhongcao_title2)
    }

    init {
        addView(title, 258.dp, 58.dp)
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The list starts at 52dp while the title is 58dp tall, so the two overlap by 6dp and this
        // sum leaves 6dp below the list. The title draws over the overlap because it was added
        // after recycler.
        setMeasuredDimension(widthMeasureSpec, title.measuredHeight + recycler.measuredHeight)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        title.layout(17.dp, 0)
        recycler.layout(title.left + 6.dp, 52.dp)
    }
}
