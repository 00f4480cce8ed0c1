/*
 * Runs the rest of the chain and rewrites its failures so that callers always get a status of 200.
 * intercept picks one of two failure paths, an IOException or a status outside 200–299, and both
 * go through buildErrorResponse, which also shows a short toast each time it runs.
 */
package com.talrevo.korean.network

import com.blankj.utilcode.util.ToastUtils
import com.talrevo.korean.base.BaseResult
import com.google.gson.Gson
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Turns a failed call into a 200 reply so that Retrofit hands the body on instead of throwing: an
 * error status keeps the server's body, no connection gets "{}".
 */
class ResponseErrorInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            // e.toString() gives the exception's class name and message; this return skips the
            // status check below.
            return buildErrorResponse(request, null, e.toString())
        }
        // isSuccessful covers 200–299, so a 404 comes back as 200 with the server's body and its
        // reason phrase as the message.
        return if (response.isSuccessful) response else buildErrorResponse(request, response, response.message)
    }

    /**
     * 构建Response
     */
    fun buildErrorResponse(request: Request, response: Response?, errorMsg: String): Response {
        // The server's body is passed on without being read, so the caller can still read it once;
        // with no response, the body is the JSON text {}.
        val body = if (response != null) response.body else "{}".toResponseBody("application/json".toMediaType())
        ToastUtils.showShort("无网络，请检查网络");

        // Only request, protocol, code, message and body are set, so the server's response headers
        // are not copied over.
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(200)
            .message(errorMsg)
            .body(body)
            .build()
    }

    private fun buildErrorResponse_(request: Request, errorCode:Int, errorMsg: String):Response{
        var mMessage = BaseResult(errorCode,errorMsg,"{}")
            val gson = Gson()
            val json = gson.toJson(mMessage)
            val body = json.toResponseBody("application/json".toMediaType())
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(200)
            .message(errorMsg)
            .body(body)
            .build()
    }
}
