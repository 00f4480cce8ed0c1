/*
 * Gson fills name from the JSON key chapterName and every other property by its own name.
 */
package com.talrevo.korean.bean

import com.google.gson.annotations.SerializedName

data class Children(
    val id: Int,
    @SerializedName("chapterName")
    val name: String,
    val pathid: Int,
    val sentenceTotal: Int,
    val title: String,
    val type: Int,
    val userTotal: Int
)
