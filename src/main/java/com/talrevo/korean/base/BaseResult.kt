package com.talrevo.korean.base

import com.talrevo.korean.network.NetCode

/**
 * The envelope of every server reply: code 200 means success, 401/501 an invalid token.
 */
class BaseResult<out T>(val code: Int, val msg: String, val data: T) {
    companion object {
        const val SUCCESS = NetCode.RESP_SUCCESS
    }
}
