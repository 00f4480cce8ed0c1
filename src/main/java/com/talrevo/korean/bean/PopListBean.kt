package com.talrevo.korean.bean

/**
 * 弹窗列表bean
 * @param cardId Long id
 * @param forUsers String 适应用户
 * @param sort Int 排序
 * @param status Int 状态
 * @param type Int 类型
 * @param reflowMethod String 弹窗回流方式
 * @param title String 弹窗标题
 * @param buttonCopywriting String 按钮文案
 * @param createTime String 创建时间
 * @param url String 弹窗回流跳转地址
 * @param imageUrl String 弹窗图片地址
 * @param id Int id
 */
data class PopListBean(
    val buttonCopywriting: String,
    val createTime: String,
    val forUsers: String,
    val id:    Int,
    val imageUrl: String,
    val reflowMethod: String,
    val sort:     Int,
    val status:   Int,
    val title:    String,
    val type:     Int,
    val url:      String,
    val cardId:   Long
)
