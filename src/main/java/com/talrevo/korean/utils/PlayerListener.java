package com.talrevo.korean.utils;

/**
 * What AppPlayer reports about one playback.
 */
public interface PlayerListener {
    void Loading(AppMediaPlay mediaPlayer, int percent);

    void LoadSuccess(AppMediaPlay mediaPlayer);

    void onCompletion(AppMediaPlay mediaPlayer);

    void onError();

    void onTimeOut();
}
