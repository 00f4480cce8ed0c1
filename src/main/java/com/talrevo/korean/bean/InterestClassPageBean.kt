/*
 * Groups a named list of Item records into one immutable value with no defaults.
 */
package com.talrevo.korean.bean

data class InterestClassPageBean(
    val items: List<Item>,
    val name: String
)
