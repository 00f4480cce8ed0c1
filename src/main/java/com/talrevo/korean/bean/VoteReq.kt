package com.talrevo.korean.bean

/**
 * Paging of the weekly ranking; id picks the ranking.
 */
data class VoteReq(
    var pageNum: Int = 1,
    var pageSize: Int = 20,
    var id: Int = 0
)
