/*
 * Runs a media browser service that drives an ExoPlayer playlist from media session commands and
 * mirrors player events back into the session. Controller commands arrive through the session
 * callback, act on the player, then rebuild mPlaybackState and publish it. Player listener events
 * do the same and also publish the duration and item index as session extras. mPlaybackState is
 * the shared record that gates later commands, so onPlay and onPause act only from certain states.
 * Custom actions load a new list of URIs or set the delay that handler waits before a repeat-one
 * item resumes after pausing at its end.
 */
package com.talrevo.korean.utils

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.MediaBrowserServiceCompat
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import java.util.concurrent.TimeUnit

class MusicService : MediaBrowserServiceCompat() {
    lateinit var mSession: MediaSessionCompat
    /**
     * Last state published to the session. Every handler replaces it whole and reads its state and
     * speed to carry them forward, so it must stay in step with the player.
     */
    lateinit var mPlaybackState: PlaybackStateCompat
    /**
     * Assigned in onCreate only after the session callback is set; the callbacks read it only when
     * they run.
     */
    lateinit var exoPlayer: ExoPlayer
    private var modeCurrent = 0

    /**
     * Delay in milliseconds before handler restarts playback in repeat-one mode; changed by the
     * "Interval" custom action.
     */
    private var interval = 1000L

    /**
     * Any message restarts the player, whatever its what value. onPlayWhenReadyChanged posts what
     * 0 with the interval delay, onPause removes it, and onDestroy removes everything.
     */
    val handler = Handler(Looper.getMainLooper()) {
        exoPlayer.play()
        true
    }

    override fun onBind(intent: Intent?): IBinder? {
        Log.d("TAG", "onBind: -------------")
        return super.onBind(intent)
    }


    override fun onCreate() {
        super.onCreate()

        // Starts as STATE_NONE at speed 1, so onPlay does nothing until the player listener moves
        // the state to paused on the first READY.
        mPlaybackState = PlaybackStateCompat.Builder()
            .setState(PlaybackStateCompat.STATE_NONE, 0, 1f)
            .build()

        mSession = MediaSessionCompat(this, "MusicService").apply {
            isActive = true
        }

        mSession.setCallback(object : MediaSessionCompat.Callback() {
            override fun onPlay() {
                // Resumes only from buffering, playing or paused; from STATE_NONE or any other
                // state the command is ignored.
                if (mPlaybackState.state == PlaybackStateCompat.STATE_BUFFERING || mPlaybackState.state == PlaybackStateCompat.STATE_PLAYING || mPlaybackState.state == PlaybackStateCompat.STATE_PAUSED) {
                    exoPlayer.play()
                    mPlaybackState = PlaybackStateCompat.Builder()
                        .setState(
                            PlaybackStateCompat.STATE_PLAYING,
                            exoPlayer.currentPosition,
                            mPlaybackState.playbackSpeed
                        )
                        .build()
                    mSession.setPlaybackState(mPlaybackState)
                }

            }

            override fun onPause() {
                // Cancels a pending repeat-one restart so that a delayed play cannot undo this
                // pause.
                handler.removeMessages(0)
                if (mPlaybackState.state == PlaybackStateCompat.STATE_BUFFERING || mPlaybackState.state == PlaybackStateCompat.STATE_PLAYING) {
                    exoPlayer.pause()
                    mPlaybackState = PlaybackStateCompat.Builder()
                        .setState(
                            PlaybackStateCompat.STATE_PAUSED,
                            exoPlayer.currentPosition,
                            mPlaybackState.playbackSpeed
                        )
                        .build()
                    mSession.setPlaybackState(mPlaybackState)
                }
            }

            override fun onSkipToNext() {
                exoPlayer.seekToNextMediaItem()
                // Keeps the previous state and speed and resets the reported position to 0 for the
                // new item.
                mPlaybackState = PlaybackStateCompat.Builder()
                    .setState(mPlaybackState.state, 0, mPlaybackState.playbackSpeed)
                    .build()
                mSession.setPlaybackState(mPlaybackState)

            }

            override fun onSkipToPrevious() {
                exoPlayer.seekToPreviousMediaItem()
                mPlaybackState = PlaybackStateCompat.Builder()
                    .setState(mPlaybackState.state, 0, mPlaybackState.playbackSpeed)
                    .build()
                mSession.setPlaybackState(mPlaybackState)
            }

            override fun onSeekTo(pos: Long) {
                exoPlayer.seekTo(pos)
                // Reports playing at the position the player gives after the seek, then starts
                // playback even if it was paused before.
                mPlaybackState = PlaybackStateCompat.Builder()
                    .setState(
                        PlaybackStateCompat.STATE_PLAYING,
                        exoPlayer.currentPosition,
                        mPlaybackState.playbackSpeed
                    )
                    .build()
                mSession.setPlaybackState(mPlaybackState)
                exoPlayer.play()


            }

            override fun onSkipToQueueItem(id: Long) {
                // The queue id is used directly as the player's item index, and playback starts
                // from that item's default position.
                exoPlayer.seekToDefaultPosition(id.toInt())
                mPlaybackState = PlaybackStateCompat.Builder()
                    .setState(
                        PlaybackStateCompat.STATE_PLAYING,
                        0,
                        mPlaybackState.playbackSpeed
                    )
                    .build()
                mSession.setPlaybackState(mPlaybackState)
                exoPlayer.play()


            }


            // Only the player's repeat mode and end-of-item pausing change here; the session state
            // is not republished. Modes not listed, such as repeat-all, leave the player as it is.
            override fun onSetRepeatMode(repeatMode: Int) {
                when (repeatMode) {
                    PlaybackStateCompat.REPEAT_MODE_NONE -> {
                        exoPlayer.repeatMode = ExoPlayer.REPEAT_MODE_OFF
                        exoPlayer.pauseAtEndOfMediaItems = false

                    }

                    PlaybackStateCompat.REPEAT_MODE_ONE -> {
                        modeCurrent = exoPlayer.currentMediaItemIndex

                        exoPlayer.repeatMode = ExoPlayer.REPEAT_MODE_ONE
                        // Pausing at each item end is what triggers the delayed restart in
                        // onPlayWhenReadyChanged.
                        exoPlayer.pauseAtEndOfMediaItems = true


                    }

                    // Repeating is off but the player still pauses at each item end, so
                    // onPlayWhenReadyChanged then reports paused and rewinds the item to 0.
                    PlaybackStateCompat.REPEAT_MODE_INVALID -> {
                        exoPlayer.repeatMode = ExoPlayer.REPEAT_MODE_OFF
                        exoPlayer.pauseAtEndOfMediaItems = true
                    }
                }
            }

            override fun onSetPlaybackSpeed(speed: Float) {

                exoPlayer.setPlaybackSpeed(speed)
                // Keeps the current state and stores the new speed so that later rebuilds carry it
                // forward.
                mPlaybackState = PlaybackStateCompat.Builder()
                    .setState(
                        mPlaybackState.state,
                        exoPlayer.currentPosition,
                        speed
                    )
                    .build()
                mSession.setPlaybackState(mPlaybackState)
            }

            override fun onCustomAction(action: String, extras: Bundle?) {
                // Both actions dereference extras with !!, so a null bundle throws. Unknown action
                // names are ignored.
                when (action) {
                    "reSetList" -> reSetList(extras!!)
                    "Interval" -> setInterval(extras!!)

                }

            }

            override fun onPlayFromMediaId(mediaId: String, extras: Bundle?) {
                // The media id is taken as a URI and replaces the whole playlist with that one
                // item. This method calls prepare but not play, and it keeps the previous state.
                exoPlayer.setMediaItem(MediaItem.fromUri(mediaId))
                exoPlayer.prepare()

                mPlaybackState = PlaybackStateCompat.Builder()
                    .setState(mPlaybackState.state, 0, mPlaybackState.playbackSpeed)
                    .build()
                mSession.setPlaybackState(mPlaybackState)

            }


        })
        mSession.setPlaybackState(mPlaybackState)

        // Publishing the token lets browser clients connect to this session.
        sessionToken = mSession.sessionToken

        exoPlayer = ExoPlayer.Builder(this).build()

        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_IDLE -> {}
                    Player.STATE_READY -> {
                        // On the first READY after STATE_NONE, the session moves to paused at
                        // speed 1. This is what later lets onPlay act.
                        if (mPlaybackState.state != PlaybackStateCompat.STATE_BUFFERING && mPlaybackState.state != PlaybackStateCompat.STATE_PLAYING && mPlaybackState.state != PlaybackStateCompat.STATE_PAUSED) {
                            mPlaybackState = PlaybackStateCompat.Builder()
                                .setState(
                                    PlaybackStateCompat.STATE_PAUSED,
                                    exoPlayer.currentPosition,
                                    1f
                                )
                                .build()
                            mSession.setPlaybackState(mPlaybackState)
                        }
                        val duration = exoPlayer.duration



                        // Example: a duration of 125000 ms gives 2 minutes and 125 - 120 = 5
                        // seconds, formatted as "02:05". Minutes do not wrap at an hour, so
                        // 3725000 ms gives "62:05".
                        mSession.setExtras(
                            Bundle().apply {
                                putString("durationString",
                                    String.format("%02d:%02d",
                                        TimeUnit.MILLISECONDS.toMinutes(duration),
                                        TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(
                                            TimeUnit.MILLISECONDS.toMinutes(duration))))

                                putLong("duration", duration)
                                putInt("position", exoPlayer.currentMediaItemIndex)
                            }
                        )

                    }
                    Player.STATE_BUFFERING -> {}

                    // At the end of the playlist, the player is paused, the session reports
                    // paused, and the position returns to 0 in the current item.
                    Player.STATE_ENDED -> {
                        exoPlayer.pause()
                        mPlaybackState = PlaybackStateCompat.Builder()
                            .setState(PlaybackStateCompat.STATE_PAUSED,
                                exoPlayer.currentPosition,
                                1f)
                            .build()
                        mSession.setPlaybackState(mPlaybackState)
                        exoPlayer.seekTo(0)
                    }

                    else -> {}
                }

            }

            // Runs on every item change, including skips, playlist replacement and automatic
            // advance. It reports playing from 0 and calls play.
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                val bundle = Bundle().apply {
                    putLong("duration", exoPlayer.duration)
                    putInt("position", exoPlayer.currentMediaItemIndex)
                }
                mPlaybackState = PlaybackStateCompat.Builder()
                    .setState(
                        PlaybackStateCompat.STATE_PLAYING,
                        0,
                        mPlaybackState.playbackSpeed
                    )
                    .build()
                mSession.setPlaybackState(mPlaybackState)
                exoPlayer.play()
                mSession.setExtras(bundle)
                Log.d("TAG", "onMediaItemTransition: ${exoPlayer.currentMediaItemIndex}")
            }



            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                Log.d("TAG", "onPlayWhenReadyChanged: $playWhenReady  $reason")
                // For reason code 5, repeat-one mode posts a restart after interval milliseconds.
                // Any other repeat mode reports paused at 0 and rewinds the player.
                if (reason == 5) {
                    if (exoPlayer.repeatMode == ExoPlayer.REPEAT_MODE_ONE) {

                        // Example: with interval 1000, the item pauses at its end and handler
                        // resumes it about one second later.
                        handler.sendEmptyMessageDelayed(0, interval)


                    } else {
                        mPlaybackState = PlaybackStateCompat.Builder()
                            .setState(
                                PlaybackStateCompat.STATE_PAUSED,
                                0,
                                mPlaybackState.playbackSpeed
                            )
                            .build()
                        mSession.setPlaybackState(mPlaybackState)
                        exoPlayer.seekTo(0)
                    }
                }
                Log.d("TAG", "onPlayWhenReadyChanged: $playWhenReady  $reason")
            }


        })

    }

    private fun reSetList(extras: Bundle) {
        exoPlayer.clearMediaItems()
        // A missing "list" leaves the player with no items. URIs are added in list order, so their
        // indexes are the ids onSkipToQueueItem expects.
        val stringArrayList = extras.getStringArrayList("list")
        stringArrayList?.forEach {
            val item = MediaItem.fromUri(it)
            exoPlayer.addMediaItem(item)
        }
        // playWhenReady is set before prepare so playback starts once the first item is ready,
        // matching the playing state reported below.
        exoPlayer.playWhenReady = true
        exoPlayer.prepare()
        mPlaybackState = PlaybackStateCompat.Builder()
            .setState(
                PlaybackStateCompat.STATE_PLAYING,
                0,
                mPlaybackState.playbackSpeed
            )
            .build()
        mSession.setPlaybackState(mPlaybackState)
    }

    private fun setInterval(extras: Bundle) {
        // A missing "time" key yields 0, so the repeat-one restart is posted with no delay.
        interval = extras.getLong("time")

    }

    override fun onDestroy() {
        // Pending restarts are dropped first so that handler cannot call play after the player is
        // released.
        handler.removeCallbacksAndMessages(null)
        exoPlayer.release()
        mSession.release()
        super.onDestroy()
    }

    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): BrowserRoot? {

        // Every caller gets the same root, whatever its package or uid.
        return BrowserRoot(
            "MEDIA_ID_ROOT",
            null
        )
    }

    override fun onLoadChildren(
        parentId: String,
        result: Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        Log.d("TAG", "--------------onLoadChildren: ")
        // The result is detached and then sent at once with an empty list, whatever the parentId.
        result.detach()
        var list = mutableListOf<MediaBrowserCompat.MediaItem>()
        result.sendResult(list)

    }

    /**
     * Wraps the metadata's description as a playable browser item.
     */
    private fun createMediaItem(metadata: MediaMetadataCompat): MediaBrowserCompat.MediaItem {
        // 根据你的 MediaMetadataCompat 构建 MediaItem
        return MediaBrowserCompat.MediaItem(metadata.description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)
    }
}
