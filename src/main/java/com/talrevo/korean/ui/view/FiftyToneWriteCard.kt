/*
 * Builds a fixed 300dp square writing card: a background view, a character image and a DrawView
 * are stacked at the same origin, with a pill-shaped clear control in the bottom-left corner.
 * Children added later draw above earlier ones, so the DrawView is painted over the image and the
 * clear control over all three. Tapping the clear control calls drawView.clearCanvas(), which
 * links the control to the drawing surface.
 */
package com.talrevo.korean.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.talrevo.korean.R

class FiftyToneWriteCard @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr: Int=0):CustomLayout(context, attrs, defStyleAttr) {

    val view: View
    val imageView: ImageView
    val drawView: DrawView
    val clearImage: LinearLayout
    val icon: ImageView
    val clearStr: TextView

    init {
        //初始化view
        view = View(context).apply {
            background = getDrawable(R.drawable.fiftytone_main_card_bg)
            addView(this, getDp(300), getDp(300))
        }

        imageView = ImageView(context).apply {
            setImageResource(R.drawable.icon_learning_wenzige_big)
            addView(this, getDp(300), getDp(300))
        }

        drawView = DrawView(context).apply {
            addView(this, getDp(300), getDp(300))
        }

        clearImage = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            orientation = LinearLayout.HORIZONTAL
            background = getDrawable(R.drawable.color_1afe6900_round_20)
            setOnClickListener {
                drawView.clearCanvas()
            }
            // The qualified receiver is needed: inside this apply, a plain addView would resolve
            // to the LinearLayout and add it to itself.
            this@FiftyToneWriteCard.addView(this, getDp(77), getDp(40))
        }

        icon = ImageView(context).apply {
            setImageResource(R.drawable.icon_learning_clean)
            // The 14dp left margin indents the icon from the pill's left edge, and the label's 3dp
            // margin spaces it from the icon.
            val layoutParams = LayoutParams(getDp(21), getDp(20)).apply {
                setMargins(getDp(14), 0, 0, 0)
            }
            clearImage.addView(this, layoutParams)
        }

        clearStr = TextView(context).apply {
            text = "清除"
            setTextColor(getColor(R.color.c_FFFE6900))
            textSize = 12f
            val layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                setMargins(getDp(3), 0, 0, 0)
            }
            clearImage.addView(this, layoutParams)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Whatever the parent offers, the card reports 300dp by 300dp, matching the size given to
        // its three stacked children.
        setMeasuredDimension(getDp(300), getDp(300))
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure(this)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        view.layout(0,0)
        imageView.layout(0,0)
        drawView.layout(0,0)
        clearImage.layout(getDp(10), fromBottom(clearImage, getDp(10)), true)
    }
}
