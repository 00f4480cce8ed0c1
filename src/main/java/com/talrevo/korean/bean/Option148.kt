/*
 * Quiz option tied to its question id, with selection and correctness flags that start false.
 */
package com.talrevo.korean.bean

data class Option148(
    val id: Int,
    val questionId: Int,
    val optionKey: String,
    val optionValue: String,
    var isSelect: Boolean = false,
    var isCorrect: Boolean = false
)
