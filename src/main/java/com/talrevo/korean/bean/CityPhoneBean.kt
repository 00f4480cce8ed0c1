/*
 * Immutable holder pairing an international code with its name, id and status.
 */
package com.talrevo.korean.bean

data class CityPhoneBean(
    val id: Int,
    val internationalCode: String,
    val internationalName: String,
    val status: Int
)
