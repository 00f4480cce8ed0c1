package com.talrevo.korean.utils;

import android.media.MediaPlayer;

/**
 * The MediaPlayer that AppPlayer plays through, marked COMPLETED once a playback has ended.
 */
public class AppMediaPlay extends MediaPlayer {

    public enum Status {
        COMPLETED
    }

    private Status state;

    public void setState(Status state) {
        this.state = state;
    }
}
