package com.talrevo.korean.bdc

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

//单词列表
@Parcelize
data class BookWorsListBean(
    val attribute: String? = "",

    @SerializedName(value = "baudio") val audio: String? = "",

    @SerializedName(value = "audio") val baudio: String,

    val bid: Int,

    @SerializedName(value = "bookId") val bookid: Int,

    @SerializedName(value = "wid") val id: Int,

    @SerializedName(value = "pronunciation") val pseudonym: String? = "",

    val romaji: String? = "",

    @SerializedName(value = "zh") val translate: String? = "",

    val sentences: String? = "",

    @SerializedName(value = "kr") val word: String,

    val wordtype: String? = "",

    val alreadyMemorized: Boolean,
    val options: MutableList<TwordOption>? = mutableListOf(),

    var beiCiciShu :Int =0,

    var errorTimes: Int =0,
    var glossary: Boolean=false
) : Parcelable
