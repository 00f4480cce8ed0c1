/*
 * Loads the cover data into a LiveData and submits a review with two images. Submission fetches an
 * upload token from mService, then uploads both files to Qiniu under date-based keys. Each upload
 * callback writes its CDN URL into the shared request, and the callback that finds the other flag
 * already set triggers the save, whose result lands in mAny.
 */
package com.talrevo.korean.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.TimeUtils
import com.talrevo.korean.App
import com.talrevo.korean.base.BaseViewModel
import com.talrevo.korean.base.ErrorResultBean
import com.talrevo.korean.bean.ZhongCaoBean
import com.talrevo.korean.common.Constant
import com.talrevo.korean.network.QiNiuService
import com.talrevo.korean.network.req.PromoteReviewSaveReq
import java.io.File
import java.util.Date
import kotlinx.coroutines.launch

class ZhongCaoViewModel : BaseViewModel() {

    /*********************   种草封面   ******************/
    val mZhongCaoBean: MutableLiveData<ZhongCaoBean> by lazy { MutableLiveData<ZhongCaoBean>() }
    /**
     * The cover data is delivered through mZhongCaoBean, not returned.
     */
    fun getZhongCaoBean() {
        launch({ mService.getZhongCao() }, mZhongCaoBean, false)
    }

    /*********************   种草提交   ******************/
    val mAny: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
    /**
     * Uploads the two images under separate keys and saves the review only after both uploads have
     * succeeded; a failed upload is reported through errorData.
     */
    fun promoteReviewSave(file: File, f2: File, req: PromoteReviewSaveReq) {
        //提交两张图片到七牛云，都上传成功后再保存
        viewModelScope.launch(requestErrorHandler) {
            // Both callbacks capture these flags. Each sets its own flag and checks the other, so
            // the save is reached only from whichever success arrives second.
            var isSuccess1 = false
            var isSuccess2 = false
            //鉴权
            val body = mService.getAuth()
            // The key has the form yyyy/MM/dd/<current millis>.png. The second key ends in _2.png,
            // so the two keys differ even when taken in the same millisecond.
            val keyName =
                TimeUtils.date2String(Date(), "yyyy/MM/dd") + "/" + System.currentTimeMillis() + ".png"
            //提交文件到七牛云
            App.mQiNiuService.upload(
                body.data,
                keyName,
                file.path,
                object : QiNiuService.UploadCallBack {
                    override fun onSuccess(localPath: String, fileName: String) {
                        isSuccess1 = true
                        // The first file's URL is the CDN prefix plus its key, stored as
                        // imageAccount.
                        req.imageAccount = "${Constant.promoteCdnUrl}$keyName"
                        if (isSuccess2) {
                            launch({ mService.promoteReviewSave(req) }, mAny, true)
                        }
                    }

                    // A failure does not cancel the other upload. Because this flag never becomes
                    // true, the save is never reached.
                    override fun onFail(error: String?) {
                        errorData.postValue(ErrorResultBean(-1, "上传失败"))
                    }
                })
            val fileName2 =
                TimeUtils.date2String(Date(), "yyyy/MM/dd") + "/" + System.currentTimeMillis() + "_2.png"
            //提交文件到七牛云
            App.mQiNiuService.upload(
                body.data,
                fileName2,
                f2.path,
                object : QiNiuService.UploadCallBack {
                    override fun onSuccess(localPath: String, fileName: String) {
                        isSuccess2 = true
                        // The second file's URL goes into imageOne.
                        req.imageOne = "${Constant.promoteCdnUrl}$fileName2"
                        if (isSuccess1) {
                            launch({ mService.promoteReviewSave(req) }, mAny, false)
                        }
                    }

                    override fun onFail(error: String?) {
                        errorData.postValue(ErrorResultBean(-1, "上传失败"))
                    }
                })

        }
    }

}
