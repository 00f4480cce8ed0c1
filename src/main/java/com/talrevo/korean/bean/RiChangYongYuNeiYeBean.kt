package com.talrevo.korean.bean

/**
 * isSelect is part of equals and hashCode, so toggling it changes equality; avoid mutating it
 * inside hashed collections.
 */
data class RiChangYongYuNeiYeBean(
    val audioUrl: String,//标准发音 string
    val cn: String,//翻译 string
    val createBy: Any,//创建人 string
    val createTime: Any,//创建时间 string
    val id: Int,//业务ID number
    val kr: String,//韩语 string
    val peoples: Any,//查看列表不查询 array
    val remark: Any,//应用场景 string
    val tag: Any,//标签 string
    val tagBranchId: Int,//分支ID number
    val updateBy: Any,//更新人 string
    val updateTime: Any,//更新时间 string
    val img: String,
    val branchTagName: String,
    val userAudio: String,
    var isSelect: Boolean=false
)
