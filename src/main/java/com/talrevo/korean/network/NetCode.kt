/*
 * Named status codes for responses, two of them marking an invalid token, plus a token string.
 */
package com.talrevo.korean.network

interface NetCode {
    companion object {

        const val RESP_SUCCESS = 200

        /** 服务器异常 */
        const val SERERROR = 500


        /** token失效  */
        const val TOKEN_INVALID = 501

        const val TOKEN_INVALID_ = 401

        const val TOKEN = "YOUR_TOKEN"


    }
}
