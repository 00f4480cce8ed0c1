package com.talrevo.korean.utils

import androidx.lifecycle.LifecycleOwner

/**
 * What LifeCycleObserverComponent reports: its composable entering and leaving the composition,
 * and the owner's lifecycle events in between. Each does nothing unless overridden.
 */
interface ComposeLifeCycleListener {
    fun onEnterCompose(owner: LifecycleOwner) {}
    fun onCreate(owner: LifecycleOwner) {}
    fun onStart(owner: LifecycleOwner) {}
    fun onResume(owner: LifecycleOwner) {}
    fun onPause(owner: LifecycleOwner) {}
    fun onStop(owner: LifecycleOwner) {}
    fun onDestroy(owner: LifecycleOwner) {}
    fun onExitCompose(owner: LifecycleOwner) {}
}
