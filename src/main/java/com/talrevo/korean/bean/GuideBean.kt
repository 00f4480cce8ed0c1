/*
 * Three mutable strings default to empty, allowing construction with no arguments.
 */
package com.talrevo.korean.bean

data class GuideBean(
    var basics: String = "",
    var identity: String = "",
    var objective: String = ""
)
