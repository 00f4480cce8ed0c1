/*
 * Stores typed text as the question's answer and marks it selected only when that text is
 * non-empty.
 */
package com.talrevo.korean.ui.page

import android.text.TextUtils
import com.talrevo.korean.bean.Question148

internal class UserAnswerHandler(private val question148: Question148) : (String) -> Unit {
    override fun invoke(s: String) {
        question148.userAnswer = s
        question148.isSelect = !TextUtils.isEmpty(s)
    }
}
