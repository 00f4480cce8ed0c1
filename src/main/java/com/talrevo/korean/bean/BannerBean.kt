/*
 * Immutable banner entry with image url, title, type, target url, and a Long card id.
 */
package com.talrevo.korean.bean

data class BannerBean (
    //广告位描述
    val buttonCopywriting: String,
    //唯一标识
    val id: Int,
    //图片url地址
    val imageUrl: String,
    //标题
    val title: String,
    val type: String,
    //跳转url
    val url: String,
    val cardId: Long
)
