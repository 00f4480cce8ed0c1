/*
 * Records and plays one sound clip at a time. startRecord opens an AudioRecord and starts a
 * background thread that copies its buffers into the PCM file for as long as isRecording stays
 * true. stopRecord clears that flag, waits for the thread, then frees the recorder. getAudioFile
 * rebuilds the WAV from the PCM on each call, and audioPlay plays that WAV through a single
 * MediaPlayer that voiceIsPlay tracks. Each start first tears down the recorder or player left in
 * the fields.
 */
package com.talrevo.korean.utils

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.concurrent.thread

/**
 * Records the microphone as 16 kHz mono 16-bit PCM to <id>.pcm in the app's music folder, turns
 * it into <id>.wav, and plays that back.
 */
class AudioRecordUtil {

    /** true while a recording plays back. */
    val voiceIsPlay = MutableLiveData(false)

    private var audioRecord: AudioRecord? = null
    private var recordThread: Thread? = null
    @Volatile
    private var isRecording = false
    private var mediaPlayer: MediaPlayer? = null

    private fun pcmFile(context: Context, id: Int) = File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "$id.pcm")

    private fun wavFile(context: Context, id: Int) = File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "$id.wav")

    /**
     * Starts recording over any earlier recording of id; a recording still running is stopped.
     */
    @SuppressLint("MissingPermission")
    fun startRecord(context: Context, id: Int) {
        // Stopping first means only one AudioRecord holds the microphone, and the earlier one is
        // released before the new one opens.
        stopRecord()
        // This is the minimum buffer size in bytes for this format; the read buffer below uses the
        // same size.
        val bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        val record = AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize)
        val file = pcmFile(context, id)
        file.parentFile?.mkdirs()
        audioRecord = record
        // The flag is set before the thread starts, so the loop does not exit on its first check.
        isRecording = true
        record.startRecording()
        recordThread = thread {
            FileOutputStream(file).use { out ->
                val buffer = ByteArray(bufferSize)
                while (isRecording) {
                    val read = record.read(buffer, 0, buffer.size)
                    // read blocks until samples arrive; zero or a negative error code writes
                    // nothing.
                    if (read > 0) out.write(buffer, 0, read)
                }
            }
        }
    }

    /**
     * Stops the recording; returns once its file is complete.
     */
    fun stopRecord() {
        val record = audioRecord ?: return
        // The order matters. The flag drops, join waits for the last read and for the file to
        // close, and only then is the recorder stopped and released, so the thread never reads
        // from a released AudioRecord.
        isRecording = false
        recordThread?.join()
        recordThread = null
        record.stop()
        record.release()
        audioRecord = null
    }

    fun voiceIsExist(context: Context, id: Int): Boolean = pcmFile(context, id).exists()

    /**
     * The recording of id as a WAV file, or null when there is none.
     */
    fun getAudioFile(context: Context, id: Int): File? {
        val pcm = pcmFile(context, id)
        if (!pcm.exists()) return null
        val wav = wavFile(context, id)
        // The WAV is rewritten from the PCM on every call, so it always matches the latest
        // recording.
        copyWaveFile(pcm.absolutePath, wav.absolutePath)
        return wav
    }

    fun audioPlay(context: Context, id: Int) {
        val file = getAudioFile(context, id) ?: return
        // voiceStop and the line below set voiceIsPlay with setValue, which needs the main thread.
        voiceStop()
        mediaPlayer = MediaPlayer().apply {
            setDataSource(file.absolutePath)
            setOnCompletionListener { voiceStop() }
            // prepare() is synchronous and loads the local file before start().
            prepare()
            start()
        }
        voiceIsPlay.value = true
    }

    fun voiceStop() {
        mediaPlayer?.run {
            if (isPlaying) stop()
            release()
        }
        mediaPlayer = null
        voiceIsPlay.value = false
    }

    /**
     * Writes the PCM file inFilename as a WAV file outFilename: a 44-byte RIFF header, then the
     * samples.
     */
    fun copyWaveFile(inFilename: String, outFilename: String) {
        val dataLength = File(inFilename).length()
        // 16-bit mono takes 2 bytes per sample, so 16000 × 2 = 32,000 bytes per second.
        val byteRate = SAMPLE_RATE * 2L
        val header = ByteArray(44)
        fun putInt(offset: Int, value: Long, bytes: Int) {
            // Each value is written little-endian, low byte first, as RIFF requires.
            for (i in 0 until bytes) header[offset + i] = (value shr (8 * i) and 0xff).toByte()
        }
        "RIFF".toByteArray().copyInto(header, 0)
        // The RIFF size counts everything after its own 8 bytes, which is 36 header bytes plus the
        // data; 32,000 bytes of PCM gives 32,036.
        putInt(4, dataLength + 36, 4)
        "WAVEfmt ".toByteArray().copyInto(header, 8)
        // The fmt fields are: chunk size 16, format 1 (PCM), 1 channel, the sample rate, the byte
        // rate, block align 2 and 16 bits per sample.
        putInt(16, 16, 4)
        putInt(20, 1, 2)
        putInt(22, 1, 2)
        putInt(24, SAMPLE_RATE.toLong(), 4)
        putInt(28, byteRate, 4)
        putInt(32, 2, 2)
        putInt(34, 16, 2)
        "data".toByteArray().copyInto(header, 36)
        // The data chunk size is the raw PCM length.
        putInt(40, dataLength, 4)
        FileInputStream(inFilename).use { input ->
            FileOutputStream(outFilename).use { out ->
                out.write(header)
                input.copyTo(out)
            }
        }
    }

    companion object {
        private const val SAMPLE_RATE = 16000
    }
}
