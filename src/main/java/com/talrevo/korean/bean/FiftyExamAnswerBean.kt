/*
 * Holds one exam submission: its answer time plus choice, input and listen answer lists.
 */
package com.talrevo.korean.bean

data class FiftyExamAnswerBean(
    var answerTime: Long = 0L,   // 答题时间
    val choice: ArrayList<AnswerBean> = arrayListOf(),
    val input: ArrayList<AnswerBean> = arrayListOf(),
    val listen: ArrayList<AnswerBean> = arrayListOf()
)
