/*
 * Plain mutable holder of two strings and three integers, all starting empty or zero.
 */
package com.talrevo.korean.bdc

class PlanBean {
    var valueA: String = ""
    var valueB: String = ""
    var indexA = 0
    var indexB = 0
    var indexC = 0
}
