/*
 * Maps the JSON key data onto datas, which defaults to an empty list.
 */
package com.talrevo.korean.bean

import com.google.gson.annotations.SerializedName

data class RespData(@SerializedName("data")
                    val datas: ArrayList<HistoryBean>? = ArrayList()
)
