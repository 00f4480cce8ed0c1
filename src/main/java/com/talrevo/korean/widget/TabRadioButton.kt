package com.talrevo.korean.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

/**
 * A bottom-bar tab of the main screen's RadioGroup; its look comes from the TabRadioButton styles.
 */
class TabRadioButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatRadioButton(context, attrs)
