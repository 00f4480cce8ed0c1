/*
 * Word book metadata read by Gson, where count, images and name come from the JSON keys wordCount,
 * imgName and lexicon.
 */
package com.talrevo.korean.bean

import com.google.gson.annotations.SerializedName

data class WordBookInfo(
    @SerializedName("wordCount")
    val count: Int,
    val description: String,
    val id: Int,
    @SerializedName("imgName")
    val images: String,
    @SerializedName("lexicon")
    val name: String,
    val type: Int
)
