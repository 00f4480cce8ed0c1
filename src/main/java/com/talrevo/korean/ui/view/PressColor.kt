/*
 * Pairs a normal Compose color with the color shown while pressed, one pair for each named style.
 */
package com.talrevo.korean.ui.view

import androidx.compose.ui.graphics.Color

import com.talrevo.korean.ui.CY_MAIN
import com.talrevo.korean.ui.CY_MAIN_HOVER
import com.talrevo.korean.ui.GRAY
import com.talrevo.korean.ui.GRAY_HOVER

enum class PressColor(val defaultColor:Color,val pressColor:Color) {
    DEFAULT(GRAY, GRAY_HOVER),
    ORANGE(CY_MAIN, CY_MAIN_HOVER),

}
