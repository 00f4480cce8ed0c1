/*
 * Pairs a branch tag id with the dictionary ids it applies to.
 */
package com.talrevo.korean.bean

data class TagUpdateBean(
    val dictionaryIds: MutableList<Int>,
    val tagBranchId: String,
)
