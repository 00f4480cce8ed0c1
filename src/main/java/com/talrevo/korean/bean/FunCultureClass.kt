/*
 * Immutable value holder pairing id and title with video strings, count and avatars.
 */
package com.talrevo.korean.bean

data class FunCultureClass(
    val avatar: List<String>,
    val id: Int,
    val playVolume: Int,
    val title: String,
    val videoImg: String,
    val videoUrl: String
)
