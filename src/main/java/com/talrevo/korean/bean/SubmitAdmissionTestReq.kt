/*
 * Immutable payload pairing a list of answers with a paper type and record id.
 */
package com.talrevo.korean.bean

data class SubmitAdmissionTestReq(
    val answers: List<AnswerAdmissionTest>,
    val paperType: Int,
    val recordId: Int
)
