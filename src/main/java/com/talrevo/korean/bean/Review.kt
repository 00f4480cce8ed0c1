/*
 * One romanToneId paired with the score it received.
 */
package com.talrevo.korean.bean

data class Review(
    val romanToneId: Int,
    val score: Int
)
