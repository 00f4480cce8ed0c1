package com.talrevo.korean.bean

/**
 * Equality and hashCode compare all fields, so items differing only in progressMade are
 * unequal.
 */
data class WanLiuBean(
    val copywriting: String,
    val id: Int,
    val progressMade: Int,
    val type: Int,
    // The recommended video that the practice top bar's leave dialog shows
    val image: String? = null,
    val title: String? = null,
    val url: String? = null
)
