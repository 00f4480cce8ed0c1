/*
 * A zero-argument callback whose invoke has an empty body.
 */
package com.talrevo.korean.ui.view

internal object ShareButtonNoOp : Function0<Unit> {
    override fun invoke() {}
}
