/*
 * Pairs one Question148 with the user's stored answer and its correctness; index is the only
 * mutable field.
 */
package com.talrevo.korean.network.resp

import com.talrevo.korean.bean.Question148

data class UserRecordBean(
    val id: Int = 0,
    val recordId: Int = 0,
    val questionId: Int = 0,
    val userAnswer: String = "",
    val isCorrect: Boolean? = false,
    val question: Question148,
    var index: Int = 0
)
