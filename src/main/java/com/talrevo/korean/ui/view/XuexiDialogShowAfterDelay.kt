/*
 * Returns a coroutine body for launch that waits 300 ms, then calls show.
 */
package com.talrevo.korean.ui.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal fun xuexiDialogShowAfterDelay(show: () -> Unit): suspend CoroutineScope.() -> Unit = {
    delay(300)
    show()
}
