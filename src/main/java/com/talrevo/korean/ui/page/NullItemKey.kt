/*
 * A key function that ignores its argument and always returns null.
 */
package com.talrevo.korean.ui.page

private object NullItemKey : (Any?) -> Void? {
    override fun invoke(p1: Any?): Void? {
        return null
    }
}
