/*
 * Holds one immutable record: a title, content, five numbered image and text pairs, and integer
 * counters with a sort value.
 */
package com.talrevo.korean.bean

data class DesignDataDOBean(
    val content: String,
    val id: Int,
    val imgFive: String,
    val imgFour: String,
    val imgOne: String,
    val imgThree: String,
    val imgTwo: String,
    val receiveNum: Int,
    val showNum: Int,
    val sort: Int,
    val textFive: String,
    val textFour: String,
    val textOne: String,
    val textThree: String,
    val textTwo: String,
    val title: String
)
