/*
 * Holds one day's study counts and book name for the share dialog.
 */
package com.talrevo.korean.bdc

data class TodayLianXiBean(
    val alreadyMemorized: Int,
    val bookName: String,
    val newLearning: Int,
    val total: Int,
) {
    /**
     * Declared outside the constructor, so it is excluded from equals, hashCode, toString and
     * copy.
     */
    var perStr: String = ""

}
