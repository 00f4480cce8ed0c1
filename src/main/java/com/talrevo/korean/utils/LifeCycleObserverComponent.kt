/*
 * Wraps composable content so that an optional listener hears when it enters or leaves composition
 * and every event of the host lifecycle. With a listener, one effect calls onEnterCompose, then
 * observes events. On disposal it calls onExitCompose before unregistering. Content renders either
 * way.
 */
package com.talrevo.korean.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

@Composable
fun LifeCycleObserverComponent(
    listener: ComposeLifeCycleListener? = null,
    contentView: @Composable () -> Unit
) {
    listener?.apply {
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on Unit, so setup runs once per entry into composition and recompositions never
        // register a second observer.
        DisposableEffect(Unit) {
            onEnterCompose(lifecycleOwner)
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        onCreate(lifecycleOwner)
                    }

                    Lifecycle.Event.ON_START -> {
                        onStart(lifecycleOwner)
                    }

                    Lifecycle.Event.ON_RESUME -> {
                        onResume(lifecycleOwner)
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        onPause(lifecycleOwner)
                    }

                    Lifecycle.Event.ON_STOP -> {
                        onStop(lifecycleOwner)
                    }

                    Lifecycle.Event.ON_DESTROY -> {
                        onDestroy(lifecycleOwner)
                    }

                    else -> {}
                }
            }

            // Adding an observer replays catch-up events up to the owner's current state, so
            // onCreate, onStart and onResume may fire immediately here.
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                onExitCompose(lifecycleOwner)
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
    }
    contentView.invoke()
}
