/*
 * Payload of the share response: a BusinessCard plus a wxTag string, both required.
 */
package com.talrevo.korean.network.resp

data class WData(
    val businessCard: BusinessCard,
    val wxTag: String
)
