/*
 * Immutable exercise record holding a topic, description, answer, option list and integer type.
 */
package com.talrevo.korean.bean

data class SiShiYinXueXiTi(
    val answer: String,
    val describe: String,
    val options: List<Option>,
    val romanToneId: Int,
    val topic: String,
    val type: Int
)
