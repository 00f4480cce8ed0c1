/*
 * Holds one word search result, made of twelve strings and one integer id, and parcels it by hand.
 * writeToParcel writes the fields in declaration order, and the private constructor reads them
 * back in that same order, so both must change together.
 */
package com.talrevo.korean.bean

import android.os.Parcel
import android.os.Parcelable

data class SearchWordBean(
    val accentNum: String,
    val audioUrl: String,
    val definition: String,
    val firstDefinition: String,
    val headword: String,
    val hiragana: String,
    val id: Int,
    val kana: String,
    val katakana: String,
    val pos: String,
    val roman: String,
    val type: String,
    val word: String) : Parcelable {

    /**
     * Every string is read with a non-null assertion, so a null read where a String is expected
     * throws instead of producing a bean.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accentNum)
        parcel.writeString(audioUrl)
        parcel.writeString(definition)
        parcel.writeString(firstDefinition)
        parcel.writeString(headword)
        parcel.writeString(hiragana)
        // id is the only int. It sits between hiragana and kana, and the constructor's seventh
        // read must match this position.
        parcel.writeInt(id)
        parcel.writeString(kana)
        parcel.writeString(katakana)
        parcel.writeString(pos)
        parcel.writeString(roman)
        parcel.writeString(type)
        parcel.writeString(word)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Exposed through CREATOR so the platform can rebuild beans and allocate arrays of nullable
     * slots.
     */
    class Creator : Parcelable.Creator<SearchWordBean> {
        override fun createFromParcel(parcel: Parcel): SearchWordBean {
            return SearchWordBean(parcel)
        }

        override fun newArray(size: Int): Array<SearchWordBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchWordBean> = Creator()
    }
}
