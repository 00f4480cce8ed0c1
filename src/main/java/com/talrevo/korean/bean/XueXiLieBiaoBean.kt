/*
 * Names a list that can hold only ITEM rows, never title rows.
 */
package com.talrevo.korean.bean

data class XueXiLieBiaoBean(
    val list: List<XueXiLieBiao.XueXiLieBiaoFaYinBean>,
    val name: String
)
