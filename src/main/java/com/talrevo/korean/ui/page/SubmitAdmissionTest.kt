/*
 * Submits the admission test and reacts to each result code from the view model's flow, where
 * collectLatest drops handling of an older code once a newer one arrives. A 401 closes the tracked
 * activities and opens login. Success clears the cache for q148vm.id. It then either just closes
 * the screen for the questionnaire category, or opens the analysis report for record_id before
 * closing. Other codes are ignored.
 */
package com.talrevo.korean.ui.page

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.talrevo.korean.network.NetCode
import com.talrevo.korean.ui.viewmodel.QuestionViewModel148
import com.talrevo.korean.utils.MyActivityManager
import kotlinx.coroutines.flow.collectLatest

/**
 * 在Composable函数中提交卷子
 */
suspend fun submitAdmissionTest(context: Context ,q148vm: QuestionViewModel148) {
    // 提交卷子
    q148vm.admissionTestSubmit()
            .collectLatest { code ->
                if (code == 401) {
                    MyActivityManager.getInstance()
                        .finishAllActivity()
                    val i = Intent(context, LoginActivity::class.java)
                    context.startActivity(i)
                } else if (code == NetCode.RESP_SUCCESS) {
                    /**
                     * 清除当前章节的缓存
                     */
                    q148vm.clearChapterCache(q148vm.id)

                    // The context must be an Activity here, since both branches cast it to finish.
                    if (q148vm.categoryType == "questionnaire") {
                        (context as Activity).finish()
                    } else {
                        // 根据答题记录id打开答题报告页面
                        val i = Intent(context, AnalsisPageActivity::class.java)
                        i.putExtra("record_id", q148vm.record_id)
                        context.startActivity(i)
                        (context as Activity).finish()
                    }
                }
            }
}
