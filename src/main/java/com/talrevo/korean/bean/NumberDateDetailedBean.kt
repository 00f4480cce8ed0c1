/*
 * Holds one word entry: its text, audio file, image, tag branch fields and a changeable tag value.
 */
package com.talrevo.korean.bean

data class NumberDateDetailedBean(
    val audioFile: String,
    val id: Int,
    val japanese: String,
    val romanTone: String,
    val tagBranchId: String,
    val tagBranchName: String,
    val word: String,
    val img: String,
    var tag: Int
)
