/*
 * Stacks a scrolling content column above a bottom bar that stays fixed, with a hidden animated
 * image floating just above the bar. The scroll view and the bar are siblings in this layout, so
 * only the content inside scroll moves. onLayout places the bar first and derives the scroll
 * view's bottom and the image's top from the bar's top. Touches that reach this view go to a
 * gesture detector, which asks ancestors to stop intercepting after a long enough vertical fling.
 */
package com.talrevo.korean.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.talrevo.korean.R
import com.talrevo.korean.ui.customizeView.MyScrollerView

@SuppressLint("ViewConstructor")
class SiShiYinMainViewPagerItem(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {
    private val linearLayout: LinearLayout
    val fiftyToneStudyMainView: SiShiYinStudyMainContentView
    val fiftyToneBottomBar: SiShiYinBottomBar
    val scroll: MyScrollerView
    val image: ImageView
    private val gestureDetector: GestureDetector

    init {
        layoutParams = LayoutParams(MATCH_PARENT, MATCH_PARENT)
        setBackgroundColor(getColor(R.color.white))
        image = ImageView(context)
        // Starts GONE even though Glide loads into it at once; callers change its visibility to
        // show it.
        image.background = getDrawable(R.drawable.bg_transparent)
        image.visibility = View.GONE
        Glide.with(context).load(R.drawable.voice_gif).into(image)
        image.setPadding(5.dp, 5.dp, 5.dp, 5.dp)
        addView(image, 84.dp, 36.dp)
        gestureDetector = GestureDetector(context,
        object : GestureDetector.SimpleOnGestureListener() {
            // Returning true for the down event makes the detector report the gesture as handled,
            // so onTouchEvent keeps receiving the later events and onFling can fire.
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
            ): Boolean {
                // A vertical fling of more than 200px keeps the parent from intercepting
                if (e1!!.rawY - e2.rawY > 200) {
                    this@SiShiYinMainViewPagerItem.requestDisallowInterceptTouchEvent(true)
                    return false
                } else if (e2.rawY - e1.rawY > 200) {
                    this@SiShiYinMainViewPagerItem.requestDisallowInterceptTouchEvent(true)
                    return false
                }
                return super.onFling(e1, e2, velocityX, velocityY)
            }
        })

        scroll = MyScrollerView(context)
        scroll.focusable = View.FOCUSABLE
        scroll.isFocusableInTouchMode = true
        addView(scroll, MATCH_PARENT, MATCH_PARENT)
        linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.VERTICAL


        scroll.addView(linearLayout, MATCH_PARENT, WRAP_CONTENT)

        fiftyToneStudyMainView = SiShiYinStudyMainContentView(context)
        linearLayout.addView(fiftyToneStudyMainView, MATCH_PARENT, WRAP_CONTENT)
        fiftyToneBottomBar = SiShiYinBottomBar(context)
        // Added to this layout rather than to linearLayout, so it stays in place while the scroll
        // content moves.
        addView(fiftyToneBottomBar, WRAP_CONTENT, WRAP_CONTENT)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val width = measuredWidth
        println(width)
        // Reached only for events that no child consumed; the detector's result decides whether
        // this view keeps the gesture.
        return gestureDetector.onTouchEvent(event)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The width is forced to 375.dp only in the layout editor; at runtime the measurement from
        // super stands.
        if (isInEditMode) {
            setMeasuredDimension(375.dp, measuredHeight)
        }
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure(this)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The bar is placed first because both scroll and image derive their bounds from its top.
        layout(fiftyToneBottomBar, 0, fromBottom(fiftyToneBottomBar, 0.dp))
        // Absolute bounds make scroll end exactly at the bar's top, so no content sits beneath the
        // bar.
        scroll.layout(0, 0, measuredWidth, fiftyToneBottomBar.top)
        // The image's bottom lands 30.dp above the bar, so with its 36.dp height its top is
        // bar.top minus 66.dp.
        layout(image,
                horizontalCenterX(image),
                fiftyToneBottomBar.top - image.measuredHeight - 30.dp)
    }
}
