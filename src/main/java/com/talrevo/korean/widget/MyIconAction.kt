/*
 * Holds a no-argument lambda that does nothing when invoked and returns Unit.
 */
package com.talrevo.korean.widget

internal val myIconAction = {}
