/*
 * Builds a fixed-size card in code: a title image, three tab labels, a 335×600dp bordered panel
 * that wraps a NestedScrollView around a vertical LinearLayout, and a small hint label. Tapping a
 * tab calls select, which posts the tab index to currentIndex and paints all three tabs as
 * unselected; the click handler then restyles the tapped tab as selected. Measuring goes through
 * CustomLayout with forEachAutoMeasure. onLayout places every child at fixed dp offsets chained
 * from titleImg, so changing one offset moves the children placed after it.
 */
package com.talrevo.korean.ui.customizeView

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.talrevo.korean.R
import com.talrevo.korean.ui.view.CustomLayout

class JuliView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {
    val titleImg: ImageView
    /**
     * Index of the selected tab, 0, 1 or 2 from the click handlers. It starts at 0 because xhs is
     * drawn as selected at construction. It is updated with postValue, so observers see the change
     * on a later main-thread pass.
     */
    val currentIndex = MutableLiveData(0)
    val xhs: TextView
    val bz: TextView
    val dy: TextView
    val sL: LinearLayout
    val scroll: NestedScrollView
    val bg: LinearLayout
    val tt: TextView

    init {
        titleImg = ImageView(context).apply {
            Glide.with(this).load(R.mipmap.img_zhongcao_4).into(this)
            adjustViewBounds = true
        }
        addView(titleImg, 271.dp, 67.dp)

        xhs = TextView(context).apply {
            text = "小红书"
            textSize = 18f
            setTextColor(getColor(R.color.white))
            typeface = resources.getFont(R.font.misans_heavy)
            setBackgroundResource(R.drawable.zhongcao_bg_green)
            gravity = Gravity.CENTER_HORIZONTAL
            // select must run first, because it resets all three tabs and the two lines after it
            // mark this one. In the other order every tab would end up unselected.
            setOnClickListener {
                select(0)
                setBackgroundResource(R.drawable.zhongcao_bg_green)
                setTextColor(getColor(R.color.white))
            }
            setPadding(0, 7.dp, 0, 5.dp)
        }
        addView(xhs, CustomLayout.LayoutParams(84.dp, ViewGroup.LayoutParams.WRAP_CONTENT))

        bz = TextView(context).apply {
            text = "B站"
            textSize = 18f
            setTextColor(getColor(R.color.text_black))
            typeface = resources.getFont(R.font.misans_heavy)
            setBackgroundResource(R.drawable.zhongcao_bg_qian_green)
            gravity = Gravity.CENTER_HORIZONTAL
            setOnClickListener {
                select(1)
                setBackgroundResource(R.drawable.zhongcao_bg_green)
                setTextColor(getColor(R.color.white))
            }
            setPadding(0, 7.dp, 0, 5.dp)
        }
        addView(bz, CustomLayout.LayoutParams(84.dp, ViewGroup.LayoutParams.WRAP_CONTENT))

        dy = TextView(context).apply {
            text = "抖音"
            textSize = 18f
            setTextColor(getColor(R.color.text_black))
            typeface = resources.getFont(R.font.misans_heavy)
            setBackgroundResource(R.drawable.zhongcao_bg_qian_green)
            gravity = Gravity.CENTER_HORIZONTAL
            setOnClickListener {
                select(2)
                setBackgroundResource(R.drawable.zhongcao_bg_green)
                setTextColor(getColor(R.color.white))
            }
            setPadding(0, 7.dp, 0, 5.dp)
        }
        addView(dy, CustomLayout.LayoutParams(84.dp, ViewGroup.LayoutParams.WRAP_CONTENT))

        sL = LinearLayout(context).apply {
            setBackgroundResource(R.drawable.bg_line)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
        }
        // The panel height is fixed at 600dp, so the view's measured height does not depend on how
        // much bg holds. Taller content scrolls inside the panel.
        addView(sL, CustomLayout.LayoutParams(335.dp, 600.dp))

        // The scroll view lives inside sL, not directly in this layout
        scroll = NestedScrollView(context).apply {
            setBackgroundResource(R.drawable.bg_line_2)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
        }
        sL.addView(
            scroll,
            CustomLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )

        bg = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }
        // bg starts empty and wraps its content height, so the scroll view only scrolls once the
        // column is taller than the panel's inner area.
        scroll.addView(bg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        tt = TextView(context).apply {
            text = "滑动查看更多"
            textSize = 12f
            setTextColor(getColor(R.color.white))
            typeface = resources.getFont(R.font.misans_heavy)
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.bg_zhogncao_r)
        }
        addView(tt, 105.dp, 28.dp)
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 127dp is the panel's top offset from onLayout: a 67dp title plus a 60dp gap. The
        // measured height therefore ends at the panel's bottom edge.
        setMeasuredDimension(widthMeasureSpec, 127.dp + sL.measuredHeight)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        titleImg.layout(17.dp, 0.dp)

        sL.layout(23.dp, titleImg.bottom + 60.dp)

        // The tabs sit 26dp below the title, 84dp wide and 8dp apart. With titleImg at 17dp, xhs
        // starts at 57dp, bz at 149dp and dy at 241dp.
        xhs.layout(titleImg.left + 40.dp, titleImg.bottom + 26.dp)
        bz.layout(xhs.right + 8.dp, xhs.top)
        dy.layout(bz.right + 8.dp, xhs.top)

        // 636dp is 509dp below the panel's 127dp top, so the hint lands in the lower part of the
        // 600dp panel. It draws over the panel because tt was added last.
        tt.layout(sL.left, 509.dp + 127.dp)
    }

    fun select(index: Int) {
        currentIndex.postValue(index)
        xhs.setBackgroundResource(R.drawable.zhongcao_bg_qian_green)
        bz.setBackgroundResource(R.drawable.zhongcao_bg_qian_green)
        dy.setBackgroundResource(R.drawable.zhongcao_bg_qian_green)
        xhs.setTextColor(getColor(R.color.text_black))
        bz.setTextColor(getColor(R.color.text_black))
        dy.setTextColor(getColor(R.color.text_black))
    }
}
