// Stand-in for StarrySky 2.6 (com.lzx:StarrySkyJava), which no registry here serves: only what the
// app calls. Plays short clips through Android's SoundPool, which plays files only: each URL is
// first downloaded into the cache folder.
package com.lzx.starrysky.playback

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.io.File
import java.io.IOException
import java.net.URL
import kotlin.concurrent.thread

class SoundPoolPlayback internal constructor(private val context: Context) {
    private var soundPool: SoundPool? = null
    private val soundIds = ArrayList<Int>()

    /** The stream that each clip (by its index) last played in. */
    private val streamIds = HashMap<Int, Int>()

    /**
     * Downloads and loads the clips in the background; [onPrepared] is called once every clip has
     * loaded, and not at all if one could not be had.
     */
    fun prepareForHttp(urls: List<String>, onPrepared: (SoundPoolPlayback) -> Unit) {
        release()
        val pool = SoundPool.Builder()
            .setMaxStreams(urls.size.coerceAtLeast(1))
            .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build())
            .build()
        soundPool = pool
        var pending = urls.size
        pool.setOnLoadCompleteListener { _, _, status ->
            if (status == 0 && --pending == 0 && soundPool === pool) onPrepared(this)
        }
        val mainThread = Handler(Looper.getMainLooper())
        thread(name = "SoundPoolPlayback") {
            val folder = File(context.cacheDir, "soundpool").apply { mkdirs() }
            val files = try {
                urls.map { url ->
                    File(folder, Integer.toHexString(url.hashCode())).also { file ->
                        URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                    }
                }
            } catch (e: IOException) {
                Log.e("SoundPoolPlayback", "could not download the clips: $e")
                return@thread
            }
            // Loaded on the main thread, where the load-complete calls arrive too.
            mainThread.post {
                if (soundPool === pool) files.forEach { soundIds.add(pool.load(it.path, 1)) }
            }
        }
    }

    fun playSound(index: Int, leftVolume: Float = 1f, rightVolume: Float = 1f, priority: Int = 1, loop: Int = 0, rate: Float = 1f) {
        val soundId = soundIds.getOrNull(index) ?: return
        val pool = soundPool ?: return
        streamIds[index] = pool.play(soundId, leftVolume, rightVolume, priority, loop, rate)
    }

    /** Pauses the stream the clip at [index] plays in. */
    fun pause(index: Int) {
        val streamId = streamIds[index] ?: return
        soundPool?.pause(streamId)
    }

    fun release() {
        soundPool?.release()
        soundPool = null
        soundIds.clear()
        streamIds.clear()
    }
}
