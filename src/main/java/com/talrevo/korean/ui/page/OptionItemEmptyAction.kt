/*
 * Empty no-argument callback whose invoke body does nothing at all.
 */
package com.talrevo.korean.ui.page

private object OptionItemEmptyAction : () -> Unit {
    override fun invoke() { }
}
