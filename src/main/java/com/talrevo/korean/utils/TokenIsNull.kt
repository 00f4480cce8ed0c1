/*
 * Exception type for a missing or empty token, with a fixed message.
 */
package com.talrevo.korean.utils

class TokenIsNull : IllegalArgumentException("token为空")
