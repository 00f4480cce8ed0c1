/*
 * Holds three required, immutable strings, musicUrl among them, with no defaults.
 */
package com.talrevo.korean.bean

data class LieJuBean(
    val juzi: String,
    val fy: String,
    val musicUrl: String
)
