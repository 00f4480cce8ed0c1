/*
 * Holds a review page's question type list together with its review counts.
 */
package com.talrevo.korean.bean

data class ReviewPageBean(
    val questionTypeList: List<QuestionType>,
    val reviewCount: ReviewCount
)
