/*
 * Groups YuanFuYinBean rows under a single name.
 */
package com.talrevo.korean.bean

data class YuanFuYinListBean(
    val list: List<YuanFuBiao.YuanFuYinBean>,
    val name: String
)
