/*
 * Compose disposable-effect result that removes a ResumeObserver from the owner's lifecycle on
 * disposal, so its resume callback stops firing.
 */
package com.talrevo.korean.ui.page

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class ObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: ResumeObserver
) : DisposableEffectResult {

    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
