/*
 * Opens an exam-record screen: onCreate builds an ExamRepository over a Retrofit service, reads
 * the paper id from the launching intent and hands both to a new ExamViewModel that
 * ExamRecordScreen renders through Compose.
 */
package com.talrevo.korean.ui.page

import android.os.Bundle
import androidx.activity.compose.setContent
import com.blankj.utilcode.util.BarUtils
import com.talrevo.korean.base.BaseComposeActivity
import com.talrevo.korean.network.RetrofitManager
import com.talrevo.korean.ui.viewmodel.ExamRepository
import com.talrevo.korean.ui.viewmodel.ExamViewModel

class ZtjlActivity : BaseComposeActivity() {
    var paperId : Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val examRepository = ExamRepository(RetrofitManager.getInstance().create())

        BarUtils.setStatusBarLightMode(this, true)
        // A launching intent without a paperId extra yields 0 here.
        paperId = intent.getIntExtra("paperId", 0)
        val examViewModel = ExamViewModel(examRepository,paperId)
        setContent {

           ExamRecordScreen(examViewModel)
        }
    }
}
