/*
 * Hosts the Compose AnalysisPage for one record, copying the record_id extra into the
 * QuestionViewModel148 before the content is set.
 */
package com.talrevo.korean.ui.page

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.blankj.utilcode.util.BarUtils
import com.talrevo.korean.base.BaseComposeActivity
import com.talrevo.korean.ui.view.AnalysisPage
import com.talrevo.korean.ui.viewmodel.QuestionViewModel148

class AnalsisPageActivity: BaseComposeActivity() {
    var record_id=-1
    val questionViewModel148 by viewModels<QuestionViewModel148>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setStatusBarLightMode(this, true)
        // Falls back to -1 when the extra is missing, the same as the field's initial value.
        record_id= intent.getIntExtra("record_id", -1)
        questionViewModel148.record_id = record_id
        setContent {
            AnalysisPage(model = questionViewModel148)
        }
    }



}
