/*
 * Shows an image with a close button as a dialog over a transparent window background.
 * AdvertisingDialogView gives itself a fixed 320dp width and a height covering the image and the
 * button. It places the button in the top-right corner on tablets and below the image elsewhere.
 * Tapping the button dismisses the dialog.
 */
package com.talrevo.korean.ui.customizeView

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.blankj.utilcode.util.DeviceUtils
import com.talrevo.korean.R
import com.talrevo.korean.ui.dialog.MyBaseDialog
import com.talrevo.korean.ui.view.CustomLayout

/**
 * 展示广告浮层
 */
@SuppressLint("ViewConstructor")
class AdvertisingDialog(context: Context) : MyBaseDialog(context) {
    val view = AdvertisingDialogView(context)

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the window's own background transparent so only the content view shows.
        this.window!!.decorView.setBackgroundColor(
            ResourcesCompat.getColor(context.resources, R.color.transparent, context.resources.newTheme())
        )
        setContentView(view)
        //退出按钮
        view.quit.setOnClickListener {
            dismiss()
        }
    }

    class AdvertisingDialogView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : CustomLayout(context, attributeSet, defStyleAttr) {
        val imageView = ImageView(context)
        /**
         * Starts as GONE; quit is public, so whoever uses the view decides when it appears.
         */
        val quit = ImageView(context).also {
            it.visibility = GONE
            it.setImageResource(R.drawable.close)
        }

        init {
            addView(imageView, getDp(320), ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(quit, getDp(37), getDp(37))
        }

        override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            forEachAutoMeasure(this)
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // After super measures the children, the size is overridden. The width is fixed at
            // 320dp, and the height is the image plus the button plus a 20dp gap, so a 400px image
            // with a 37dp button gives 400px + 57dp.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            //定好宽高
            setMeasuredDimension(
                getDp(320), imageView.measuredHeight + quit.measuredHeight + getDp(20)
            )

        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            layout(imageView, horizontalCenterX(imageView), 0)
            if (DeviceUtils.isTablet()) {
                // On tablets the button sits 16dp from the top, with its right side ending 16dp in
                // from r.
                quit.layout(
                    r - quit.measuredWidth - getDp(16), getDp(16),
                    r - quit.measuredWidth - getDp(16) + quit.measuredWidth,
                    getDp(16) + quit.measuredHeight
                )
            } else {
                // Otherwise it goes below the image, with the same 20dp gap counted in onMeasure.
                layout(quit, horizontalCenterX(quit), imageView.bottom + getDp(20))
            }
        }
    }

}
