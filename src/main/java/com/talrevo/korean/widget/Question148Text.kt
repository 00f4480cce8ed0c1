/*
 * Holds a question stem, its answers, user answers and optional explanation.
 */
package com.talrevo.korean.widget

data class Question148Text(
    val stem: String,
    val answers: List<String>,
    val userAnswers: List<String> = emptyList(),
    val explanation: String? = null
)
