/*
 * Holds a message, a numeric code and an untyped payload as one value.
 */
package com.talrevo.korean.ui.page

data class MsgBean(
    val msg: String,
    val code: Int,
    val data: Any
)
