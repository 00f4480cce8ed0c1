/*
 * Holds a live-days reply: status text, numeric code and an optional payload.
 */
package com.talrevo.korean.bean

data class LiveDaysResp(val status: String? = "", val code: Int? = -1, val data: LiveDaysData? = null)
