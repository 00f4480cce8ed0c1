/*
 * Click handler that does nothing, for review items needing no action.
 */
package com.talrevo.korean.ui.page

internal object ReviewItemNoOp : () -> Unit { override fun invoke() {} }
