package com.talrevo.korean.ui.viewmodel

import android.support.v4.media.session.PlaybackStateCompat

private const val POSITION_UPDATE_INTERVAL_MILLIS = 10L
/**
 * A shared STATE_NONE state at position 0 and speed 0f.
 */
val EMPTY_PLAYBACK_STATE: PlaybackStateCompat = PlaybackStateCompat.Builder()
    .setState(PlaybackStateCompat.STATE_NONE, 0, 0f)
    .build()
