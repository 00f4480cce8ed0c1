package com.talrevo.korean.network

import android.util.Log
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

/**
 * Only one lastRequestKey/lastRequestTime pair is kept, so only back-to-back requests count as
 * repeats. The key is the method, the whole address and a hash of the body, so the same path
 * asked with other values is no repeat.
 */
class MyReqInterceptor: Interceptor {

    var lastRequestKey : String = ""
    var lastRequestTime : Long = 0

    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        val path = originRequest.url.toUrl().path
        val body = originRequest.body
        // A multipart body's boundary is new each time, so only its parts count.
        val key = originRequest.method + " " + originRequest.url + " " + Buffer().also { buffer ->
            if (body is MultipartBody) body.parts.forEach { it.body.writeTo(buffer) } else body?.writeTo(buffer)
        }.sha256().hex()
        //过滤请求数量 ,是否过滤取决于slist 中的内容
        val slist = listOf<String>(
            "/app/version",
            "/app/vowel/consonant",
            "/word/lexicon/findBookType",
            "/app/word/list",
            "/app/user/info",
            "/app/admissionTest/getAnswerRecord",
            "/app/student/inside",
        )
        val now = System.currentTimeMillis()
        // The same request again within 300 ms (e.g. previous at 1000, now 1250) gets a local 200
        // reply with body {} unless slist contains its path.
        if(now - lastRequestTime < 300 && key == lastRequestKey){
            if(!slist.contains(path)){
                return Response.Builder()
                    .request(originRequest)
                    .protocol(Protocol.HTTP_1_1)
                    .code(200)
                    .message("重复提交 重复请求 -->请加入到不需要过滤的集合中去-》"+path)
                    .body("{}".toResponseBody(null))
                    .build();
            }
        }
        // Only forwarded requests reset the window, so a suppressed repeat does not extend it.
        lastRequestKey = key
        lastRequestTime = now
        Log.d("TAG", "intercept: "+path)
        return chain.proceed(originRequest)
    }

}
