/*
 * Hosts the Compose QuestionScreen and fills QuestionViewModel148 with id, record_id, title and
 * categoryType before setting the content. A VIEW intent supplies these values through the URI
 * query parameters cid, title and categoryType, and any other launch supplies them through extras.
 * On the deep-link path the record id is cached per id. If no record id is cached, one is
 * requested from the view model and cached, and the screen is set only once that request succeeds.
 */
package com.talrevo.korean.ui.page

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.talrevo.korean.base.BaseComposeActivity
import com.talrevo.korean.network.MyHttpCallBack
import com.talrevo.korean.ui.viewmodel.QuestionViewModel148
import com.talrevo.korean.utils.MyCacheUtil

class QuestionActivity148: BaseComposeActivity() {
    /**
     * These defaults remain when the extras are missing on the non-deep-link path.
     */
    var id = -1
    var record_id = -1
                    var title = ""
    var categoryType = ""
    /**
     * Scoped to this activity through the viewModels delegate, so it survives configuration
     * changes.
     */
    val questionViewModel148: QuestionViewModel148 by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setStatusBarLightMode(this,true)
        if (Intent.ACTION_VIEW == intent.action) {
            intent.data!!.let {
                // For example, cid=12 becomes id 12 and the cache key "record_12".
                id = it.getQueryParameter("cid")!!.toInt()
                title = it.getQueryParameter("title")!!
                categoryType = it.getQueryParameter("categoryType")!!
                // A value of -1 means no record id has been stored for this id yet.
                val cache = MyCacheUtil.getInt_("record_$id", -1)
                if (-1 == cache) {
                    questionViewModel148.createRecordId(id, object : MyHttpCallBack<Int> {
                            override fun onSuccess(recordId: Int, msg: String) {
                                MyCacheUtil.saveInt_("record_$id", recordId)
                                record_id = recordId

                                // All four fields are set before setContent, so QuestionScreen
                                // reads them on its first composition.
                                questionViewModel148.id = id
                                questionViewModel148.record_id = record_id
                                questionViewModel148.title = title
                                questionViewModel148.categoryType = categoryType
                                // setContent must run on the main thread, and runOnUiThread
                                // ensures this whatever thread delivers the callback.
                                runOnUiThread {
                                    setContent {
                                        QuestionScreen(questionViewModel148)
                                    }
                                }
                            }

                            // On failure only a toast appears, and no content is set.
                            override fun onFail(msg: String?) {
                                ToastUtils.showShort(
                                    msg ?: ""
                                )
                            }
                        })
                } else {
                    questionViewModel148.id = id
                    // The cached record id is reused, so no creation request is made.
                    questionViewModel148.record_id = cache
                    questionViewModel148.title = title
                    questionViewModel148.categoryType = categoryType
                    runOnUiThread {
                        setContent {
                            QuestionScreen(questionViewModel148)
                        }
                    }
                }
            }
        }else{
            id = intent.getIntExtra("id", -1)
            record_id = intent.getIntExtra("record_id", -1)

            title = intent.getStringExtra("title") ?: ""
            categoryType = intent.getStringExtra("categoryType") ?: ""

            questionViewModel148.id = id
            questionViewModel148.record_id = record_id
            questionViewModel148.title = title
            questionViewModel148.categoryType = categoryType

            // onCreate already runs on the main thread, so no runOnUiThread is needed here.
            setContent { QuestionScreen(questionViewModel148) }
        }
    }
}
