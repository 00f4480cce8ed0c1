/*
 * Builds a live-room configuration from the nickname, avatar and token in a token response plus a
 * room ID, then asks the live SDK singleton to enter that room from the given activity.
 */
package com.talrevo.korean.utils

import android.app.Activity
import com.talrevo.korean.bean.GetWxTokenResp
import com.jetpack.chatroom.chatroom.bean.TFClassConfig
import com.jetpack.chatroom.chatroom.view.TFLiveSdkUtil

object LiveSdkHelper {
    
    fun enterLiveRoom(
        tokenResp: GetWxTokenResp,
        roomId: String,
        activity: Activity,
        onEnter: () -> Unit = {}
    ) {
        val config = TFClassConfig.Builder()
            .nickName(tokenResp.data.nick_name)
            .avatar(tokenResp.data.icon)
            .token(tokenResp.data.token)
            .roomId(roomId)
            .build()
        
        TFLiveSdkUtil.getInstance().interRoomWithId(activity, config)
        // Runs as soon as interRoomWithId returns; no result from that call is checked first.
        onEnter()
    }
}
