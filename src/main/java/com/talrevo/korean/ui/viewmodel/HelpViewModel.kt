/*
 * Builds multipart request bodies for a help submission and passes the service call to the
 * inherited launch helper, with mHelpData as the target for its result. One overload attaches a
 * file as an octet-stream part named "file"; the other sends only the two text parts.
 */
package com.talrevo.korean.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talrevo.korean.base.BaseViewModel
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class HelpViewModel : BaseViewModel() {
    val mHelpData: MutableLiveData<Any> = MutableLiveData()
    fun uploadHelp(file: File, text: String, jx: String) {
        val stream = "application/octet-stream".toMediaTypeOrNull()
        val requestBody = file.asRequestBody(stream)

    // MultipartBody.Part is used to send also the actual file name
        val body = MultipartBody.Part.createFormData("file", file.name, requestBody)
        // Both text parts use the multipart/form-data media type and are passed after the file
        // part, in the order the service call expects.
        val textBody: RequestBody = text.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val jxBody: RequestBody = jx.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        launch({ mService.uploadHelp(body, textBody,jxBody) }, mHelpData)
    }

    /**
     * Same two text parts as the file overload but with no file part; they are built in the other
     * order, and text is still passed before jx.
     */
    fun uploadHelp(text: String, jx: String) {
        val jxBody: RequestBody = jx.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val textBody: RequestBody = text.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        launch({ mService.uploadHelp(textBody,jxBody) }, mHelpData)
    }

}
