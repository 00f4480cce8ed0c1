/*
 * Mutable answer record: answer text, integer correctness flag, and question id.
 */
package com.talrevo.korean.bean

data class AnswerBean (
    var answer: String,
    var isTrue: Int,
    var questionId: Int,
)
