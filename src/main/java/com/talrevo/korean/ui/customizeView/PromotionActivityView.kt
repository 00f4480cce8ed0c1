/*
 * Builds a promotion page in code. A fixed header holds a 46dp band, a back icon and a title.
 * Below it, a NestedScrollView holds one centred vertical column: a top view, two Glide-loaded
 * images 341dp wide and three section views, each spaced by a top margin. Measuring is handed to
 * forEachAutoMeasure. onLayout places the header using the status bar height and gives the scroll
 * view the space from just under the title to the bottom edge.
 */
package com.talrevo.korean.ui.customizeView

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.Glide
import com.talrevo.korean.R
import com.talrevo.korean.ui.view.CustomLayout

class PromotionActivityView : CustomLayout {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )

    val whiteView: View = View(context)
    val back: ImageView = ImageView(context)
    val title: TextView = TextView(context)
    val scroll: NestedScrollView = NestedScrollView(context)
    val layout: LinearLayout = LinearLayout(context)
    val zhongCaoTopView: ZhongCaoTopView = ZhongCaoTopView(context)
    val jiangLiView: ImageView = ImageView(context)
    val canYuView: CanYuView = CanYuView(context)
    val juliView: JuliView = JuliView(context)
    val miJiView: MiJiView = MiJiView(context)
    val guiZeView: ImageView = ImageView(context)

    init {
        setBackgroundColor(Color.parseColor("#CFFFD4"))
        with(whiteView) {
            setBackgroundColor(Color.parseColor("#CFFFD4"))
            // A plain View has no addView, so inside with(whiteView) this call resolves to this
            // layout's addView.
            addView(whiteView, MATCH_PARENT, getDp(46))
        }
        with(back) {
            setImageResource(R.mipmap.icon_nva_back)
            addView(back, getDp(20), getDp(20))
        }
        with(title) {
            text = "种草活动"
            textSize = 16f
            setTextColor(getColor(R.color.text_black))
            addView(title, WRAP_CONTENT, WRAP_CONTENT)
        }
        with(scroll) {
            // NestedScrollView has its own addView, so the receiver is spelled out. Without it,
            // the scroll view would be added to itself.
            this@PromotionActivityView.addView(scroll, MATCH_PARENT, MATCH_PARENT)
        }
        with(layout) {
            gravity = Gravity.CENTER_HORIZONTAL
            orientation = LinearLayout.VERTICAL
            scroll.addView(layout, WRAP_CONTENT)
        }
        with(zhongCaoTopView) {
            layout.addView(zhongCaoTopView, WRAP_CONTENT, WRAP_CONTENT)
        }
        with(jiangLiView) {
            Glide.with(jiangLiView).load(R.mipmap.img_zhongcao_2).into(jiangLiView)
            // With the width fixed at 341dp, adjustViewBounds lets the height follow the image's
            // aspect ratio.
            adjustViewBounds = true
            layout.addView(jiangLiView, LayoutParams(getDp(341), WRAP_CONTENT).apply {
                setMargins(0, getDp(35), 0, 0)
            })
        }
        with(canYuView) {
            layout.addView(
                canYuView,
                LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                    setMargins(0, getDp(31), 0, 0)
                })
        }
        with(juliView) {
            layout.addView(
                juliView,
                LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply { setMargins(0, getDp(29), 0, 0) })
        }
        with(miJiView) {
            layout.addView(
                miJiView,
                LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                    setMargins(0, getDp(26), 0, 0)
                })
        }
        with(guiZeView) {
            Glide.with(guiZeView).load(R.mipmap.img_zhongcao_6).into(guiZeView)
            adjustViewBounds = true
            layout.addView(guiZeView, LayoutParams(getDp(341), WRAP_CONTENT).apply {
                // Only this last section has a bottom margin, which leaves 30dp of space at the
                // end of the scroll.
                setMargins(0, getDp(30), 0, getDp(30))
            })
        }
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure(this)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The band sits at the very top. The back icon and title are pushed down by the status bar
        // height, so they sit below it.
        layout(whiteView, horizontalCenterX(this, whiteView), 0)
        layout(
            back,
            getDp(16),
            getDp(10) + getStatusBarHeight()
        )
        layout(
            title,
            horizontalCenterX(this, title),
            getDp(12) + getStatusBarHeight()
        )
        // Starting 12dp below the title keeps the header visible above the scrolling column.
        scroll.layout(l, title.bottom + getDp(12), r, b)
    }

}
