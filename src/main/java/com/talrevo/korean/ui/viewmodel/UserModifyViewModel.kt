/*
 * Uploads a picked image as the user's new avatar, then saves it to the profile. uploadImage gets
 * an upload token from mService and builds a date-based key. It hands the file to
 * App.mQiNiuService. On success it writes the CDN URL into the cached user info and calls
 * appUpdateUser, whose result is published to mUpdateData. On failure it posts to errorData
 * instead.
 */
package com.talrevo.korean.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.TimeUtils
import com.talrevo.korean.App
import com.talrevo.korean.base.BaseViewModel
import com.talrevo.korean.base.ErrorResultBean
import com.talrevo.korean.common.Constant
import com.talrevo.korean.network.QiNiuService
import com.talrevo.korean.network.resp.UpdateUserReq
import com.talrevo.korean.utils.MyCacheUtil
import kotlinx.coroutines.launch
import java.io.File
import java.util.Date

class UserModifyViewModel : BaseViewModel() {
    fun appUpdateUser(req: UpdateUserReq) {
        launch({ mService.appUpdateUser(req) }, mUpdateData, false)
    }

    val mUpdateData = MutableLiveData<Any>()

    fun uploadImage(file: File) {
        viewModelScope.launch(requestErrorHandler) {
            val authBean = mService.getAuth()
            // The slashes in this pattern become folder-like segments, giving keys of the form
            // year/month/day/millis.png.
            val format = TimeUtils.date2String(Date(), "yyyy/MM/dd")
            val keyName = format + "/" + System.currentTimeMillis() + ".png"
            // The token is read by casting authBean.data to String, so any other type makes this
            // cast throw.
            App.mQiNiuService.upload(authBean.data as String, keyName, file.path
            , object : QiNiuService.UploadCallBack {
                override fun onSuccess(localPath: String, fileName: String) {
                    val updateUserReq = UpdateUserReq()
                    updateUserReq.avatar = "${Constant.cdnUrl}${keyName}"
                    val userInfo = MyCacheUtil.userInfo
                    // The cached copy changes before the server request, so it still shows the new
                    // avatar if appUpdateUser later fails. Reassigning the property runs its
                    // setter.
                    userInfo.avatar = updateUserReq.avatar
                    MyCacheUtil.userInfo = userInfo
                    appUpdateUser(updateUserReq)
                }

                override fun onFail(error: String?) {
                    // The error text from the callback is ignored, and a fixed code and message
                    // are posted.
                    errorData.postValue(ErrorResultBean(-1, "上传失败"))
                }

            })
        }
    }
}
