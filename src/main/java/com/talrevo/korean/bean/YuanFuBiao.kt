/*
 * Models the rows of a list shown through YuanFuAdapter, where each subclass fixes its itemType in
 * the superclass constructor: ITEM for YuanFuYinBean and TITLE for YuanFuTitle. Because the class
 * is sealed, a `when` over these two cases covers every row. YuanFuYinBean can pass through a
 * Parcel, and its Parcel constructor must read fields in exactly the order writeToParcel writes
 * them.
 */
package com.talrevo.korean.bean

import android.os.Parcel
import android.os.Parcelable
import com.talrevo.korean.ui.adpater.YuanFuAdapter

sealed class YuanFuBiao(var itemType: YuanFuAdapter.ItemType) {
    /**
     * rowProperties is the only nullable field, so it is the only one read back from a Parcel
     * without `!!`.
     */
    data class YuanFuYinBean(val animationData: String,
                             val audio: String,
                             val id: Int,
                             val memoryImg: String,
                             val memoryText: String,
                             val pronunciationSkills: String,
                             val rome: String,
                             val subType: String,
                             val syllables: String,
                             val type: Int,
                             val video: String,
                             val rowProperties: String? = ""
    ) :YuanFuBiao (YuanFuAdapter.ItemType.ITEM), Parcelable {

        /**
         * Reads in writeToParcel's order: two strings, an int, six strings, an int, then two
         * strings. Each `!!` throws if its slot holds null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString(),

        ) {
        }

        /**
         * Any reordering here must be mirrored in the Parcel constructor, or values come back
         * shifted into the wrong properties.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(animationData)
            parcel.writeString(audio)
            parcel.writeInt(id)
            parcel.writeString(memoryImg)
            parcel.writeString(memoryText)
            parcel.writeString(pronunciationSkills)
            parcel.writeString(rome)
            parcel.writeString(subType)
            parcel.writeString(syllables)
            parcel.writeInt(type)
            parcel.writeString(video)
            parcel.writeString(rowProperties)

        }

        /**
         * Zero means the flattened data carries no special objects such as file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The name CREATOR is what Android's Parcelable machinery looks up, and newArray returns
         * null-filled slots.
         */
        companion object CREATOR : Parcelable.Creator<YuanFuYinBean> {
            override fun createFromParcel(parcel: Parcel): YuanFuYinBean {
                return YuanFuYinBean(parcel)
            }

            override fun newArray(size: Int): Array<YuanFuYinBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A heading row whose title can be changed in place.
     */
    data class YuanFuTitle(var title: String) :YuanFuBiao(YuanFuAdapter.ItemType.TITLE)
}
