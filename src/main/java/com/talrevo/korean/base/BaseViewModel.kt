/*
 * Base ViewModel that runs network requests on coroutines and reports their outcome through shared
 * LiveData. The launch variants optionally set loadingStatus to true, run the request block on the
 * IO dispatcher, then switch to Main to clear loading and route the response code: success goes to
 * the caller's LiveData or callback, and any other code posts an ErrorResultBean to errorData.
 * Thrown exceptions become an ErrorResultBean with code -1. Callers should start requests from the
 * main thread, because loadingStatus is set with value before the coroutine starts.
 */
package com.talrevo.korean.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrevo.korean.network.ApiService
import com.talrevo.korean.network.MyHttpCallBack
import com.talrevo.korean.network.NetCode
import com.talrevo.korean.network.RetrofitManager
import com.talrevo.korean.utils.ExceptionUtil
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

open class BaseViewModel : ViewModel() {

    /**
     * Built on first access from the RetrofitManager instance, so subclasses that never make
     * requests never create the service.
     */
    val mService: ApiService by lazy { RetrofitManager.getInstance().create() }

    var loadingStatus: MutableLiveData<Boolean> = MutableLiveData()
    var loginEd: MutableLiveData<Boolean> = MutableLiveData()
    var errorData: MutableLiveData<ErrorResultBean> =
        MutableLiveData<ErrorResultBean>()

    /** Logs a request that fails inside viewModelScope, so the failure does not crash the app. */
    protected val requestErrorHandler = CoroutineExceptionHandler { _, e -> e.printStackTrace() }


    /**
     * Only NetCode.RESP_SUCCESS counts as success. For 500, 401 and 501 the server's msg is
     * dropped and an empty message is posted; for any other code, such as 403, result.msg is kept.
     * The cast of result.data to T is unchecked, so a type mismatch shows up only where the value
     * is later used as T.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> launch(api: suspend CoroutineScope.() -> BaseResult<*>,
                   liveData: MutableLiveData<T>,isShowLoading:Boolean=true, onSuccess: (T) -> Unit = { }) {
        if (isShowLoading) {
            loadingStatus.value = true
        }
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO){
                    val result = api()
                    withContext(Dispatchers.Main) {
                        loadingStatus.value = false
                        when (result.code) {
                            NetCode.RESP_SUCCESS -> {
                                // Setting value notifies active observers at once, so they see the
                                // data before onSuccess runs.
                                liveData.value = result.data as T
                                onSuccess.invoke(result.data as T)
                            }
                            500->{
                                errorData.value = ErrorResultBean(result.code, "")
                            }
                            401 -> {
                                errorData.value = ErrorResultBean(result.code, "")
                            }
                            501 -> {
                                errorData.value = ErrorResultBean(result.code, "")
                            }
                            else -> {
                                errorData.value = ErrorResultBean(result.code,result.msg)
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                // viewModelScope runs on the main dispatcher, so this catch block can set LiveData
                // values directly.
                loadingStatus.value = false
                val errorDesc = ExceptionUtil.catchException(e)
                errorData.value = ErrorResultBean(-1, errorDesc)
            }
        }

    }


    /**
     * Works like launch, but hands the data to myHttpCallBack instead of a LiveData. Every
     * non-success code calls onFail with an empty string. A thrown exception only updates
     * loadingStatus and errorData and never reaches the callback.
     */
    fun <T> launchByCallBack(api: suspend CoroutineScope.() -> BaseResult<T>,isShowLoading:Boolean=true, myHttpCallBack: MyHttpCallBack<T>?=null) {
        if (isShowLoading) {
            loadingStatus.value = true
        }
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO){
                    val result = api()
                    withContext(Dispatchers.Main) {
                        loadingStatus.value = false
                        when (result.code) {
                            NetCode.RESP_SUCCESS -> {
                                myHttpCallBack?.onSuccess(result.data, "请求成功")
                            }
                            500->{
                                errorData.value = ErrorResultBean(result.code, "")
                                myHttpCallBack?.onFail("")
                            }
                            401 -> {
                                errorData.value = ErrorResultBean(result.code, "")
                                myHttpCallBack?.onFail("")
                            }
                            501 -> {
                                errorData.value = ErrorResultBean(result.code, "")
                                myHttpCallBack?.onFail("")
                            }
                            else -> {
                                errorData.value = ErrorResultBean(result.code,result.msg)
                                myHttpCallBack?.onFail("")
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                loadingStatus.value = false
                val errorDesc = ExceptionUtil.catchException(e)
                errorData.value = ErrorResultBean(-1, errorDesc)
            }
        }

    }


    /**
     * Starts a separate coroutine and returns without waiting for it. The request's result is
     * discarded, and only the loading flag is toggled.
     */
    suspend fun <T> launchRequest(
        isShowLoading:Boolean=true,
        request: suspend () -> BaseResult<T>
    ) {
        viewModelScope.launch {
            if (isShowLoading) {
                loadingStatus.value = true
            }
            val result = kotlin.runCatching {
                request()
            }
            // runCatching captures any failure, so one of these two branches always clears
            // loading.
            if (result.isSuccess) {
                loadingStatus.value = false
            }
            if (result.exceptionOrNull() != null) {
                loadingStatus.value = false
            }
        }
    }

    //请求体 转json格式
    fun createJsonRequestBody(o: Map<String, Any>): RequestBody {
        // Gson turns the map into a JSON object, e.g. mapOf("id" to 3) becomes {"id":3}. The body
        // is then sent as UTF-8 JSON.
        val postInfoStr = Gson().toJson(o)
        return RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), postInfoStr)
    }



}
