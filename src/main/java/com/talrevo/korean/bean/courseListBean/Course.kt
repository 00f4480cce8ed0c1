/*
 * Immutable value holding one named, sortable course and its list of Item entries.
 */
package com.talrevo.korean.bean.courseListBean

data class Course(
    val id: Int,
    val items: List<Item>,
    val name: String,
    val sort: Int
)
