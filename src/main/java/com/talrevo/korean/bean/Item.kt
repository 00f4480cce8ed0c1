/*
 * Holds one immutable record; every field is required, since none has a default.
 */
package com.talrevo.korean.bean

data class Item(
    val courseTypeId: Int,
    val courseTypeName: String,
    val id: Int,
    val status: Int,
    val tag: String,
    val title: String,
    val videoImageUrl: String,
    val videoUrl: String,
    val views: Int
)
