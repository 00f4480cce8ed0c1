/*
 * Toggles one word's glossary membership on the server and mirrors the server's answer in the
 * word's item and the list.
 */
package com.talrevo.korean.bdc

import com.blankj.utilcode.util.ToastUtils
import com.talrevo.korean.utils.launchRequest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun TodayStudyActivity.toggleGlossary(
    item: BookWorsListBean,
    adapter: TodayStudyAdapter
) {
    // Both ids are sent as JSON strings. A result of 1 marks the word as added, and any other
    // value marks it as removed.
    val body = "{\"bookId\":\"${bookId}\",\"wordId\":\"${item.id}\"}"
    val res = launchRequest {
        this@toggleGlossary.requestSaveGlossary(
            body.toRequestBody("application/json".toMediaTypeOrNull()),
        )
    }
    // A null result leaves the item's glossary flag and the list unchanged.
    if (res != null) {
        if (1 == res) {
            ToastUtils.showShort("加入生词本成功")
            item.glossary=true
        } else {
            ToastUtils.showShort("移除生词本成功")
            item.glossary=false
        }
        // Rebinds every row, not only the changed item.
        adapter.notifyDataSetChanged()
    }
}
