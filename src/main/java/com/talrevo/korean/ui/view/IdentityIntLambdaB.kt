/*
 * Same as IdentityIntLambdaA: an (Int) -> Int returning its argument unchanged.
 */
package com.talrevo.korean.ui.view

object IdentityIntLambdaB : (Int) -> Int {
    override fun invoke(value: Int) = value
}
