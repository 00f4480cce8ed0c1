/*
 * Holds one promotion group with id, title, subtitle and untyped promotes entries.
 */
package com.talrevo.korean.bean

data class Promote(
    val id: Int,
    val promotes: List<Any>,
    val subtitle: String,
    val title: String
)
