/*
 * Response envelope: a numeric code and msg string around the WData payload.
 */
package com.talrevo.korean.network.resp

data class WeChatShareEntity(
    val code: Int,
    val `data`: WData,
    val msg: String
)
