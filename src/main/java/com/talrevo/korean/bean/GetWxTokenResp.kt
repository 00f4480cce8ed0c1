package com.talrevo.korean.bean

/**
 * The class-centre login: its token and the user's nickname and avatar.
 */
data class GetWxTokenResp(val data: Data = Data()) {
    data class Data(val token: String = "", val nick_name: String = "", val icon: String = "")
}
