// Stand-in for StarrySky 2.6 (com.lzx:StarrySkyJava), which no registry here serves: only what the
// app calls. Plays a list of songs through Android's MediaPlayer, one after the other as the repeat
// mode says, and tells the listeners each stage.
package com.lzx.starrysky.control

import android.media.AudioAttributes
import android.media.MediaPlayer
import com.lzx.starrysky.OnPlayerEventListener
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.manager.PlaybackStage

class PlayerControl internal constructor() {
    private var player: MediaPlayer? = null
    private var playlist: List<SongInfo> = emptyList()
    private var index = 0
    private var repeatMode = REPEAT_MODE_NONE
    private var isLoop = false

    /** One listener a tag: a later listener under the same tag replaces the earlier one. */
    private val listeners = LinkedHashMap<String, OnPlayerEventListener>()

    /**
     * REPEAT_MODE_NONE plays the list through once (isLoop: then starts it again);
     * REPEAT_MODE_ONE plays the song once (isLoop: again and again).
     */
    fun setRepeatMode(repeatMode: Int, isLoop: Boolean) {
        this.repeatMode = repeatMode
        this.isLoop = isLoop
    }

    fun addPlayerEventListener(listener: OnPlayerEventListener, tag: String) {
        listeners[tag] = listener
    }

    fun playMusicByUrl(url: String) {
        playMusic(listOf(SongInfo(songId = url, songUrl = url)), 0)
    }

    fun playMusic(songInfos: List<SongInfo>, index: Int) {
        playlist = songInfos.toList()
        play(index)
    }

    private fun play(index: Int) {
        this.index = index
        val song = playlist[index]
        val player = player ?: MediaPlayer().also { player = it }
        player.reset()
        player.setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
        )
        player.setOnPreparedListener {
            it.start()
            notifyStage(PlaybackStage.PLAYING, song)
        }
        player.setOnCompletionListener { playNext(song) }
        player.setOnErrorListener { _, _, _ ->
            notifyStage(PlaybackStage.ERROR, song)
            true
        }
        try {
            player.setDataSource(song.songUrl)
            player.prepareAsync()
            notifyStage(PlaybackStage.BUFFERING, song)
        } catch (e: Exception) {
            notifyStage(PlaybackStage.ERROR, song)
        }
    }

    private fun playNext(finished: SongInfo) {
        val next = when {
            repeatMode == REPEAT_MODE_ONE -> if (isLoop) index else -1
            index + 1 < playlist.size -> index + 1
            isLoop -> 0
            else -> -1
        }
        if (next >= 0) play(next) else notifyStage(PlaybackStage.IDLE, finished)
    }

    private fun notifyStage(stage: String, song: SongInfo) {
        val playbackStage = PlaybackStage(stage, song)
        listeners.values.toList().forEach { it.onPlaybackStageChange(playbackStage) }
    }

    companion object {
        const val REPEAT_MODE_NONE = 100
        const val REPEAT_MODE_ONE = 200
    }
}
