/*
 * Holds a nickName plus four typed lists of entries.
 */
package com.talrevo.korean.bean

data class ZhongCaoBean(
    val bz: List<Bz>,
    val dy: List<Dy>,
    val nickName: String,
    val promoteCheats: List<PromoteCheat>,
    val xiaoHongShu: List<XiaoHongShu>
)
