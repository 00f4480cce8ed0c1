package com.talrevo.korean.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * selFlag is mutable and defaults to 0 when omitted.
 */
data class RegistProcessListBean(val txt: String, var selFlag: Int = 0, val image: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order txt, selFlag, image must match createFromParcel. Both ints are read by position, so
     * swapping them loses no data but mixes them up.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(txt)
            writeInt(selFlag)
            writeInt(image)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegistProcessListBean> = object : Parcelable.Creator<RegistProcessListBean> {
            override fun createFromParcel(source: Parcel): RegistProcessListBean = RegistProcessListBean(
                source.readString()!!,
                source.readInt(),
                source.readInt()
            )

            override fun newArray(size: Int): Array<RegistProcessListBean?> = arrayOfNulls(size)
        }
    }
}
