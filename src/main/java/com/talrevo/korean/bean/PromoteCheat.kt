/*
 * Like Promote, but its promotes list nests typed Promote objects.
 */
package com.talrevo.korean.bean

data class PromoteCheat(
    val id: Int,
    val promotes: List<Promote>,
    val subtitle: String,
    val title: String
)
