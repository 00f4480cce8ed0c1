/*
 * Bundles a titled list of exam questions and carries it through an Android Parcel. The list is
 * written as its size followed by each question's own parcel form, and read back using that same
 * count.
 */
package com.talrevo.korean.bean

import android.os.Parcel
import android.os.Parcelable

data class FiftyToneExamListBean(
    val title: String,
    val list: List<FiftyToneExamBean>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        mutableListOf<FiftyToneExamBean>().apply {
            // The count written by writeToParcel sets how many questions are read, so a count of 0
            // yields an empty list.
            val length = parcel.readInt()
            repeat(length) {
                add(FiftyToneExamBean.createFromParcel(parcel))
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FiftyToneExamListBean> {
        override fun createFromParcel(parcel: Parcel): FiftyToneExamListBean {
            return FiftyToneExamListBean(parcel)
        }

        override fun newArray(size: Int): Array<FiftyToneExamListBean?> {
            return arrayOfNulls(size)
        }
    }
}
