/*
 * Empty no-argument callback that does nothing when invoked.
 */
package com.talrevo.korean.ui.page

private object AnswerCardEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
