/*
 * Builds one Retrofit instance the first time the object is used, and hands out typed service
 * proxies from it through create. The init block sets up a Gson converter with a String adapter,
 * an RxJava2 call adapter, the base address from Constant.url and the client from genericOkClient.
 * That client runs its interceptors in the order they are added: error rewriting first, then the
 * fixed headers, then logging, then the repeat filter, so each later one sees the request the
 * earlier ones built.
 */
package com.talrevo.korean.network

import com.talrevo.korean.App
import com.talrevo.korean.common.Constant
import com.talrevo.korean.utils.Logger
import com.talrevo.korean.utils.MyCacheUtil
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.math.BigDecimal
import java.net.Proxy
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * retrofit manager
 * */

object RetrofitManager {


    @Volatile
    private var retrofitManager: RetrofitManager? = null


    /**
     * Registered for String: JSON null reads as "" and a JSON number such as 12 reads as "12";
     * when writing, null becomes "" and any other value becomes its toString().
     */
    private val STRING = object : TypeAdapter<Any>() {
        override fun write(jsonWriter: JsonWriter, o: Any?) {
            if (o == null) {
                jsonWriter.value("")
                return
            }
            jsonWriter.value(o.toString())
        }

        override fun read(jsonReader: JsonReader): String {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull()
                return ""
            }
            return jsonReader.nextString()
        }
    }

    private val INTEGER = object : TypeAdapter<Any>() {
        override fun write(jsonWriter: JsonWriter, o: Any?) {
            if (o == null) {
                jsonWriter.value(0L)

                return
            }
            jsonWriter.value(o.toString().toInt())
        }

        override fun read(jsonReader: JsonReader): Int {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull()
                return 0
            }
            return jsonReader.nextInt()
        }
    }

    private val BIGDECIMAL = object : TypeAdapter<Any>() {
        override fun write(jsonWriter: JsonWriter, o: Any?) {
            if (o == null) {
                jsonWriter.value(BigDecimal("0"))

                return
            }
            jsonWriter.value(BigDecimal(o.toString()))
        }

        override fun read(jsonReader: JsonReader): BigDecimal {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull()
                return BigDecimal("0")
            }
            return BigDecimal(jsonReader.nextString())
        }
    }

    private val trustManager = object : X509TrustManager {
        @Throws(java.security.cert.CertificateException::class)
        override fun checkClientTrusted(
            chain: Array<X509Certificate>,
            authType: String
        ) {
        }

        @Throws(java.security.cert.CertificateException::class)
        override fun checkServerTrusted(
            chain: Array<X509Certificate>,
            authType: String
        ) {
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return arrayOf()
        }
    }


    /**
     * 不过滤的路径
     * */
    val excludedPaths : List<String> = listOf(
        "a_interface_path",
        "b_interface_path",
    )


    @PublishedApi
    internal val retrofit: Retrofit

    init {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapter(String::class.java, STRING)
        // baseUrl throws if the address is not valid or does not end in '/'; since this runs in
        // init, the object then fails to load.
        retrofit = Retrofit.Builder()
            .baseUrl(Constant.url)
            .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(genericOkClient())
            .build()

    }

    /**
     * Always returns the object itself; the field is set once under the lock, and later calls skip
     * the lock.
     */
    fun getInstance(): RetrofitManager {
        if(retrofitManager == null) {
            synchronized(this) {
                if(retrofitManager == null) {
                    retrofitManager = RetrofitManager
                }
            }
        }
        return retrofitManager!!
    }
    /**
     *
     * 创建ApiService 对象
     * */

    inline fun <reified T> create(): T {
        //create()最终返回的是Service的动态代理，通过动态代理来创建相对应的接口
        return retrofit.create(T::class.java)
    }

    private fun genericOkClient(): OkHttpClient {
        // At Level.BODY each line of headers and full bodies goes to Logger.jsonPrint.
        val loggingInterceptor = HttpLoggingInterceptor{
            Logger.jsonPrint(it)
        }
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // Logging runs after headerInterceptor, so the Authorization header is present and its
        // value is masked in the log.
        loggingInterceptor.redactHeader("Authorization")

        //请求头拦截器
        val headerInterceptor = Interceptor {
            val request = it.request()
            val builder = request.newBuilder()
            builder.method(request.method, request.body)
            // addHeader appends and does not replace, so a header of the same name set elsewhere
            // on the request is sent as well.
            builder.addHeader("Authorization", MyCacheUtil.token)
            builder.addHeader("equipmentNo", App.instance.mOaid)
            builder.addHeader("version", "1.3.6")
            builder.addHeader("versionCode", "38")
            builder.addHeader("deviceType", "phone")
            builder.addHeader("platformType", "android")
            builder.addHeader("model", App.mCHANNEL)
            return@Interceptor it.proceed(builder.build())
        }
        return OkHttpClient.Builder()

            .proxy(Proxy.NO_PROXY)
            .connectTimeout(10000,TimeUnit.MILLISECONDS)
            .readTimeout(30000,TimeUnit.MILLISECONDS)
            .writeTimeout(30000,TimeUnit.MILLISECONDS)
            .addInterceptor(ResponseErrorInterceptor())
            .addInterceptor(headerInterceptor)
            .addInterceptor(loggingInterceptor)
            .addInterceptor(MyReqInterceptor())
            .build()

    }

}
