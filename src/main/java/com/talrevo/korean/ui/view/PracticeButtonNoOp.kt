/*
 * A reusable no-argument callback whose invocation does nothing at all.
 */
package com.talrevo.korean.ui.view

object PracticeButtonNoOp : () -> Unit {
    override fun invoke() {}
}
