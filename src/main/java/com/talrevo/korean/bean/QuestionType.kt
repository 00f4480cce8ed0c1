/*
 * Selectable question category; isCheck is a var defaulting to false, so it can change later.
 */
package com.talrevo.korean.bean

data class QuestionType(val id: Int, val title: String, var isCheck: Boolean = false)
