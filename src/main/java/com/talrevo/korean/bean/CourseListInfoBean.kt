/*
 * Immutable holder for one list entry's ids, title, order, status, video image, URL and views,
 * which is kept as text.
 */
package com.talrevo.korean.bean

data class CourseListInfoBean(
    val id: Int,
    val introductionId: String,
    val introductionName: String,
    val sort: Int,
    val status: Int,
    val title: String,
    val videoImage: String,
    val videoUrl: String,
    val views: String
)
