/*
 * Holds the connection to MusicService that players observe, with placeholder constants standing
 * for no playback state and nothing playing until the service reports. A single shared instance is
 * created lazily by getInstance, and it starts connecting as soon as it is built. Once connected,
 * a media controller is created, and its callbacks push state, metadata and position into LiveData
 * with postValue, so updates may come from any thread.
 */
package com.talrevo.korean.utils.ext

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Initial value of playbackState and its replacement for a null state: STATE_NONE at position 0
 * with speed 0.
 */
@ExperimentalCoroutinesApi
@Suppress("PropertyName")
val EMPTY_PLAYBACK_STATE: PlaybackStateCompat = PlaybackStateCompat.Builder()
    .setState(PlaybackStateCompat.STATE_NONE, 0, 0f)
    .build()

@ExperimentalCoroutinesApi
@Suppress("PropertyName")
val NOTHING_PLAYING: MediaMetadataCompat = MediaMetadataCompat.Builder()
    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "")
    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 0)
    .build()

/**
 * The app's side of MusicService: connects to it through a MediaBrowser and mirrors its session
 * as LiveData. The service reports the current item's index and duration in the session extras;
 * nowPlaying carries them as media id and duration.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class MusicServiceConnection(context: Context, serviceComponent: ComponentName) {

    val isConnected = MutableLiveData(false)
    val playbackState = MutableLiveData(EMPTY_PLAYBACK_STATE)
    val nowPlaying = MutableLiveData(NOTHING_PLAYING)
    val currentPosition = MutableLiveData(0)

    // Reading this before onConnected has run throws, because mediaController is still
    // uninitialised, so check isConnected first.
    val transportControls: MediaControllerCompat.TransportControls
        get() = mediaController.transportControls

    private lateinit var mediaController: MediaControllerCompat

    private val mediaBrowser: MediaBrowserCompat = MediaBrowserCompat(
        context, serviceComponent, object : MediaBrowserCompat.ConnectionCallback() {
            override fun onConnected() {
                mediaController = MediaControllerCompat(context, mediaBrowser.sessionToken).apply {
                    registerCallback(MediaControllerCallback())
                }
                isConnected.postValue(true)
            }

            override fun onConnectionSuspended() {
                isConnected.postValue(false)
            }

            override fun onConnectionFailed() {
                isConnected.postValue(false)
            }
        }, null
    ).apply { connect() }

    private inner class MediaControllerCallback : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            playbackState.postValue(state ?: EMPTY_PLAYBACK_STATE)
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            nowPlaying.postValue(metadata ?: NOTHING_PLAYING)
        }

        override fun onExtrasChanged(extras: Bundle?) {
            if (extras == null) return
            // A missing key reads as 0, so extras without these keys report item 0 and duration 0.
            // For example, position 3 with duration 180000 gives media id "3" and duration 180000.
            val position = extras.getInt("position")
            currentPosition.postValue(position)
            // This replaces any metadata set by onMetadataChanged, so nowPlaying then carries only
            // the id and the duration.
            nowPlaying.postValue(
                MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, position.toString())
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, extras.getLong("duration"))
                    .build()
            )
        }

        override fun onSessionDestroyed() {
            isConnected.postValue(false)
        }
    }

    companion object {
        @Volatile
        private var instance: MusicServiceConnection? = null

        /**
         * The volatile field lets most calls skip the lock, and the second check inside it stops
         * two threads from both building a connection. Once an instance exists, later arguments
         * are ignored.
         */
        fun getInstance(context: Context, serviceComponent: ComponentName): MusicServiceConnection =
            instance ?: synchronized(this) {
                instance ?: MusicServiceConnection(context, serviceComponent).also { instance = it }
            }
    }
}
