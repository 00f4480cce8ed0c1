/*
 * Per-choice question state; isTrue is fixed at construction, while the other fields stay mutable.
 */
package com.talrevo.korean.bean

data class SingleQuestionBean(
    var question:String,   //问题
    var isSelect:Boolean = false,   //是否选中
    val isTrue:Boolean,//正确答案
    var letter:String=""
)
