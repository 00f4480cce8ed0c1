/*
 * Inflates back_icon_layout directly into this RelativeLayout, so the widget's children come from
 * that resource rather than from code.
 */
package com.talrevo.korean.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.talrevo.korean.R

class BackIcon(private val mContext: Context, attrs: AttributeSet? = null) :
    RelativeLayout(mContext, attrs) {

    init {
        // Passing this as root attaches the inflated views as children right away.
        LayoutInflater.from(mContext).inflate(R.layout.back_icon_layout, this)
    }
}
