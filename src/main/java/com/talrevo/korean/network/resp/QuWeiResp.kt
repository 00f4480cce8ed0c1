/*
 * Wraps two values of the same FunCultureClass type, told apart only by property name.
 */
package com.talrevo.korean.network.resp

import com.talrevo.korean.bean.FunCultureClass

data class QuWeiResp(
    val funCultureClass: FunCultureClass,
    val funLearning: FunCultureClass
)
