/*
 * Fixed delays in milliseconds, ranging from none at all up to five seconds.
 */
package com.talrevo.korean.ui.viewmodel

enum class Interval(val ms: Long){
    INTERVAL_1(0), INTERVAL_2(1000), INTERVAL_3(2000), INTERVAL_4(3000), INTERVAL_5(5000)
}
