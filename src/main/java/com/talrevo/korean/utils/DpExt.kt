package com.talrevo.korean.utils

/** dp to pixels, the same as Int.dp. */
fun getDp(value: Int): Int = value.dp

@JvmName("toDp")
fun Int.getDp(): Int = dp

val Int.getDp: Int get() = dp
