package com.talrevo.korean.network

import com.talrevo.korean.common.Constant
import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager

/**
 * Holds the one UploadManager that QiNiuService uploads through. Its upload host is the "qiniu"
 * path of the server setting (Constant.url), over the setting's own scheme.
 */
class QiNiuWrapper private constructor(val uploadManager: UploadManager) {

    companion object {
        private val wrapper by lazy {
            val url = Constant.url
            val configuration = Configuration.Builder()
                .zone(FixedZone(arrayOf(url.substringAfter("://").trimEnd('/') + "/qiniu")))
                .useHttps(url.startsWith("https"))
                .build()
            QiNiuWrapper(UploadManager(configuration))
        }

        fun sharedWrapper(): QiNiuWrapper = wrapper
    }
}
