/*
 * Pairs a user id with a phone number string; both must be given.
 */
package com.talrevo.korean.bean

data class UserPhoneBean(val userId :Int, val phonenumber: String)
