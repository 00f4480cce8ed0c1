/*
 * Wraps a no-argument callback so that invoking this object simply runs it.
 */
package com.talrevo.korean.ui.view

private class AnalsisPageInnerCardAction(private val clickAnserCard: () -> Unit) : () -> Unit {
    override fun invoke() = clickAnserCard()
}
