/*
 * One ranking entry with user, score and answerTime; num defaults to 0.
 */
package com.talrevo.korean.bean

data class RankingBean(
    val answerTime: Long,
    val avatar: String,
    val num: Int=0,
    val score: Int,
    val userId: Int,
    val username: String
)
