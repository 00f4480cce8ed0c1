/*
 * Book category; Gson reads JSON dictValue into id and dictLabel into name, and selFlag defaults
 * to 0.
 */
package com.talrevo.korean.bean

import com.google.gson.annotations.SerializedName

data class BookTypeBean(
        @SerializedName("dictValue")
        val id:Int,
        @SerializedName("dictLabel")
        val name:String,
        var selFlag: Int = 0
)
