/*
 * Describes one exam question with its options and the user's answer, and converts it to and from
 * an Android Parcel. Fields are written in declaration order and read back in the same order, so
 * both sides must change together.
 */
package com.talrevo.korean.bean

import android.os.Parcel
import android.os.Parcelable

import com.talrevo.korean.ui.adpater.AnalysisCardAdapter

data class FiftyToneExamBean(
    val audio: String,
    val correctAnswer: String,
    val describe: String,
    val id: Int,
    val optionDOList: ArrayList<OptionDO>? = arrayListOf(),
    val question: String = "",
    val questionType: Int,
    val title: String,
    var answerFlag: Int = 0,  // 1 正确 0 错误
    var userAnswer: String? = ""
) : Parcelable {
    /**
     * Maps the answer flag to a card colour: 1 is green, 0 is red, and any other value, including
     * 3, is default.
     */
    fun getItemColor() = when (answerFlag) {
        1 -> AnalysisCardAdapter.BlockColor.GREEN
        0 -> AnalysisCardAdapter.BlockColor.RED
        3 -> AnalysisCardAdapter.BlockColor.DEFAULT
        else -> AnalysisCardAdapter.BlockColor.DEFAULT
    }

    /**
     * The non-null assertions throw if a string came back null; userAnswer, read last, is the only
     * nullable string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),

        if (parcel.readInt() == 0) null
        else {
            // Runs only when the presence flag is non-zero, then reads a count and that many
            // options.
            ArrayList<OptionDO>().apply {
                val length = parcel.readInt()
                repeat(length) {
                    add(OptionDO.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(audio)
        parcel.writeString(correctAnswer)
        parcel.writeString(describe)
        parcel.writeInt(id)
        // Writes 1 and the size before the items when the list exists, or a lone 0 when it is
        // null; two options give 1, 2, then both.
        optionDOList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(question)
        parcel.writeInt(questionType)
        parcel.writeString(title)
        parcel.writeInt(answerFlag)
        parcel.writeString(userAnswer)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FiftyToneExamBean> {
        override fun createFromParcel(parcel: Parcel): FiftyToneExamBean {
            return FiftyToneExamBean(parcel)
        }

        override fun newArray(size: Int): Array<FiftyToneExamBean?> {
            return arrayOfNulls(size)
        }
    }
}
