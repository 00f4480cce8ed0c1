/*
 * Request body holding contact details, two image strings, a link and an integer type.
 */
package com.talrevo.korean.network.req

data class PromoteReviewSaveReq(
    val contactInformation: String,
    var imageAccount: String,
    var imageOne: String,
    val link: String,

    val type: Int
)
