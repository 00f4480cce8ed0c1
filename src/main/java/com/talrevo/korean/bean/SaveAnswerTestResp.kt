/*
 * Carries a saved test result made of integer scores, a username, a dateTime string, an optional
 * list of FiftyToneExamListBean entries and an optional SpikeTrainingCampVo, and makes it
 * Parcelable by hand. A Parcel stores no field names, so writeToParcel and the private Parcel
 * constructor must handle the same fields in the same order. Each nullable field is preceded by an
 * int presence flag. CREATOR is how the platform rebuilds instances from a Parcel.
 */
package com.talrevo.korean.bean

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

data class SaveAnswerTestResp(
    val listenFraction: Int,
    val choiceFraction: Int,
    val inputFraction: Int,
    val score: Int,
    val username: String,
    val dateTime: String,
    val number: Int,
    val lackScore: Int,
    val list: ArrayList<FiftyToneExamListBean>? = ArrayList(),
    val spikeTrainingCampVo: SpikeTrainingCampVo? = null
): Parcelable {

    /**
     * Reads values strictly in the order writeToParcel wrote them; a reordered or skipped read
     * would shift every later value into the wrong field.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt().let {
            // Flag 0 means the list was null when it was written, so nothing more is read for it.
            // An empty list writes flag 1 and size 0, and it comes back empty, not null.
            if (it == 0) {
                null
            } else {
                // A non-zero flag is followed by the element count
                val size = parcel.readInt()
                // For example, flag 1 and size 2 make this loop decode two consecutive
                // FiftyToneExamListBean payloads.
                ArrayList<FiftyToneExamListBean>(size).apply {
                    repeat(size) {
                        add(FiftyToneExamListBean.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        },
        parcel.readInt().let {
            // Uses the same presence flag as the list: 0 restores null without reading any
            // further.
            if (it == 0) {
                null
            } else {
                parcelableCreator<SpikeTrainingCampVo>().createFromParcel(parcel)
            }
        },

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(listenFraction)
        parcel.writeInt(choiceFraction)
        parcel.writeInt(inputFraction)
        parcel.writeInt(score)
        parcel.writeString(username)
        parcel.writeString(dateTime)
        parcel.writeInt(number)
        parcel.writeInt(lackScore)
        // Writes the flag, then the size, then each element inline, which is the layout the
        // constructor's list branch expects.
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // Must stay after the list block, because the constructor reads the camp flag only after
        // it has consumed every list element.
        if (spikeTrainingCampVo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            spikeTrainingCampVo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SaveAnswerTestResp> {
        override fun createFromParcel(parcel: Parcel): SaveAnswerTestResp {
            return SaveAnswerTestResp(parcel)
        }

        override fun newArray(size: Int): Array<SaveAnswerTestResp?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SaveAnswerTestResp> = Creator()
    }
}
