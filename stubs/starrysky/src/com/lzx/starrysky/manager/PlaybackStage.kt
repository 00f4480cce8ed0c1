// Stand-in for StarrySky 2.6 (com.lzx:StarrySkyJava), which no registry here serves: only what the
// app calls. What the player is doing now (stage: one of the names below) and with which song.
package com.lzx.starrysky.manager

import com.lzx.starrysky.SongInfo

data class PlaybackStage(
    val stage: String,
    val songInfo: SongInfo?,
) {
    companion object {
        /** Opening the song. */
        const val BUFFERING = "BUFFERING"
        const val PLAYING = "PLAYING"
        /** Stopped: the last song of the list has finished. */
        const val IDLE = "IDLE"
        /** The song could not be opened or played. */
        const val ERROR = "ERROR"
    }
}
