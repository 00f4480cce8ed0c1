/*
 * Practice screen state: fetches question lists, score results, version info and score-text
 * records through mService and publishes them in LiveData fields that the UI observes. When
 * getExercises or getTestList deliver a question list, every mp3 address found in topics, answers
 * and option names is streamed once through the HttpProxyCacheServer on a single background
 * thread, so the audio is cached before it is played. Score saves and reviews turn correct and
 * wrong counts into a whole percentage before sending. Fire-and-forget calls such as feedback and
 * uploadImage run in viewModelScope with a handler that only logs failures.
 */
package com.talrevo.korean.ui.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.TimeUtils
import com.talrevo.korean.App
import com.talrevo.korean.base.BaseViewModel
import com.talrevo.korean.bean.CheckText
import com.talrevo.korean.bean.FeedBackBean
import com.talrevo.korean.bean.RainbowBean
import com.talrevo.korean.bean.ReviewAnswerBean
import com.talrevo.korean.bean.TestListBean
import com.talrevo.korean.bean.VersionBean
import com.talrevo.korean.network.QiNiuService
import com.danikula.videocache.HttpProxyCacheServer

import java.io.File
import java.io.IOException
import java.net.URL
import java.util.Date
import java.util.concurrent.Executor
import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class SiShiYinPracticeViewModel : BaseViewModel() {
    /**
     * Used by feedback, uploadImage and getCheckText so that an exception in those coroutines is
     * logged instead of crashing the app.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        Log.d("", "Caught exception: $exception")
    }
    val list = MutableLiveData<List<TestListBean>>()
    val rainbowBean = MutableLiveData<RainbowBean?>()
    val versionBean = MutableLiveData<VersionBean>()
    /**
     * Resolved on first use from the background thread in cacheMusice; it is dereferenced with !!,
     * so a null proxy throws inside the try blocks there and is only logged.
     */
    val proxy by lazy { App.StaticParams.getProxy(App.instance) }
    /**
     * One thread serves both the list scan in cacheMusice and every download queued by preCache,
     * so downloads run one at a time, in submission order.
     */
    val executor = Executors.newSingleThreadExecutor()
    private val checkText = MutableLiveData<CheckText>()

    /**
     * After shutdown, tasks already queued still run, but new execute calls throw
     * RejectedExecutionException; inside cacheMusice that exception is caught and logged.
     */
    override fun onCleared() {
        executor.shutdown()
        super.onCleared()
    }

    fun getExercises(id: String) {
        var jsonObject = "{\"id\":\"$id\"}"
        val requestBody = jsonObject.toRequestBody(
            "application/json".toMediaTypeOrNull()
        )
        // The trailing lambda hands its argument to cacheMusice, so the question list's audio is
        // queued for caching.
        launch({
            mService.getPractise(
                requestBody
            )
        }, list, false) { cacheMusice(it) }
    }

    fun getTestList(id: String, type: String) {
        // type is inserted without quotes, so it lands as a raw JSON value: type "2" gives
        // "type":2, while id is sent as a quoted string.
        var jsonObject = "{\"rowProperties\":\"$id\",\"type\":$type}"
        val requestBody = jsonObject.toRequestBody(
            "application/json".toMediaTypeOrNull()
        )
        launch({
            mService.getTestList(
                requestBody
            )
        }, list, false) { cacheMusice(it) }
    }

    // 后台预缓存题目、答案和选项中的 mp3 音频
    private fun cacheMusice(list: List<TestListBean>? = arrayListOf()) {
        if (list != null) {
            // The scan itself runs off the calling thread; each preCache call from here only
            // enqueues a download behind this scan.
            executor.execute {
                list.forEach { list ->
                    list.run {
                        val topic = this.topic
                        // Topic, answer and each option have their own try block, so a failure on
                        // one address does not stop caching of the others.
                        try {
                            if (topic.endsWith(".mp3", true)) {
                                preCache(executor, proxy!!, topic)
                                Log.e("ProxyUrl缓存1** mytopic", "mytopic")
                            }
                        } catch (e: Exception) {
                            val message = e.message ?: "未知异常"
                            Log.e("ProxyUrl缓存1** 异常", "$message")
                        }

                        try {
                            val answer = this.answer
                            if (answer.endsWith(".mp3", true)) {
                                preCache(executor, proxy!!, answer)

                                Log.e("缓存** mytopic", "${answer ?: "null"}")
                            }
                        } catch (e: Exception) {
                            val message = e.message ?: "未知异常"
                            Log.e("ProxyUrl缓存** 异常", "$message")
                        }

                        // A null or empty options list skips option audio; otherwise each option
                        // name ending in .mp3, in any letter case, is queued.
                        this.options?.let { options ->
                            if (options.isNotEmpty()) {
                                for (option in options) {
                                    val name = option.name
                                    try {
                                        if (name.endsWith(".mp3", true)) {
                                            preCache(executor, proxy!!, name)
                                            Log.e("缓存** myname", "${name ?: "null"}")
                                        }
                                    } catch (e: Exception) {
                                        val message = e.message ?: "未知异常"
                                        Log.e("缓存** 异常", "$message")
                                    }
                                }
                            }
                        }

                    }
                }
            }
        }

    }

    /**
     * Opening the proxy address makes the proxy fetch and store the original file; the stream is
     * drained in 1024-byte chunks and the bytes are discarded, and an IOException is only printed.
     */
    fun preCache(executor: Executor, proxy: HttpProxyCacheServer, originUrl: String) {
        executor.execute {
            try {
                // 通过代理获取真实URL（触发缓存，但不播放）
                URL(proxy.getProxyUrl(originUrl)).openStream().use { inputStream ->
                    val buffer = ByteArray(1024)
                    // Reading must reach the end of the stream (-1), or the proxy may hold only
                    // part of the file.
                    while (inputStream.read(buffer) != -1) {
                        // 仅读取数据以触发服务端下载，不处理内容
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }


    fun getReviewQuestions(id: String) {
        var jsonObject = "{\"id\":\"$id\"}"
        val requestBody = jsonObject.toRequestBody(
            "application/json".toMediaTypeOrNull()
        )
        launch({
            mService.getReviewQuestions(
                requestBody
            )
        }, list, false)
    }

    fun wordUserScoreSave(id: String, score: Int, status: String) {
        // Here score is sent as a quoted string, e.g. score 80 becomes "score":"80".
        var jsonObject = "{\"alphabetId\":\"$id\",\"score\":\"$score\",\"status\":\"$status\"}"
        val requestBody = jsonObject.toRequestBody(
            "application/json".toMediaTypeOrNull()
        )
        launch({
            mService.wordUserScoreSave(
                requestBody
            )
        }, rainbowBean, false)
    }

    fun rowUserScoreSave(id: String, score: Int) {
        var jsonObject = "{\"rowProperties\":\"$id\",\"score\":\"$score\"}"
        val requestBody = jsonObject.toRequestBody(
            "application/json".toMediaTypeOrNull()
        )
        launch({
            mService.rowUserScoreSave(
                requestBody
            )
        }, rainbowBean, false)
    }

    fun wordUserScore(reviewAnswerBean: ReviewAnswerBean) {
        launch({
            mService.wordUserScore(
                reviewAnswerBean
            )
        }, rainbowBean, false)
    }

    fun getQRCode() {
        launch({
            mService.getVersion(
            )
        }, versionBean, false)
    }

    fun feedback(feedBackBean: FeedBackBean) {
        // The response is not stored in any LiveData.
        viewModelScope.launch(exceptionHandler) {
            mService.feedback(feedBackBean)
        }
    }

    fun uploadImage(file: File) {
        viewModelScope.launch(exceptionHandler) {
            val token = mService.getAuth()
            val localFile = file.path
            // The object name is a year/month/day folder followed by the current epoch
            // milliseconds and .png, so uploads on one day share a folder.
            val dateStr = TimeUtils.date2String(Date(), "yyyy/MM/dd")
            val fileName =
                dateStr + "/" + System.currentTimeMillis().toString() + ".png"

            // token.data is cast to String; a value of another type throws ClassCastException,
            // which goes to exceptionHandler.
            App.mQiNiuService.upload(token.data as String, fileName, localFile, object :
                QiNiuService.UploadCallBack {
                override fun onSuccess(localPath: String, fileName: String) {
                    val url = "https://files.example/$fileName"
                }

                override fun onFail(error: String?) {
                }
            })

        }
    }

    /**
     * Issues two requests: the score text for type 3 goes to checkText and the saved review result
     * goes to rainbowBean.
     */
    fun review(
        correctNumber: Int,
        errorsNumber: Int,
        reviewAnswerBean: ReviewAnswerBean
    ) {
        viewModelScope.launch {
            launch({
                // The percentage is truncated, not rounded: 1 correct and 2 wrong gives 33.33,
                // sent as "33"; 3 and 1 gives "75". With both counts 0, 0/0.0 is NaN and toInt
                // makes it "0".
                val score = ((correctNumber / (correctNumber + errorsNumber).toDouble() * 100).toInt()).toString()
                mService.getCheckText(score, 3)
            },
                checkText,
                false
            )

            launch({
                mService.wordUserScore(
                    reviewAnswerBean
                )
            }, rainbowBean, false)
        }

    }

    /**
     * Exposes the private checkText so the UI can observe results from review and from the
     * overload below.
     */
    fun getCheckText(): MutableLiveData<CheckText> {
        return checkText
    }

    fun getCheckText(correctNumber: Int, errorsNumber: Int, type: Int) {
        viewModelScope.launch(exceptionHandler) {
            launch(
                {
                    // Same truncated percentage as in review, but the caller chooses the type
                    // instead of the fixed 3.
                    val score = ((correctNumber / (correctNumber + errorsNumber).toDouble() * 100).toInt()).toString()
                    mService.getCheckText(score, type)
                },
                checkText,
                false
            )
        }
    }

}
