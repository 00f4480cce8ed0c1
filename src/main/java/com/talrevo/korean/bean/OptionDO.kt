/*
 * Lets a quiz option travel in a Parcel, so writeToParcel and createFromParcel must keep the same
 * field order.
 */
package com.talrevo.korean.bean

import android.os.Parcel
import android.os.Parcelable

data class OptionDO(
    val id: Int, val isTrue: String, val item: String, val questionId: Int
) : Parcelable {
    /**
     * Returning 0 means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes id, isTrue, item, then questionId; Creator reads them back in exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(isTrue)
        out.writeString(item)
        out.writeInt(questionId)
    }

    class Creator : Parcelable.Creator<OptionDO> {
        override fun createFromParcel(parcel: Parcel): OptionDO {
            // The !! throws if either string comes back null from the parcel.
            return OptionDO(parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<OptionDO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * 序列化
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OptionDO> = Creator()
    }
}
