package com.talrevo.korean.bean

/**
 * 用户信息实体类，用于存储用户相关信息。
 */
data class UserInfoBean(
    /**
     * 用户ID。
     */
    var userId: String = "",
    /**
     * 用户昵称。
     */
    var nickName: String = "",
    /**
     * 用户头像URL。
     */
    var avatar: String = "",
    /**
     * 是否是会员。
     */
    var isMember: Boolean = false,
    /**
     * 学习天数统计。
     */
    var studyDays: Int = 0,
    /**
     * 已学习内容数量。
     */
    var learnedQuantity: Int = 0,
    /**
     * 已复习内容数量。
     */
    var reviewedQuantity: Int = 0,
    /**
     * 学员类型。
     */
    val studentType: String? = ""
)
