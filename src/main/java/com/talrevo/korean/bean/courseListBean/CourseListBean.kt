/*
 * Top-level holder that pairs the course introductions with the list of Course groups.
 */
package com.talrevo.korean.bean.courseListBean

data class CourseListBean(
    val courseIntroduction: List<CourseIntroduction>,
    val courseList: List<Course>
)
