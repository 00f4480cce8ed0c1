package com.talrevo.korean.utils

import android.widget.TextView
import java.util.Calendar

object TimeUtils {

    /**
     * The time in milliseconds the given number of days from now (negative: before now).
     */
    fun beforeAfterDateTimes(days: Int): Long = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, days)
    }.timeInMillis

    fun currentDateTimes(): Long = System.currentTimeMillis()

    /**
     * Shows a remaining time as days, hours, minutes and seconds, the last three as two digits:
     * 90,061,000 ms gives 1, 01, 01, 01.
     */
    fun liveDescCountTime(ms: Long, day: TextView, hour: TextView, minute: TextView, second: TextView) {
        val seconds = ms / 1000
        day.text = (seconds / 86400).toString()
        hour.text = String.format("%02d", seconds % 86400 / 3600)
        minute.text = String.format("%02d", seconds % 3600 / 60)
        second.text = String.format("%02d", seconds % 60)
    }
}
