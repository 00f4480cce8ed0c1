/*
 * Request body whose properties all default, so it can be built empty and filled afterwards.
 */
package com.talrevo.korean.network.req

data class WXPathBody(
    var equipmentNo: String = "",
    var source: String = "",
    var cardId: Long = 0L
)
