/*
 * Holds one exam paper row from a paged list; only btnFlag is mutable, and every other field is
 * fixed at construction.
 */
package com.talrevo.korean.bean

data class ListExamBean(
    val categoryType: String,
    val id: Int,
    val isPublished: Int,
    val latestCorrectCount: Int,
    val pageNum: Int,
    val pageSize: Int,
    val paperName: String,
    val questionCount: Int,
    val sortOrder: Int,

    /**
     * 是否做过题
     */
    val hasDone: Int,


    var btnFlag:Int
)
