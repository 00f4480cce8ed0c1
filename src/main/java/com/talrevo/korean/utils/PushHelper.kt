package com.talrevo.korean.utils

import android.content.Context
import com.talrevo.korean.App
import com.umeng.commonsdk.UMConfigure

/**
 * Starts Umeng's common SDK, which push runs on. The app key comes from the manifest's
 * UMENG_APPKEY meta-data.
 */
object PushHelper {

    /**
     * Before the privacy consent: registers the app key and channel without collecting anything.
     */
    fun preInit(context: Context) {
        UMConfigure.preInit(context, null, App.mCHANNEL)
    }

    /**
     * After the consent.
     */
    fun init(context: Context) {
        UMConfigure.init(context, null, App.mCHANNEL, UMConfigure.DEVICE_TYPE_PHONE, null)
    }
}
