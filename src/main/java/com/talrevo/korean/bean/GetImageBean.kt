/*
 * Immutable pair of an enable flag and one images string.
 */
package com.talrevo.korean.bean

data class GetImageBean(
    val enable: Boolean,
    val images: String
)
