// Stand-in for the UMeng common SDK (com.umeng.umsdk:common), whose class files fail the JVM's
// verifier (they are built for Android's dex only): only what the app calls. Analytics and push
// have no service to report to here, so setting up sends nothing; the device's OAID comes from the
// phone maker's service, which no device here has, so getOaid answers null as on such phones.
package com.umeng.commonsdk

import android.content.Context
import com.umeng.commonsdk.listener.OnGetOaidListener

object UMConfigure {
    const val DEVICE_TYPE_PHONE = 1

    @JvmStatic
    fun setLogEnabled(enabled: Boolean) {
    }

    @JvmStatic
    fun preInit(context: Context, appKey: String?, channel: String?) {
    }

    @JvmStatic
    fun init(context: Context, appKey: String?, channel: String?, deviceType: Int, pushSecret: String?) {
    }

    @JvmStatic
    fun getOaid(context: Context, listener: OnGetOaidListener) {
        listener.onGetOaid(null)
    }
}
