/*
 * A plain mutable class rather than a data class, so its fields are assigned after construction.
 */
package com.talrevo.korean.network.resp

class UpdateUserReq {
    // 昵称
    var nickName:String = ""
    // 头像
    var avatar:String = ""
}
