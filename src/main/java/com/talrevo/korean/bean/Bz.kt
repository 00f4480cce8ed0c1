/*
 * Holds an image value and the URL linked to clicking it.
 */
package com.talrevo.korean.bean

data class Bz(
    val clickUrl: String,
    val image: String
)
