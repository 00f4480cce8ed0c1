package com.talrevo.korean.bean

/**
 * One lesson of a class day. status: 1, 2 or 3; times are "yyyy-MM-dd HH:mm:ss".
 */
data class DayChapterBean(
    val name: String? = null,
    val status: Int? = null,
    val startTime: String? = null,
    val endTime: String? = null
) {
    /**
     * "HH:mm-HH:mm" from the time-of-day parts, e.g. "2024-05-01 19:00:00" and
     * "2024-05-01 20:30:00" give "19:00-20:30".
     */
    fun formatTimeRange(startTime: String, endTime: String): String =
        "${startTime.substringAfter(' ').take(5)}-${endTime.substringAfter(' ').take(5)}"
}
