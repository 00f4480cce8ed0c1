/*
 * Holds one word entry, with its translation, example sentence, audio values and romanization, and
 * can be passed between Android components as a Parcelable. writeToParcel and createFromParcel
 * must keep the same field order.
 */
package com.talrevo.korean.bean

import android.os.Parcel
import android.os.Parcelable

data class BookWorsListCCBean(
    val audio: String,
    val cn: String,
    val example: String,
    val exampleAudio: String,
    val id: Int,
    val partOfSpeech: String,
    val roman: String,
    val word: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in constructor order, with id written as an Int in fifth place.
     * createFromParcel reads them back in exactly this order, so reordering either side mixes up
     * the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(audio)
        parcel.writeString(cn)
        parcel.writeString(example)
        parcel.writeString(exampleAudio)
        parcel.writeInt(id)
        parcel.writeString(partOfSpeech)
        parcel.writeString(roman)
        parcel.writeString(word)
    }

    companion object CREATOR : Parcelable.Creator<BookWorsListCCBean> {
        override fun createFromParcel(parcel: Parcel): BookWorsListCCBean {
            // Each readString is asserted non-null with !!, so a parcel holding a null string
            // throws here.
            return BookWorsListCCBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BookWorsListCCBean?> {
            return arrayOfNulls(size)
        }
    }
}
