/*
 * Login result holding the session token, the user id and two integer flags.
 */
package com.talrevo.korean.bean

data class LoginBean(
    val token: String,
    val isNew: Int,
    val userId: Int,
    val inside: Int
)
