/*
 * Groups a list of Review scores under one String id.
 */
package com.talrevo.korean.bean

data class ReviewAnswerBean(
    val id: String,
    val review: List<Review>
)
