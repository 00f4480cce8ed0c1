/*
 * Returns its Int argument unchanged, as a reusable function object.
 */
package com.talrevo.korean.ui.view

object IdentityIntLambdaA : (Int) -> Int {
    override fun invoke(value: Int) = value
}
