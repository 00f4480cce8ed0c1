package com.talrevo.korean.network

/**
 * Both text arguments are nullable, so implementations must handle a missing message or error.
 */
interface MyHttpCallBack<T> {
    fun onSuccess(result: T, msg: String?)
    fun onFail(error: String?)
}
