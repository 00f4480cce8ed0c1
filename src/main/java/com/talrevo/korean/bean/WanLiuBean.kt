package com.talrevo.korean.bean

/**
 * Equality and hashCode compare all four fields, so items differing only in progressMade are
 * unequal.
 */
data class WanLiuBean(
    val copywriting: String,
    val id: Int,
    val progressMade: Int,
    val type: Int
)
