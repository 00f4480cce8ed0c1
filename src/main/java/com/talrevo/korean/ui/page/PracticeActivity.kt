/*
 * Hosts the FiftyTestScreen composable and passes it five string extras from the launching intent.
 * testType defaults to "0" when missing, and the other four may be null.
 */
package com.talrevo.korean.ui.page

import android.os.Bundle
import androidx.activity.compose.setContent
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.DeviceUtils
import com.talrevo.korean.base.BaseComposeActivity
import com.talrevo.korean.ui.view.FiftyTestScreen

class PracticeActivity : BaseComposeActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        // The width is set before super.onCreate, so on a tablet the activity starts with a 500dp
        // target width; onDestroy sets it back to 375.
        if (DeviceUtils.isTablet()) {
            setTargetWidthDp(500F)
        }
        super.onCreate(savedInstanceState)

        val rowProperties = intent.getStringExtra("rowProperties")
        val id = intent.getStringExtra("id")
        val reViewId = intent.getStringExtra("reViewId")
        val type = intent.getStringExtra("type")
        val testType = intent.getStringExtra("testType") ?: "0"
        setContent {
            FiftyTestScreen(
                rowProperties = rowProperties,
                id = id,
                reViewId = reViewId,
                type =type,
                testType = testType
            )
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        setTargetWidthDp(375F)
    }

}
