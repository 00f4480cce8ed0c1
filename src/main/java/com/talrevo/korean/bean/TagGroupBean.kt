/*
 * Groups a main tag's id, name and sort key with its branch tags.
 */
package com.talrevo.korean.bean

data class TagGroupBean(
    val branchTagName: List<FenLeiCi.BranchTagName>,
    val mainId: Int,
    val mainTagName: String,
    val sort: Int
)
