/*
 * Hosts the questionnaire: after the base activity is created, it switches the status bar to light
 * mode and renders QuestionnaireMainScreen through Compose.
 */
package com.talrevo.korean.ui.page

import android.os.Bundle
import androidx.activity.compose.setContent
import com.blankj.utilcode.util.BarUtils
import com.talrevo.korean.base.BaseComposeActivity

/**
 * 问卷调查主界面
 */
class QuestionnaireMainActivity : BaseComposeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        BarUtils.setStatusBarLightMode(this, true)

        // 在Compose层实现页面内容
        setContent {
            QuestionnaireMainScreen()
        }
    }
}
