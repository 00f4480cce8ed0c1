/*
 * Carries a listening card's avatars, background image, description and counts, and implements
 * Parcelable by hand so the object can travel through Android Parcels. The writer and the Creator
 * must agree exactly on field order and types.
 */
package com.talrevo.korean.bean

import android.os.Parcel
import android.os.Parcelable

data class ListenCarFullBean(
    val avatar: List<String>,
    val backImage: String? = "",
    val desc: String,
    val id: Int,
    val type: Int,
    val name: String,
    val studentsNum: Int,
    val userTotal: Int,
    val total: Int

) : Parcelable {

    /**
     * Writes fields in constructor order. createFromParcel reads them back in the same sequence,
     * so reordering either side silently shifts values into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(avatar)
        parcel.writeString(backImage)
        parcel.writeString(desc)
        parcel.writeInt(id)
        parcel.writeInt(type)
        parcel.writeString(name)
        parcel.writeInt(studentsNum)
        parcel.writeInt(userTotal)
        parcel.writeInt(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ListenCarFullBean> {
        /**
         * backImage may come back null, but a null avatar list, desc or name makes the !! throw
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): ListenCarFullBean {
            return ListenCarFullBean(
                parcel.createStringArrayList()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ListenCarFullBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable machinery looks
         * up by that exact name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ListenCarFullBean> = Creator()
    }
}
