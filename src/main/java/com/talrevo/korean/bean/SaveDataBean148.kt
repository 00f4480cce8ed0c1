/*
 * Pairs an ArrayList of Question148 items with an integer currentQuestion.
 */
package com.talrevo.korean.bean

import java.util.ArrayList

data class SaveDataBean148(
    val questionList: ArrayList<Question148>,
    val currentQuestion: Int
)
