/*
 * Keeps one app-wide SoundPool that plays a correct-answer or wrong-answer sound. initialize must
 * run before playSound can make any noise. Before that, or after release, the map holds no IDs and
 * playSound does nothing. release resets all state, so initialize can run again.
 */
package com.talrevo.korean.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import com.talrevo.korean.R

object SoundPoolManager {
    private var soundPool: SoundPool? = null
    private val soundMap = mutableMapOf<String, Int>()
    private var isInitialized = false

    fun initialize(context: Context) {
        // Repeat calls are ignored, so the sounds load only once per initialize/release cycle.
        if (isInitialized) return

        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()

        soundPool = SoundPool.Builder()
            .setAudioAttributes(audioAttributes)
            .setMaxStreams(2)
            .build()

        loadSounds(context)
        isInitialized = true
    }

    private fun loadSounds(context: Context) {
        soundPool?.let { pool ->
            val trueSoundId = pool.load(context, R.raw.study_test_true, 1)
            val falseSoundId = pool.load(context, R.raw.study_test_false, 1)
            soundMap["true"] = trueSoundId
            soundMap["false"] = falseSoundId
        }
    }

    fun playSound(isCorrect: Boolean) {
        // The keys "true" and "false" must match the ones loadSounds stores.
        val soundId = if (isCorrect) soundMap["true"] else soundMap["false"]
        soundId?.let {
            if (it != -1) {
                // Full volume on both channels, priority 1, loop count 0 (play once), playback
                // rate 1.0 (normal speed).
                soundPool?.play(it, 1.0f, 1.0f, 1, 0, 1.0f)
            }
        }
    }

    fun release() {
        soundPool?.release()
        soundPool = null
        soundMap.clear()
        isInitialized = false
    }
}
