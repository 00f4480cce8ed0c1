/*
 * Immutable value record: avatar list, title, image and link URLs, countdown timestamp as text,
 * play volume.
 */
package com.talrevo.korean.bean

data class TrainingCampBean(
    val avatar: List<String>,
    val copywritingToll: String,
    val countdownTimestamp: String,
    val imageUrl: String,
    val playVolume: Int,
    val title: String,
    val url: String
)
