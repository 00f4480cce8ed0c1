package com.talrevo.korean.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.talrevo.korean.R

/**
 * A TextView whose compound drawables are drawn at drawableWidth x drawableHeight instead of their
 * own size. Either attribute left out keeps the drawable's own size on that axis.
 */
class DrawableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView)
        val drawableWidth = array.getDimensionPixelSize(R.styleable.DrawableTextView_drawableWidth, -1)
        val drawableHeight = array.getDimensionPixelSize(R.styleable.DrawableTextView_drawableHeight, -1)
        array.recycle()
        val drawables = compoundDrawablesRelative
        drawables.forEach {
            it?.setBounds(
                0, 0,
                if (drawableWidth >= 0) drawableWidth else it.intrinsicWidth,
                if (drawableHeight >= 0) drawableHeight else it.intrinsicHeight
            )
        }
        setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3])
    }
}
