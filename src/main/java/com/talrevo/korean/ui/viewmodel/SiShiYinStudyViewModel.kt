/*
 * Posts rowProperties and type as a JSON body to deepLearning and passes the returned syllables to
 * the caller's callback. As a suspend function calling the service directly, it runs in the
 * caller's coroutine.
 */
package com.talrevo.korean.ui.viewmodel

import com.talrevo.korean.base.BaseViewModel
import com.talrevo.korean.bean.Syllables
import com.talrevo.korean.network.NetCode
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class SiShiYinStudyViewModel : BaseViewModel() {
    suspend fun getData(
        rowProperties: String,
        type: String,
        method: (ArrayList<Syllables>) -> Unit,
    ) {
        // JSONObject escapes the values so quotes in them keep the body valid
        val requestBody = JSONObject().put("rowProperties", rowProperties).put("type", type).toString()
            .toRequestBody("application/json".toMediaTypeOrNull())


        // On any other code the callback is skipped silently, and exceptions from the call reach
        // the caller.
        mService.deepLearning(requestBody).apply {
            if (code == NetCode.RESP_SUCCESS) {
                method(data)
            }
        }
    }
}
