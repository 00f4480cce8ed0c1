/*
 * Serves as a callback that receives a SoundPoolPlayback and, on the main thread within the
 * activity's lifecycle scope, plays sound 0 at full volume and rate. It then restarts the
 * background animation of the given view when that background is an AnimationDrawable.
 */
package com.talrevo.korean.bdc

import android.graphics.drawable.AnimationDrawable
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.lzx.starrysky.playback.SoundPoolPlayback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class WordSoundStarter(private val activity: WordActivity, private val iv: View) :
    (SoundPoolPlayback) -> Unit {

    override fun invoke(playback: SoundPoolPlayback) {
        activity.lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                playback.playSound(
                    0,
                    1f, //soundPool 播放的音量控制,可根据具体情况自行调整
                    1f,
                    1000,
                    0,
                    1f
                )
                    // stop() before start() makes the animation begin again from its first frame.
                    if (iv.background is AnimationDrawable) {
                        (iv.background as AnimationDrawable).run {
                            stop()
                            start()
                        }
                    }
            }
        }
    }
}
