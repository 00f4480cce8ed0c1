/*
 * Lifecycle observer that runs the given callback on every ON_RESUME of the owner it is added to.
 */
package com.talrevo.korean.ui.page

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ResumeObserver(private val onResume: () -> Unit) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        onResume.invoke()
    }
}
