/*
 * One answer option of a quiz question. Gson reads word from the JSON key "pseudonym" and
 * translation from "content", and isTrue marks the correct choice. The Parcelable code writes
 * word, translation, and isTrue as 1 or 0, and the parcel constructor reads them back in that same
 * order.
 */
package com.talrevo.korean.bdc

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TwordOption(
    @SerializedName(value = "pseudonym")
    val word: String,
    @SerializedName(value = "content")
    val translation:String,
    val isTrue: Boolean
) :Parcelable {
    /**
     * Declared in the body, so it is neither parcelled nor part of equals.
     */
    var selectedFlag: Int = 0

    /**
     * readString()!! throws if a null string was read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(word)
        parcel.writeString(translation)
        parcel.writeInt(if (isTrue) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TwordOption> {
        override fun createFromParcel(parcel: Parcel): TwordOption {
            return TwordOption(parcel)
        }

        override fun newArray(size: Int): Array<TwordOption?> {
            return arrayOfNulls(size)
        }
    }




}
