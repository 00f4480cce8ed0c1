/*
 * Shared empty top-bar callback; invoking it does nothing.
 */
package com.talrevo.korean.ui.view

object PracticeTopBarNoOp : () -> Unit {
    override fun invoke() {}
}
