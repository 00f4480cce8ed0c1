package com.talrevo.korean.words

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import java.time.Duration

/**
 * A person's pace between two actions, as MyReqInterceptor needs it (it answers the same request
 * again within 300 ms with an empty reply, without asking the server): the requests under way
 * are sent and answered, with room for a busy machine, then 300 ms pass on the looper's clock too.
 */
fun personsPace() {
    shadowOf(Looper.getMainLooper()).idle()
    Thread.sleep(600)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
}

/** The first shown view under this one of the type that passes the test, depth first. */
fun <T : View> View.find(type: Class<T>, test: (T) -> Boolean = { true }): T? {
    if (type.isInstance(this) && isShown && test(type.cast(this))) return type.cast(this)
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(type, test)?.let { return it }
    return null
}

inline fun <reified T : View> View.find(noinline test: (T) -> Boolean = { true }): T? = find(T::class.java, test)

/** The shown text view under this one that reads text. */
fun View.text(text: String): TextView? = find<TextView> { it.text.toString() == text }

/**
 * A microphone that delivers silence at the recorder's pace (16 kHz, 16-bit mono: 32 000 bytes a
 * second); Robolectric's own source answers every read at once, so a recording would grow unbounded.
 */
fun pacedMicrophone() = ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
    override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
        Thread.sleep(sizeInBytes * 1000L / 32_000)
        return sizeInBytes
    }
})
