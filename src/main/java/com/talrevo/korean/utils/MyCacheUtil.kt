/*
 * Persists login state and small settings in MMKV, mostly in the store with ID "base", with one
 * integer kept in a separate "popIndex" store. The user profile is saved as Gson JSON under "user"
 * and the token under "token". The userInfo and token properties forward to the matching get and
 * set methods, so every access goes to storage and nothing is cached in memory. Being logged in
 * means only that the stored token is non-empty.
 */
package com.talrevo.korean.utils

import android.text.TextUtils
import com.talrevo.korean.bean.UserInfoBean
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

/**
 * 缓存类
 *
 */
object MyCacheUtil {

    var userInfo: UserInfoBean
        @JvmName("userInfo") get() = getUserInfo()
        @JvmName("userInfo") set(value) = setUserInfo(value)

    var token: String
        @JvmName("token") get() = getToken()
        @JvmName("token") set(value) = setToken(value)

    fun setUserInfo(userInfo: UserInfoBean) {
        MMKV.mmkvWithID("base").encode("user", Gson().toJson(userInfo))
    }

    fun getUserInfo(): UserInfoBean {
        val user = MMKV.mmkvWithID("base").decodeString("user")
        // A missing or empty value, including the "" written by clearUserInfo, yields a
        // placeholder bean instead of null.
        return if (!user.isNullOrEmpty()) Gson().fromJson(user, UserInfoBean::class.java)
        else UserInfoBean("", "", "", false, 0, 0, 0)
    }

    fun getStringValueByDafualStr(keyStr: String, defau: String): String {
        return MMKV.mmkvWithID("base").decodeString(keyStr, defau)
    }

    fun clearUserInfo() {
        setToken("")
        MMKV.mmkvWithID("base").encode("user", "")
    }

    fun removeInfo(key: String) {
        MMKV.mmkvWithID("base").remove(key)
    }

    fun getUserId(): String {
        return getUserInfo().userId
    }

    /**
     * 是否已经登陆
     */
    fun alreadyLogin(): Boolean {
        return !TextUtils.isEmpty(getToken())
    }


    /**
     * 获取token
     */
    fun getToken(): String {
        return MMKV.mmkvWithID("base").decodeString("token", "")
    }

    fun setToken(token: String ) {
        Logger.e("token set")
        MMKV.mmkvWithID("base").encode("token", token)
    }

    fun isFirst(): Boolean {
        // Defaults to true when never written, so it stays true until setFirst(false) is stored.
        return MMKV.mmkvWithID("base").decodeBool("first", true)
    }

    fun setFirst(first: Boolean): Boolean {
        return MMKV.mmkvWithID("base").encode("first", first)
    }

    fun setDialogIndex(popIndex: Int) {
        // Lives in its own store, so removeInfo, which works on "base", cannot clear it.
        MMKV.mmkvWithID("popIndex").encode("popIndex", popIndex)
    }

    fun getDialogIndex(): Int {
        return MMKV.mmkvWithID("popIndex").decodeInt("popIndex", 0)
    }

    fun setEnvironment(environment: String?) {
        // Null is stored as "", the same value getEnvironment returns when the key is unset.
        if (environment == null)
            MMKV.mmkvWithID("base").encode("environment", "")
        else
            MMKV.mmkvWithID("base").encode("environment", environment)
    }

    fun getEnvironment(): String {
        return MMKV.mmkvWithID("base").decodeString("environment", "")
    }

    /**
     * 存入缓存
     */
    fun saveStringValue(keyStr: String, valueStr: String) {
        MMKV.mmkvWithID("base").encode(keyStr, valueStr)
    }

    /**
     * 获取缓存
     */
    fun getStringValue(keyStr: String): String? {
        // A missing key returns "" rather than null, despite the nullable return type.
        return MMKV.mmkvWithID("base").decodeString(keyStr, "")
    }

    fun saveInt_(keyStr: String, value: Int) {
        MMKV.mmkvWithID("base").encode(keyStr, value)
    }

    fun getInt_(keyStr: String, valueStr: Int): Int {
        return MMKV.mmkvWithID("base").decodeInt(keyStr, valueStr)
    }

}
