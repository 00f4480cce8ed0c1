/*
 * Carries four integer practice figures, with equality and copy generated by the data class.
 */
package com.talrevo.korean.network.resp

data class PracticeBean(
    val accuracy: Int,
    val percent: Int,
    val qnumber: Int,
    val total: Int
)
