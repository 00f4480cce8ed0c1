package com.talrevo.korean.bean

/**
 * One watched lesson: cover image, name, seconds watched and percent watched.
 */
data class HistoryBean(
    val img: String? = null,
    val name: String? = null,
    val viewTime: Long? = null,
    val percent: Int? = null
)
