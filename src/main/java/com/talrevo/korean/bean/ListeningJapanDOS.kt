/*
 * One listening course entry deserialized by Gson; the JSON keys "list" and "courseName" map onto
 * children and name, and the other fields use their own names.
 */
package com.talrevo.korean.bean

import com.google.gson.annotations.SerializedName

data class ListeningJapanDOS(
    @SerializedName("list")
    val children: List<Children>,
    val id: Int,
    @SerializedName("courseName")
    val name: String,
    val pathid: Int,
    val sentenceTotal: Int,
    val title: String,
    val type: Int,
    val userTotal: Int
)
