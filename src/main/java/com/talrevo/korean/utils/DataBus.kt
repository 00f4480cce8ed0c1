package com.talrevo.korean.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * An event bus between screens: one channel per key, each keeping its last value.
 */
object DataBus {

    private val channels = HashMap<String, Channel<*>>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String): Channel<T> = channels.getOrPut(key) { Channel<T>() } as Channel<T>

    class Channel<T> : MutableLiveData<T>() {

        private var version = 0

        override fun setValue(value: T) {
            version++
            super.setValue(value)
        }

        /**
         * Kept for observers that come later; may be called from any thread.
         */
        fun postStickyData(value: T) {
            postValue(value)
        }

        /**
         * With sticky, the observer also gets the value posted before it subscribed; without,
         * only later ones.
         */
        fun observerSticky(owner: LifecycleOwner, sticky: Boolean, observer: (T) -> Unit) {
            val subscribedAt = version
            observe(owner) { if (sticky || version > subscribedAt) observer(it) }
        }
    }
}
