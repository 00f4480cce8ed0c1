/*
 * Holds one syllable entry's media, text and learning fields and makes it Parcelable by hand.
 * writeToParcel writes the fields in constructor order, and Creator.createFromParcel reads them
 * back in that same order to rebuild the object.
 */
package com.talrevo.korean.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class Syllables(
    val animationData: String,
    val audio: String,
    val id: Int,
    val isLearned: Boolean,// 是否已学
    val memoryImg: String,// 读音记忆法
    val memoryText: String? = null,
    val pronunciationSkills:String,// 发音技巧总结
    val rome: String,// 罗马音
    val rowProperties: String? = "",// 语列
    val subType:String,
    val syllables: String,// 韩语“字母”
    val type:Int,
    val video: String,// 助记视频
    val mouthShape: String? = ""// 嘴型
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        //这里需要按字段顺序写入
        out.apply {
            writeString(animationData)
            writeString(audio)
            writeInt(id)
            // isLearned is stored as an Int of 1 or 0, and the reader turns any non-zero value
            // back into true.
            writeInt(if (isLearned) 1 else 0)
            writeString(memoryImg)
            // memoryText, rowProperties and mouthShape may be null and are read back as nullable.
            // The other strings are read with !!, so a null in those positions throws.
            writeString(memoryText)
            writeString(pronunciationSkills)
            writeString(rome)
            writeString(rowProperties)
            writeString(subType)
            writeString(syllables)
            writeInt(type)
            writeString(video)
            writeString(mouthShape)
        }
    }

    companion object{
        @JvmField val CREATOR: Parcelable.Creator<Syllables> = Syllables.Creator()
    }


    class Creator : Parcelable.Creator<Syllables> {
        override fun createFromParcel(parcel: Parcel): Syllables {
            // Arguments are positional, so each read must match the write at the same position.
            // Reordering two writes of the same type would silently swap field values.
            return Syllables(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()
            )
        }
        /**
         * Used for arrays of Syllables, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<Syllables?> =
            arrayOfNulls(size)
    }

}
