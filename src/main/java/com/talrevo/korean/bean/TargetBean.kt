/*
 * Holds an examination time string together with a day count.
 */
package com.talrevo.korean.bean

data class TargetBean(
    val examinationTime:String,
    val days:Int
)
