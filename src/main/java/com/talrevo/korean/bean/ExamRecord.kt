/*
 * An immutable record linking a user and a paper to correct and total counts.
 */
package com.talrevo.korean.bean

data class ExamRecord(
    val id: Int,
    val userId: Int,
    val paperId: Int,
    val correctCount: Int,
    val totalCount: Int,
    val submitTime: String
)
