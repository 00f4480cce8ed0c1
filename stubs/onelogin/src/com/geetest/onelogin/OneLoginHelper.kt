// Stand-in for GeeTest OneLogin (one-tap sign-in through the mobile carrier), which no registry here
// serves: only what the app calls. There is no carrier network here, so every token request is
// answered, on the main thread, as one-tap login unavailable; the app then signs in by SMS code.
package com.geetest.onelogin

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.geetest.onelogin.config.OneLoginThemeConfig
import com.geetest.onelogin.listener.AbstractOneLoginListener
import org.json.JSONObject

class OneLoginHelper private constructor() {

    fun setLogEnable(enable: Boolean): OneLoginHelper = this

    fun setRequestTimeout(requestTimeout: Int, preGetTokenTimeout: Int): OneLoginHelper = this

    fun init(context: Context, appId: String): OneLoginHelper = this

    fun register(appId: String) {
    }

    fun requestToken(config: OneLoginThemeConfig, listener: AbstractOneLoginListener) {
        val result = JSONObject()
            .put("status", 500)
            .put("errorCode", UNAVAILABLE)
            .put("msg", "one-tap login is not available: no carrier network")
        Handler(Looper.getMainLooper()).post { listener.onResult(result) }
    }

    /** No sign-in page is ever shown, so there is none to close. */
    fun dismissAuthActivity() {
    }

    companion object {
        /** This stand-in's error code for "no carrier network to ask". */
        const val UNAVAILABLE = "-20200"

        private val instance = OneLoginHelper()

        @JvmStatic
        fun with(): OneLoginHelper = instance
    }
}
