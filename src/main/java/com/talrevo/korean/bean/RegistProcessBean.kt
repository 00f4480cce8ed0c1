/*
 * Carries a list of RegistProcessListBean steps plus three strings, and makes the whole thing
 * Parcelable. The list is written as a count followed by each item's own writeToParcel output,
 * then the strings. createFromParcel reads the count, rebuilds that many items through
 * RegistProcessListBean.CREATOR, then reads the strings.
 */
package com.talrevo.korean.bean

import android.os.Parcel
import android.os.Parcelable

data class RegistProcessBean(
    val registProcessLists: ArrayList<RegistProcessListBean>,
    val statuTostive: String,
    val title: String,
    val level: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // The size prefix tells the reader how many items to parse; without it, the end of the
            // list in the parcel could not be found.
            writeInt(registProcessLists.size)
            registProcessLists.forEach {
                it.writeToParcel(this, flags)
            }

            writeString(statuTostive)
            writeString(title)
            writeString(level)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegistProcessBean> = object : Parcelable.Creator<RegistProcessBean> {
            override fun createFromParcel(source: Parcel): RegistProcessBean =
                RegistProcessBean(
                    ArrayList<RegistProcessListBean>()
                        .apply {
                            // A count of 2 means two items are read, each taking one string and
                            // two ints, before statuTostive is read.
                            val size = source.readInt()
                            repeat(size) {
                                add(RegistProcessListBean.CREATOR.createFromParcel(source))
                            }
                        },
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
                )

            override fun newArray(size: Int): Array<RegistProcessBean?> = arrayOfNulls(size)
        }
    }
}
