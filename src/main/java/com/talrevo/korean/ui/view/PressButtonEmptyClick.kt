/*
 * A singleton placeholder click callback that performs no action when invoked.
 */
package com.talrevo.korean.ui.view

import kotlin.jvm.internal.Lambda

internal object PressButtonEmptyClick : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
    }
}
