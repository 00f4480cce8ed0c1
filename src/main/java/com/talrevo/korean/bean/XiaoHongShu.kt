/*
 * Pairs an image string with a click URL string, both required.
 */
package com.talrevo.korean.bean

data class XiaoHongShu(
    val clickUrl: String,
    val image: String
)
