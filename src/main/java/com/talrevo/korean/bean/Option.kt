/*
 * Pairs an answer option's name with whether it is the right one.
 */
package com.talrevo.korean.bean

data class Option (
    val isRight: Boolean,
    val name: String
)
