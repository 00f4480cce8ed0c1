/*
 * Immutable pair of a question id and the user's answer text.
 */
package com.talrevo.korean.bean

data class AnswerAdmissionTest (
    val questionId : Int,
    val userAnswer : String,
)
