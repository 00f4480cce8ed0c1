/*
 * Response model for a card record with string, integer and untyped fields. Its createtime is
 * typed Any, so whatever the deserializer produces is kept and callers must check its runtime type
 * before use.
 */
package com.talrevo.korean.network.resp

data class BusinessCard(
    val beteenNum: String,
    val businesscard: String,
    val cardbindnum: Int,
    val cardlimit: Int,
    val createtime: Any,
    val currentprobability: Int,
    val dayNum: String,
    val endTime: String,
    val id: Int,
    val isdel: String,
    val mouthNum: String,
    val name: String,
    val nickname: String,
    val pictureaddress: String,
    val startTime: String,
    val wechatnumber: String,
    val wechatqrcode: String,
    val tag: String
)
