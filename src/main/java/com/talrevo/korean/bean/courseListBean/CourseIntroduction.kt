/*
 * Immutable course introduction record; as a data class, its equality and copy cover all eight
 * fields.
 */
package com.talrevo.korean.bean.courseListBean

data class CourseIntroduction(
    val cover: String,
    val desc: String,
    val id: Int,
    val introduction: String,
    val introductionBut: String,
    val name: String,
    val status: Int,
    val videoIntroduce: String
)
