/*
 * Holds a lambda that takes one String, ignores it, and does nothing.
 */
package com.talrevo.korean.widget

internal val questionExplanationTextAction = { _: String -> }
