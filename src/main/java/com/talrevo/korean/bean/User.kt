/*
 * Immutable user record with equality by value: id, avatar, nickname, signature, with sex, member
 * and isNew stored as Ints.
 */
package com.talrevo.korean.bean

data class User(
    val id: Int,
    val avatar: String,
    val nickName: String,
    val sex: Int,
    val member: Int,
    val signature: String,
    val isNew: Int
)
