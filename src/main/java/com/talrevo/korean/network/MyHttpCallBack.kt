package com.talrevo.korean.network

/**
 * The error text is nullable, so implementations must handle a missing error.
 */
interface MyHttpCallBack<T> {
    fun onSuccess(result: T, msg: String)
    fun onFail(error: String?)
}
