/*
 * Builds a fresh JpwordListReq on each call, asking for page one with ten items per page.
 */
package com.talrevo.korean.ui.fragments

import com.talrevo.korean.network.req.JpwordListReq

object JpwordListReqProvider : () -> JpwordListReq {
    override fun invoke(): JpwordListReq {
        val req = JpwordListReq()
        req.pageSize = 10
        req.pageNum = 1
        return req
    }
}
