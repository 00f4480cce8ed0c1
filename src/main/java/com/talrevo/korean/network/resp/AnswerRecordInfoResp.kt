/*
 * Response model for one answer record: paper and count fields plus the per-question user records.
 */
package com.talrevo.korean.network.resp

data class AnswerRecordInfoResp(
    val id: Int,
    val paperId: Int,
    val correctCount: Int,
    val totalCount: Int,
    val submitTime: String,
    val createTime: String,
    val userRecordList: ArrayList<UserRecordBean>
) {
    /**
     * Adds question scores over records whose isCorrect is exactly true; a null score counts as 0,
     * e.g. scores 5 and null give 5.
     */
    fun getAllScore() =
        userRecordList.filter { it.isCorrect == true }.map { it.question.score ?: 0 }.sum()
}
