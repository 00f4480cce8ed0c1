package com.talrevo.korean.base

/**
 * A failed request as the screens see it: the server's code (-1 when the request threw) and the
 * message to show, which may be empty or absent.
 */
class ErrorResultBean(val errorCode: Int, val errorMsg: String?)
