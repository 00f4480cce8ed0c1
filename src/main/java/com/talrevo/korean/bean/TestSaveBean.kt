/*
 * Immutable test-result record with equality by value: correct and error counts, rate and score as
 * strings, time cost.
 */
package com.talrevo.korean.bean

data class TestSaveBean(
    val correctNumber: Int,
    val errorsNumber: Int,
    val rate: String,
    val rowProperties: String,
    val score: String,
    val timeCost: Int
)
