package com.talrevo.korean.network.req

/**
 * Paging of the follow-read recordings of one daily phrase (dailyId).
 */
data class GenDuJiReq(
    var pageNum: Int = 1,
    var pageSize: Int = 5,
    var dailyId: Int = 0
)
