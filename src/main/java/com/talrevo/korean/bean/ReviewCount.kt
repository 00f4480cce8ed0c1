package com.talrevo.korean.bean

/**
 * No bounds are checked here; guard a zero totalNum before computing progress.
 */
data class ReviewCount(
    val reviewed: Int,//已复习 number
    val totalNum: Int//总需要复习数 number
)
