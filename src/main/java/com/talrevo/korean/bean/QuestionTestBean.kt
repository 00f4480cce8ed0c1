/*
 * Holds one test result (percentage beaten, rank, title, text and the red/yellow/blue/green
 * result) and makes it Parcelable. writeToParcel writes the five fields in constructor order, and
 * CREATOR reads them back in that same order.
 */
package com.talrevo.korean.bean

import android.os.Parcel
import android.os.Parcelable

data class QuestionTestBean(
    val exceedPercentage: String, //超越百分比
    val userRank: Int, //用户名次
    val title: String, //测试结果标题
    val copywriting: String, //文案
    val rainbowFarName: String //红黄蓝绿结果
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(exceedPercentage)
            writeInt(userRank)
            writeString(title)
            writeString(copywriting)
            writeString(rainbowFarName)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionTestBean> = object : Parcelable.Creator<QuestionTestBean> {
            // Reads must follow the write order exactly. The !! makes a null string in the parcel
            // throw instead of building a bean.
            override fun createFromParcel(source: Parcel): QuestionTestBean = QuestionTestBean(
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )

            override fun newArray(size: Int): Array<QuestionTestBean?> = arrayOfNulls(size)
        }
    }
}
