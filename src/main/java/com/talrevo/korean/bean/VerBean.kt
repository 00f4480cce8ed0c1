package com.talrevo.korean.bean

/**
 * Version fields are strings. Plain string order ranks "1.10" below "1.9", so compare them piece
 * by piece.
 */
data class VerBean(
    val download: String, //更新地址
    val enforcementCopywriter: String, //-版本强更文案
    val enforcementVersion: String, //-强制更新的版本号
    val recommendCopywriter: String, //-版本推荐文案
    val recommendVersion: String, //-版本推荐版本号
    val versionName: String //最新版本号
)
