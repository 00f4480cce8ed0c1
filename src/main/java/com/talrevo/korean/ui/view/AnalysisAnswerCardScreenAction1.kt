/*
 * A no-argument function object whose invocation performs no action.
 */
package com.talrevo.korean.ui.view

private object AnalysisAnswerCardScreenAction1 : () -> Unit {
    override fun invoke() {

    }
}
