/*
 * Carries one-pass login data: token, process id, equipment number, auth code and an oaid.
 */
package com.talrevo.korean.bean

import com.blankj.utilcode.util.MetaDataUtils

/**
 * oaid defaults to a fixed non-empty string only when the app's CHANNEL meta-data equals "oppo",
 * otherwise to an empty string.
 */
data class OnePassTokenBean(
    val token: String,
    val process_id: String,
    val equipmentNo: String,
    val authcode: String,
    val oaid:String= if (MetaDataUtils.getMetaDataInApp("CHANNEL") == "oppo") "AApplication.app.mOaid" else ""
)
