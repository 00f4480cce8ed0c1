/*
 * Shows the Compose settings screen with the phone, token and fansId read from the launching
 * intent. Missing phone or token extras make the double-bang throw, while fansId defaults to -1.
 * The status bar is set to light mode before super.onCreate runs.
 */
package com.talrevo.korean.ui.page

import android.os.Bundle
import androidx.activity.compose.setContent
import com.blankj.utilcode.util.BarUtils
import com.talrevo.korean.base.BaseComposeActivity

class WxSettingActivity : BaseComposeActivity() {

    var phone = ""
    var token = ""
    var fansId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        super.onCreate(savedInstanceState)
        phone = intent.getStringExtra("phone")!!
        token = intent.getStringExtra("token")!!
        fansId = intent.getIntExtra("fansId", -1)
        setContent {
            SettingScreen(phone = phone, token = token, fansId = fansId)
        }
    }


}
