/*
 * Hosts the Compose review screen under a transparent, light-mode status bar.
 */
package com.talrevo.korean.ui.page

import android.os.Bundle
import androidx.activity.compose.setContent
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.DeviceUtils
import com.talrevo.korean.base.BaseComposeActivity

class ReviewActivity : BaseComposeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(this)
        BarUtils.setStatusBarLightMode(this, true)
        super.onCreate(savedInstanceState)
        setContent { ReviewScreen() }
    }

    override fun onResume() {
        super.onResume()
        // Only on tablets, the 375 target width is applied again on every resume, not just at
        // creation.
        if (DeviceUtils.isTablet()) {
            setTargetWidthDp(375f)
        }
    }
}
