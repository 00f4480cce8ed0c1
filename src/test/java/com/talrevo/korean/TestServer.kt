package com.talrevo.korean

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import stubserver.StubServer

/** The server stand-in, started once per test JVM on a free port; `korean.api.url` points the app at it
 * and `korean.cdn.url` at the files it keeps. */
object TestServer {
    val server: StubServer by lazy {
        StubServer.start(0).also {
            System.setProperty("korean.api.url", "http://127.0.0.1:${it.port()}/")
            System.setProperty("korean.cdn.url", "http://127.0.0.1:${it.port()}/files/")
        }
    }

    fun start(): StubServer = server

    /**
     * Runs the paused main looper, 10 ms of its clock at a time, until [done] holds (network replies
     * arrive on other threads; layout and animations wait for frames).
     */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return true
            Thread.sleep(10)
        }
        return done()
    }
}
