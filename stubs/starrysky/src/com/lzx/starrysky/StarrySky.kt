// Stand-in for StarrySky 2.6 (com.lzx:StarrySkyJava), which no registry here serves: only what the
// app calls. with() plays songs through Android's MediaPlayer; soundPool() plays short clips
// through Android's SoundPool.
package com.lzx.starrysky

import com.lzx.starrysky.control.PlayerControl
import com.lzx.starrysky.playback.SoundPoolPlayback

object StarrySky {
    private val playerControl = PlayerControl()
    private var soundPoolPlayback: SoundPoolPlayback? = null

    internal fun install(install: StarrySkyInstall) {
        soundPoolPlayback = SoundPoolPlayback(install.application)
    }

    @JvmStatic
    fun with(): PlayerControl = playerControl

    /** Null until StarrySkyInstall has been applied. */
    @JvmStatic
    fun soundPool(): SoundPoolPlayback? = soundPoolPlayback
}
