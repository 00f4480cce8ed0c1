/*
 * A shared singleton no-argument callback whose invoke does nothing when called.
 */
package com.talrevo.korean.ui.view

import kotlin.jvm.internal.Lambda

internal object PracticeVoiceButtonEmptyClick : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
    }
}
