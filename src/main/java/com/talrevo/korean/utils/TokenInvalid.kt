/*
 * Exception type for an invalid token, carrying a fixed message.
 */
package com.talrevo.korean.utils

class TokenInvalid : IllegalArgumentException("token失效")
