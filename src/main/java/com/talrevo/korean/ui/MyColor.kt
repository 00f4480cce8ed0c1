/*
 * Shared Compose color constants. Several names are aliases of others, so changing a base value
 * such as CY_MAIN, GRAY or rootBg also changes OptionSelect, CY_00000, CY_BG and similar aliases.
 */
package com.talrevo.korean.ui

import androidx.compose.ui.graphics.Color

val CY_MAIN = Color(0xFFFE6900)
val CY_MAIN_HOVER = Color(0xFFE55F00)
val PREVIOUSQUESTION = Color(0xFFFFE2CD)
val RED = Color(0xFFFF717B)
val GREEN = Color(0xFF50CC70)
val GREEN_HOVER = Color(0xFF48B865)
val GREEN_1 = Color(0xFF50DCA8)
val GREEN_1_HOVER = Color(0xFF48C698)
/**
 * GRAY and GRAY_HOVER are black at low alpha, so they tint whatever lies underneath rather than
 * paint a solid color.
 */
val GRAY = Color(0x08000000)
val GRAY_HOVER = Color(0x1A000000)

val rootBg = Color(0xFFF6F6F6)

val optionDefault = Color(0xFFFAFAFA)
val OptionSelect = CY_MAIN
val correctBackground = Color(0xFFE8FAF2)
val correctText = Color(0xFF10CB7D)
val wrongBackground = Color(0xFFFFF1F2)
val wrongText = Color(0xFFFF717B)
val defaultBackground = optionDefault
val defaultText = Color.Black

val CY_BG = rootBg
val CY_BLACK = Color(0xFF333333)
val CY_HINT_TEXT = Color(0xFF999999)
val CY_00000 = GRAY
val CY_hover = GRAY_HOVER
