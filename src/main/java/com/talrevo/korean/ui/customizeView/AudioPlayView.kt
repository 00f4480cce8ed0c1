/*
 * Plays one audio clip from a URL inside a 54dp-high rounded orange bar that holds a play/stop
 * icon, an animated wave and a seconds label. addAudio loads the clip and sets the icon's click
 * handler to toggle playback. From then on the player's listener drives the UI: it swaps the icon
 * and starts or stops the wave on each play-state change, and it fills in the length once the
 * player is ready. The player is built on first access, which here happens in addAudio, after
 * every child view property is initialized.
 */
package com.talrevo.korean.ui.customizeView

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.talrevo.korean.R
import com.talrevo.korean.ui.view.CustomLayout
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

class AudioPlayView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CustomLayout(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The listener reads play, waveView and second, which are declared below. Lazy creation keeps
     * them from being touched before their initializers have run.
     */
    val exoPlayer: ExoPlayer by lazy {
        ExoPlayer.Builder(context).build().apply {
            addListener(object : Player.Listener {
                override fun onPlayerErrorChanged(error: PlaybackException?) {
                    Log.d("TAG", "onPlayerErrorChanged: $error")
                }

                override fun onPlayerError(error: PlaybackException) {
                    Log.d("TAG", "onPlayerError: $error")
                }

                // Any stop, including reaching the end, resets the icon and animation. Unless it
                // is only buffering, it then pauses and seeks back, so the next tap on play
                // starts the clip from the beginning.
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    if (isPlaying) {
                        play.setImageResource(R.mipmap.icon_test_stop)
                        waveView.start()
                    } else {
                        play.setImageResource(R.mipmap.icon_test_play)
                        waveView.stop()
                        // playbackState here is the player's own property, reached through apply,
                        // because this callback has no such parameter.
                        if (playbackState != Player.STATE_BUFFERING) {
                            pause()
                            seekToPrevious()
                        }
                    }
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == Player.STATE_READY) {
                        // duration is in milliseconds and the integer division truncates, with a
                        // floor of 1. For example, 2500 ms shows 2" and 400 ms shows 1".
                        second.text = "${((duration / 1000).toInt().coerceAtLeast(1))}\""
                    }
                }
            })
        }
    }

    init {
        setBackgroundResource(R.drawable.bg_orange_round_2_16)
    }

    val play = ImageView(context).apply {
        setImageResource(R.mipmap.icon_test_play)
        addView(this, getDp(24), getDp(24))
    }

    val waveView = WaveView(context).also {
        addView(it, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    val second = TextView(context).apply {
        // Placeholder shown until the player reports STATE_READY.
        text = "0\""
        textSize = 16f
        setTextColor(getColor(R.color.orange))
        addView(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        this.forEachAutoMeasure()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.getMode(widthMeasureSpec)
            ), getDp(54)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layout(play, getDp(17), verticalCenterTop(play))
        layout(waveView, play.right + getDp(12), verticalCenterTop(waveView))
        layout(second, getDp(20), verticalCenterTop(second), true)
    }

    /**
     * Replaces any earlier clip. The click handler is reassigned on each call, so one tap triggers
     * one play() or pause().
     */
    fun addAudio(audioUrl: String) {
        exoPlayer.clearMediaItems()
        exoPlayer.setMediaItem(MediaItem.fromUri(audioUrl))
        // prepare starts loading at once, so STATE_READY, and with it the seconds label, can
        // arrive before the first tap.
        exoPlayer.prepare()

        play.setOnClickListener {
            // isPlaying is false while paused or buffering, so a tap during buffering calls play()
            // instead of pausing.
            if (exoPlayer.isPlaying) exoPlayer.pause() else exoPlayer.play()
        }
    }
}
