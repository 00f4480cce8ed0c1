/*
 * Resolves a record id for an exam item and then calls goQuestionAct with it. Ids are cached per
 * tid, so a lookup either reuses the stored value at once or asks the view model to create one. In
 * that case it stores the result and navigates from the success callback. On first use, navigation
 * therefore waits for the request; after that it happens directly.
 */
package com.talrevo.korean.ui.page

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.talrevo.korean.bean.ListExamBean
import com.talrevo.korean.network.MyHttpCallBack
import com.talrevo.korean.ui.viewmodel.ListExamPapersViewModel
import com.talrevo.korean.utils.Logger
import com.talrevo.korean.utils.MyCacheUtil

internal class RecordIdLookupAction(
    private val tid: Int,
    private val viewModel: ListExamPapersViewModel,
    private val item: ListExamBean,
    private val context: FragmentActivity,
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // Reuse the cached record id; request and cache a new one if none is stored yet.
        val cacheRecordId = MyCacheUtil.getInt_("record_$tid", -1)
        Logger.e("cacheRecordId->0===$cacheRecordId")
        if (-1 == cacheRecordId) {
            viewModel.createRecordId(
                item.id,
                object : MyHttpCallBack<Int> {
                    override fun onSuccess(recordId: Int, msg: String) {
                        // Saved before navigating so a later lookup under the same tid skips
                        // creation.
                        MyCacheUtil.saveInt_("record_$tid", recordId)
                        Logger.e("cacheRecordId1->===$recordId")
                        goQuestionAct(
                            context,
                            item.id,
                            recordId,
                            item.categoryType,
                            item.paperName
                        )
                    }

                    override fun onFail(msg: String?) {
                        // A null message shows an empty toast; nothing is cached, so the next
                        // lookup requests again.
                        ToastUtils.showShort(msg ?: "")
                    }
                }
            )
        } else {
            goQuestionAct(
                context,
                item.id,
                cacheRecordId,
                item.categoryType,
                item.paperName
            )
        }
    }
}
