/*
 * Holds one design entry as five image-and-text pairs plus counts, serializable with Java
 * serialization as a whole.
 */
package com.talrevo.korean.network.resp

import java.io.Serializable
import java.util.ArrayList

/**
 * Only avatars is nullable, and it defaults to null when omitted.
 */
data class DesignDataBean(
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
    val title: String,
    val name:String,
    val avatars:ArrayList<String>? = null

) : Serializable
