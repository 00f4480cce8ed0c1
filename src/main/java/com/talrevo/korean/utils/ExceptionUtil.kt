/*
 * Logs a failed request's exception and turns it into a Chinese message. Timeouts, connection or
 * host failures, HTTP status errors and JSON parse errors each get their own text; anything else
 * gets a general one.
 */
package com.talrevo.korean.utils

import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

object ExceptionUtil {

    /**
     * The message shown for a request that threw.
     */
    fun catchException(e: Throwable): String {
        Logger.e("request failed: $e")
        return when (e) {
            is SocketTimeoutException -> "网络连接超时，请稍后重试"
            is ConnectException, is UnknownHostException -> "网络连接失败，请检查网络"
            is HttpException -> "服务器错误（${e.code()}）"
            is JsonParseException -> "数据解析错误"
            else -> "请求失败，请稍后重试"
        }
    }
}
