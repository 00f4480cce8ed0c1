/*
 * Parcelable card data, so it can travel between Android components in Intent or Bundle extras.
 */
package com.talrevo.korean.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel read and write code from these constructor properties.
 */
@Parcelize
data class SpikeTrainingCampVo(
    val avatar: ArrayList<String>,
    val buttonCopywriting: String,
    val copywritingToll: String,
    val countdownTimestamp: Long,
    val imageUrl: String,
    val playVolume: Int,
    val title: String,
    val type: String,
    val url: String
) : Parcelable
