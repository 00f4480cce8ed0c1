/*
 * Pairs a rainbowFarName result with its title, as plain data that is not Parcelable.
 */
package com.talrevo.korean.bean

data class RainbowBean(
    val rainbowFarName: String,
    val title: String
)
