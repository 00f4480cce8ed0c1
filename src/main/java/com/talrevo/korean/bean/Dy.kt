/*
 * An immutable pair of a non-null image string and a click URL.
 */
package com.talrevo.korean.bean

data class Dy(
    val clickUrl: String,
    val image: String
)
