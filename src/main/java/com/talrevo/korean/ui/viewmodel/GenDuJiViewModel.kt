/*
 * Sends follow-read requests through the base class helpers. A like is posted as a JSON body and
 * its result goes to a callback, a paged audio list is delivered into mFollowReadData, and an
 * audio upload's result goes to mHelpData. The upload builds a multipart request from a file plus
 * three text parts.
 */
package com.talrevo.korean.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talrevo.korean.base.BaseViewModel
import com.talrevo.korean.network.MyHttpCallBack
import com.talrevo.korean.network.req.GenDuJiReq
import com.talrevo.korean.network.resp.FollowReadData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class GenDuJiViewModel : BaseViewModel() {
    var mLoadMore = false
    val mFollowReadData: MutableLiveData<FollowReadData> by lazy { MutableLiveData<FollowReadData>() }
    val mHelpData=MutableLiveData<String>()
    fun like(id: Int, callBack: MyHttpCallBack<Boolean>) {
        // The id is written as a JSON string value, so 7 becomes {"id":"7"}.
        val requestBody =
            "{\"id\":\"$id\"}".toRequestBody("application/json".toMediaTypeOrNull())

        launchByCallBack(
            {
                mService.like(
                    requestBody
                )
            }, false, callBack
        )
    }

    fun findAuidoList(req: GenDuJiReq, loading: Boolean= true) {
        // The loading flag is passed through to the helper and defaults to true here, while
        // uploadHelp defaults it to false.
        launch({ mService.findAuidoList(req.pageNum, req.pageSize, req.dailyId) }, mFollowReadData ,loading)
    }


    fun uploadHelp(file: File, tagBranchId: String, dailyId: String, duration: String,loading:Boolean=false) {
        val requestFile = RequestBody.create("application/octet-stream".toMediaTypeOrNull(), file)
        // The file travels under the form field "file" with its own file name and an octet-stream
        // content type.
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        // This request body shadows the parameter of the same name, so the upload sends the
        // wrapped value.
        val tagBranchId = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), tagBranchId)
        val daily = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), dailyId)
        val dur = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), duration)

        // The parts are passed in the order file, branch id, daily id, duration.
        launch({
            mService.saveAudioGenDu(body,tagBranchId,daily,dur)
        },mHelpData,loading)
    }
}
