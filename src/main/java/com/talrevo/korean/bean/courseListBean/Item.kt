/*
 * Immutable entry for one video inside a Course, with its type, title, media URLs and view count.
 */
package com.talrevo.korean.bean.courseListBean

data class Item(
    val courseTypeId: Int,
    val courseTypeName: String,
    val id: Int,
    val sort: Int,
    val status: Int,
    val tag: String,
    val title: String,
    val videoImageUrl: String,
    val videoUrl: String,
    val views: Int
)
