/*
 * Shows a 220dp square card with a background, a picture, a looping Lottie animation centered on
 * it and a small eye icon in a corner. Tapping anywhere on the card calls showText(), which swaps
 * between the animation and a centered prompt label and then flips isShow. isShow and the child
 * visibilities must stay in step, or the toggle stops alternating correctly.
 */
package com.talrevo.korean.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.talrevo.korean.R

@SuppressLint("ViewConstructor")
class FiftyToneShowCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {

    init {
        // The lambda only runs on a click after construction, so the child views declared below
        // are initialized by the time it calls showText().
        setOnClickListener {
            showText()
        }
    }

    val view = View(context).apply {
        background = getDrawable(R.drawable.fiftytone_main_card_bg)
        addView(this, getDp(220), getDp(220))
    }

    val imageView = ImageView(context).apply {
        setImageResource(R.drawable.icon_learning_wenzige_small)
        addView(this, getDp(220), getDp(220))
    }

    val text = TextView(context).apply {
        text = "あ"
        textSize = 55f
        visibility = View.GONE
        setTextColor(getColor(R.color.black))
        addView(this, -2, -2)
    }

    val image = LottieAnimationView(context).apply {
        repeatCount = LottieDrawable.INFINITE
        addView(this, getDp(155), getDp(160))
    }

    private val showText = ImageView(context).apply {
        setImageResource(R.drawable.icon_learning_hidden)
        visibility = View.VISIBLE
        addView(this, getDp(20), getDp(20))
    }

    private val clickShow = TextView(context).apply {
        text = "点击显示"
        textSize = 14f
        visibility = View.GONE
        setTextColor(getColor(R.color.gray))
        addView(this, -2, -2)
    }

    /**
     * It starts false, which matches the initial state: animation visible, prompt hidden and the
     * hidden icon shown. Writing it from outside changes no view, so the next tap would take the
     * other branch.
     */
    var isShow: Boolean = false

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The size is fixed at 220dp square whatever the parent offers, which matches the card
        // background size.
        setMeasuredDimension(getDp(220), getDp(220))
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        view.layout(0, 0)
        imageView.layout(0, 0)
        text.layout(
            horizontalCenterX(text),
            verticalCenterTop(text)
        )
        image.layout(
            horizontalCenterX(image),
            verticalCenterTop(image)
        )
        // Positioned from the right edge
        showText.layout(
            getDp(12),
            getDp(12),
            true
        )
        clickShow.layout(
            horizontalCenterX(clickShow),
            verticalCenterTop(clickShow)
        )
    }

    /**
     * From isShow false, a tap sets the show icon, reveals the prompt and hides the animation,
     * then sets isShow to true. The next tap reverses each of these steps.
     */
    private fun showText() {
        if (isShow) {
            showText.setImageResource(R.drawable.icon_learning_hidden)
            clickShow.visibility = View.GONE
            image.visibility = View.VISIBLE
        } else {
            showText.setImageResource(R.drawable.icon_learning_show)
            clickShow.visibility = View.VISIBLE
            image.visibility = View.GONE
        }
        invalidate()
        isShow = !isShow
    }
}
