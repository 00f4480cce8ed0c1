/*
 * Holds copywriting text with an id, a type, and start and end integers.
 */
package com.talrevo.korean.bean

data class CheckInnerBean(
    val copywriting: String,
    val end: Int,
    val id: Int,
    val start: Int,
    val type: Int
)
