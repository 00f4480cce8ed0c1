/*
 * Word entry tied to a book id, with audio, pronunciation and a memorized flag; en and sentences
 * are nullable.
 */
package com.talrevo.korean.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BookWorsListBean (

    val audio: String,
    val bookid: Int,
    val pronunciation: String,
    val kr: String,
    val zh: String,
    val en: String? = null,
    val wid: Int,
    val alreadyMemorized: Boolean,
    val sentences: String? = "",

    ) : Parcelable
