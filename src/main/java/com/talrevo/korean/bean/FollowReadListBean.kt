package com.talrevo.korean.bean

/**
 * likeNum and likeTag are mutable so a like can be updated in place.
 */
data class FollowReadListBean(
    val audioUrl: String,   //  音频URL
    val avatar: String,     // 头像URL
    val createTime: String, // 创建时间
    val dailyId: Int,
    val id: Int,
    var likeNum: Int,       // 点赞数
    var likeTag: Int,       // 当前用户是否点赞
    val userId: Int,        // 用户ID
    val userName: String,   // 用户名
    val duration: Long,
)
