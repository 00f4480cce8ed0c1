/*
 * Groups BranchTagName items under one main id, name and sort value.
 */
package com.talrevo.korean.bean

data class ChangYongCiListBean(
    val branchTagName: List<ChangYongCi.BranchTagName>,
    val mainId: Int,
    val mainTagName: String,
    val sort: Int
)
