package com.talrevo.korean.network.req

/**
 * Paging of a word list.
 */
data class JpwordListReq(
    var pageNum: Int = 1,
    var pageSize: Int = 10
)
