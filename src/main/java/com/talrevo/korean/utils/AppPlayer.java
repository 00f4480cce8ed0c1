/*
 * Keeps one shared AppMediaPlay behind a singleton and loads audio into it asynchronously,
 * reporting buffering, prepared, completion, timeout and error events to a PlayerListener. Each
 * play call resets the shared player, attaches fresh listeners bound to that call's listener, then
 * calls prepareAsync; nothing here calls start, as the listener receives the player on
 * LoadSuccess. playByUrl watches for stalls with a CountDownTimer held in a field, while
 * playByUrl_ uses Handler-posted runnables. Both also run a volume check that warns about low
 * media volume at most once per calendar day, using a date stored through MyCacheUtil.
 */
package com.talrevo.korean.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.talrevo.korean.App;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppPlayer {
    /**
     * Static and shared: a new play request resets whatever the previous request had loaded.
     */
    private static AppMediaPlay mMediaPlayer;

    private static volatile AppPlayer instance;

    /**
     * Double-checked locking; the volatile field keeps a half-built instance from being seen by
     * another thread.
     */
    public static AppPlayer instance() {
        if (instance == null) {
            synchronized (AppPlayer.class) {
                if (instance == null) {
                    instance = new AppPlayer();
                }
            }
        }
        return instance;
    }

    /**
     * Total watch window in milliseconds for playByUrl's timer, which ticks every 500 ms.
     */
    long timeoutDuration = 3000;
    private CountDownTimer timer = null;
    private Handler timeoutHandler = null;

    public synchronized void playByUrl_(String pathUrl, PlayerListener listener) {
        if (timeoutHandler == null) {
            // The no-argument Handler binds to the calling thread's Looper, so the first call must
            // come from a thread that has one, such as the main thread.
            timeoutHandler = new Handler();
        }
        // Clears everything earlier calls posted, since the runnables below are new objects each
        // call and the later removeCallbacks calls cannot match older ones.
        timeoutHandler.removeCallbacksAndMessages(null);
        Runnable timeoutFinishedRunnable = new Runnable() {
            @Override
            public void run() {
                listener.onError();
            }
        };

        // A stalled load reports onTimeOut at 1.5 s, resets the player, then reports onError 1.5 s
        // after that, at about 3 s.
        Runnable timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
                    listener.onTimeOut();
                    mMediaPlayer.reset();
                    timeoutHandler.removeCallbacks(this);
                    timeoutHandler.postDelayed(timeoutFinishedRunnable, 1500);
                }
            }
        };
        checkCurrentVolume();
        // 移除之前的超时检测和完成检测
        timeoutHandler.removeCallbacks(timeoutRunnable);
        timeoutHandler.removeCallbacks(timeoutFinishedRunnable);

        if (mMediaPlayer == null) {
            mMediaPlayer = new AppMediaPlay();
        } else {
            mMediaPlayer.reset();
            // 移除之前的超时检测和完成检测
            timeoutHandler.removeCallbacks(timeoutRunnable);
            timeoutHandler.removeCallbacks(timeoutFinishedRunnable);
        }
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mMediaPlayer.reset();
                listener.onError();
                // 移除所有检测
                timeoutHandler.removeCallbacks(timeoutRunnable);
                timeoutHandler.removeCallbacks(timeoutFinishedRunnable);
                // Returning false makes MediaPlayer also call the completion listener set below.
                return false;
            }
        });

        try {
            mMediaPlayer.setDataSource(pathUrl);
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    listener.Loading(mMediaPlayer, percent);
                }
            });
        } catch (Exception e) {
            // A failing setDataSource or prepareAsync resets the player and reports an error; the
            // code after the catch still runs.
            mMediaPlayer.reset();
            listener.onError();
            // 移除所有检测
            timeoutHandler.removeCallbacks(timeoutRunnable);
            timeoutHandler.removeCallbacks(timeoutFinishedRunnable);
        }

        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                listener.LoadSuccess(mMediaPlayer);
            }
        });

        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                listener.onCompletion(mMediaPlayer);
                mMediaPlayer.setState(AppMediaPlay.Status.COMPLETED);
                // 移除所有检测
                timeoutHandler.removeCallbacks(timeoutRunnable);
                timeoutHandler.removeCallbacks(timeoutFinishedRunnable);
            }
        });
        // Arms the stall check 1.5 s after this call.
        timeoutHandler.postDelayed(timeoutRunnable, 1500);

    }

    public synchronized void playByUrl(String pathUrl, PlayerListener listener) {
        // Null or empty paths only show a toast and leave the player untouched.
        if (TextUtils.isEmpty(pathUrl)) {
            ToastUtils.showShort("音频为空");
            return;
        }
        // Drops the previous request's timer so it cannot report against this one.
        canelTimer();
        // Local file: sources never get a timer, since the field was just cleared.
        if (!pathUrl.startsWith("file:")) {
            timer = new CountDownTimer(timeoutDuration, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Elapsed time is 3000 minus the remaining time; with ticks at roughly 0, 500,
                    // 1000, 1500, 2000 and 2500 ms elapsed, the check passes from about 2000 ms
                    // on, so onTimeOut can be reported more than once.
                    if (timeoutDuration - millisUntilFinished > 1500) {
                        if (!isPlaying()) {
                            listener.onTimeOut();
                        }
                    }
                }

                @Override
                public void onFinish() {
                    // Runs after about 3 s; if playback still has not begun, it reports an error
                    // and resets the player.
                    if (!isPlaying()) {
                        listener.onError();
                        mMediaPlayer.reset();
                        canelTimer();
                    }
                }
            };
        }

        if (mMediaPlayer == null) {
            mMediaPlayer = new AppMediaPlay();
        } else {
            mMediaPlayer.reset();
        }
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mMediaPlayer.reset();
                listener.onError();
                canelTimer();
                return false;
            }
        });

        try {
            Logger.INSTANCE.e("url--->" + pathUrl);
            mMediaPlayer.setDataSource(pathUrl);
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    listener.Loading(mMediaPlayer, percent);
                }
            });
        } catch (Exception e) {
            mMediaPlayer.reset();
            listener.onError();
            canelTimer();
        }
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                listener.LoadSuccess(mMediaPlayer);
                // Once prepared, the timer is cancelled, so no timeout or error follows a
                // successful load.
                canelTimer();
            }
        });

        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                listener.onCompletion(mMediaPlayer);
                mMediaPlayer.setState(AppMediaPlay.Status.COMPLETED);
                canelTimer();
            }
        });

        checkCurrentVolume();
        if (pathUrl.startsWith("file:")) {
            canelTimer();
        }
        // The timer is started only if the player is not already playing, which after a reset it
        // normally is not.
        if (!mMediaPlayer.isPlaying()) {
            if (timer != null) {
                timer.start();
            }
        }
    }

    /**
     * Creates the shared player on demand, so callers get a non-null player even before any play
     * call.
     */
    public MediaPlayer getMediaPlayer() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new AppMediaPlay();
        }
        return mMediaPlayer;
    }

    private void canelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Synchronous prepare on a player that must already exist; an IOException is printed and
     * swallowed.
     */
    public void prepare() {
        try {
            mMediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean isPlaying() {
        if (mMediaPlayer == null) {
            return false;
        }
        return mMediaPlayer.isPlaying();
    }

    public void checkCurrentVolume() {
        if (shouldShowToast()) {
            AudioManager audioManager = (AudioManager) App.instance.getSystemService(Context.AUDIO_SERVICE);
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // Integer percentage, truncated: 5 of 15 gives 33 and shows the toast, 6 of 15 gives
            // 40 and does not.
            int volumePercentage = (int) ((float) currentVolume / maxVolume * 100);
            if (volumePercentage < 35) {
                ToastUtils.showShort("请调大音量/关闭静音，以确保能听清音频");
                // The date is saved only when the toast is shown, so on a day with normal volume,
                // later calls keep checking.
                updateLastToastDate();
            }
        }
    }

    private boolean shouldShowToast() {
        // True when no date was ever saved or the saved yyyy-MM-dd string differs from today's.
        String lastToastDate = MyCacheUtil.INSTANCE.getStringValue("last_toast_date");
        String currentDate = getCurrentDate();
        return lastToastDate == null || !lastToastDate.equals(currentDate);
    }

    private void updateLastToastDate() {
        MyCacheUtil.INSTANCE.saveStringValue("last_toast_date", getCurrentDate());
    }

    private String getCurrentDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return dateFormat.format(new Date());
    }


    public void pause() {
        // Does nothing when no player has been created yet.
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
    }

    public void stop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
    }
}
