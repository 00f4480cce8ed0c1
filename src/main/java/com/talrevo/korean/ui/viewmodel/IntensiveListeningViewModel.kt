/*
 * Drives an intensive-listening screen by mirroring a MusicServiceConnection into LiveData and
 * forwarding user actions to its transport controls. The init block registers four observeForever
 * observers, which onCleared removes, and starts a main-thread loop that estimates the position
 * every 10 ms and posts it until onCleared stops it. getIntensiveList fills the shared list, sends
 * its audio URLs to the service as a custom action, then resets play mode and speed. Recordings
 * are uploaded through App.mQiNiuService with a server-issued token, then saved with the server,
 * which writes the CDN URL back into list at the same index.
 */
package com.talrevo.korean.ui.viewmodel

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.TimeUtils
import com.talrevo.korean.App
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseViewModel
import com.talrevo.korean.bean.IntensiveBean
import com.talrevo.korean.common.Constant
import com.talrevo.korean.network.QiNiuService
import com.talrevo.korean.utils.AudioRecordUtil
import com.talrevo.korean.utils.ext.MusicServiceConnection
import com.talrevo.korean.utils.ext.NOTHING_PLAYING

import java.text.SimpleDateFormat
import java.util.Date

import kotlin.math.floor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Delay between position polls; 10 ms gives about 100 polls per second while the loop runs.
 */
private const val POSITION_UPDATE_INTERVAL_MILLIS = 10L
/**
 * State set to STATE_NONE with position 0 and speed 0. It is used until the first real playback
 * state arrives, so the polling loop always has a state to read.
 */
val EMPTY_PLAYBACK_STATE: PlaybackStateCompat = PlaybackStateCompat.Builder()
    .setState(PlaybackStateCompat.STATE_NONE, 0, 0f)
    .build()

/**
 * Needs an Application to resolve duration strings and a MusicServiceConnection for all playback;
 * instances come from Factory below.
 */
class IntensiveListeningViewModel(private val app: Application, private val musicServiceConnection: MusicServiceConnection,
) : BaseViewModel() {

    // Set to 1 after each successful getIntensiveList load, once list has been refilled.
    var refreshList = MutableLiveData<Int>()
    val collected = MutableLiveData<Boolean>()
    private val handler = Handler(Looper.getMainLooper())
    // Last state seen by playbackStateObserver. The polling loop reads it, and it is passed to
    // updateState when only the metadata changes.
    private var playbackState: PlaybackStateCompat = EMPTY_PLAYBACK_STATE
    val mediaMetadata = MutableLiveData<IntensiveListeningViewModel.NowPlayingMetadata>()
    // Estimated position in milliseconds. The polling loop posts it, and onPlayFromMediaId resets
    // it to 0.
    val mediaPosition = MutableLiveData<Long>().apply {
        postValue(0)
    }

    // Display snapshot of the current item, with duration as formatted text and durationProgress
    // as whole seconds.
    data class NowPlayingMetadata(
        val id: String,
        val title: String?,
        val subtitle: String?,
        val duration: String,
        val durationProgress: Int
    ){

        companion object {
            /**
             * 用于轻松地将持续时间（以毫秒为单位）转换为 Mm:ss 的漂亮格式。
             */
            fun timestampToMSS(context: Context, position: Long): String {
                // For 95500 ms, 95.5 s floors to 95, giving minutes 1 and remaining 35, which are
                // passed to duration_format. A negative position returns duration_unknown instead,
                // although the arithmetic still runs first.
                val totalSeconds = floor(position / 1E3).toInt()
                val minutes = totalSeconds / 60
                val remainingSeconds = totalSeconds - minutes * 60
                return if (position < 0) {
                    context.getString(R.string.duration_unknown)
                } else {
                    context.getString(R.string.duration_format).format(minutes, remainingSeconds)
                }
            }
        }
    }

    val isEmpty = MutableLiveData<Boolean>()
    // Sentences of the current lesson. uploadAudio and saveAudio use currentPos as an index into
    // it.
    val list = arrayListOf<IntensiveBean>()
    private val audioUtil by lazy { AudioRecordUtil() }

    /**
     * 是否需要更新播放位置
     */
    private var updatePosition = true

    private val mSimpleDateFormat by lazy { SimpleDateFormat("HH:mm:ss,SSS") }

    // The play icon is shown at first; updateState swaps in the stop icon while buffering or
    // playing.
    val mediaButtonRes = MutableLiveData<Int>().apply {
        postValue(R.mipmap.ic_jingting_play)
    }

    val currentPosition = MutableLiveData<Int>().apply {
        postValue(0)
    }

    val isConnected = MutableLiveData<Boolean>().apply {
        postValue(false)
    }

    // Errors go to requestErrorHandler. Only code 200 replaces list, and null entries in data are
    // dropped.
    fun getIntensiveList(id: Int) {
        viewModelScope.launch(requestErrorHandler) {
            mService.getIntensive(id).apply {
                if (code == 200) {
                    list.clear()
                    list.addAll(data!!.filterNotNull())
                    // Each entry's audio field is taken in list order and sent under key "list"
                    // with the reSetList custom action.
                    list.map {
                        it.audio
                    }.run {
                        musicServiceConnection.transportControls.sendCustomAction("reSetList",
                            Bundle().apply { putStringArrayList("list", this@run as ArrayList) }
                        )
                    }
                    // The value is set directly rather than posted, which relies on viewModelScope
                    // running on the main thread by default.
                    refreshList.value = 1
                    initState()
                }
            }
        }
    }

    // Resets to MODE_3 and SPEED_3 after each load. changeMode also sends the matching repeat mode
    // to the service, but the speed is only posted and never sent.
    private fun initState() {
        playMode.postValue(PlayMode.MODE_3)
        changeMode(PlayMode.MODE_3)
        speed.postValue(Speed.SPEED_3)
    }

    /**
     * 媒体状态改变监听 {@link playbackStateObserver}
     */
    private val playbackStateObserver = Observer<PlaybackStateCompat> {
        // Stores the new state, then pairs it with the latest nowPlaying value, or NOTHING_PLAYING
        // when none has arrived yet.
        playbackState = it
        val metadata = musicServiceConnection.nowPlaying.value ?: NOTHING_PLAYING
        updateState(playbackState, metadata)
    }

    /**
     * 媒体信息改变监听 {@link mediaMetadata}
     */
    private val mediaMetadataObserver = Observer<MediaMetadataCompat> {
        // Reuses the last stored playbackState, so a metadata change alone refreshes title and
        // duration.
        updateState(playbackState, it)
    }

    private val isConnect = Observer<Boolean> {
        // Relays the connection status and the service's currentPosition into this model's own
        // LiveData.
        isConnected.postValue(it)
    }

    private val currentPos = Observer<Int> {
        currentPosition.postValue(it)
    }

    // observeForever is used because no lifecycle owner exists here, and each observer is removed
    // in onCleared. The position loop starts at once, reading EMPTY_PLAYBACK_STATE until a real
    // state arrives.
    init {
        musicServiceConnection.playbackState.observeForever(playbackStateObserver)
        musicServiceConnection.nowPlaying.observeForever(mediaMetadataObserver)
        musicServiceConnection.isConnected.observeForever(isConnect)
        musicServiceConnection.currentPosition.observeForever(currentPos)

        checkPlaybackPosition()
    }

    /**
     * 状态更新
     */
    private fun updateState(playbackState: PlaybackStateCompat, mediaMetadata: MediaMetadataCompat) {
        // Metadata is published only when it has both a nonzero duration and a media id. Otherwise
        // mediaMetadata keeps its last value, although the button icon below is still updated.
        if (mediaMetadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) != 0L
            && mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) != null) {
            val id = mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
            val title = mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE)?.trim()
            val subtitle = mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE)?.trim()
            val duration = NowPlayingMetadata.timestampToMSS(app, mediaMetadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION))
            // Truncates to whole seconds, so 95500 ms gives 95.
            val durationProgress = (mediaMetadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) / 1000).toInt()
                val metadata = NowPlayingMetadata(id!!, title, subtitle, duration, durationProgress)
                this.mediaMetadata.postValue(metadata)
        }

        mediaButtonRes.postValue(
            if (playbackState.state == PlaybackStateCompat.STATE_BUFFERING || playbackState.state == PlaybackStateCompat.STATE_PLAYING)
                R.mipmap.ic_jingting_stop
            else
                R.mipmap.ic_jingting_play
        )


    }

    /**
     * 更新播放进度
     */
    private fun checkPlaybackPosition(): Boolean = handler.postDelayed({

        // While playing, the last reported position is extrapolated: position 2000 ms, 300 ms
        // since lastPositionUpdateTime and speed 1.5 give 2000 + 450 = 2450. In any other state
        // the stored position is used as it is.
        val currPosition = playbackState.let { state ->
            if (state.state == PlaybackStateCompat.STATE_PLAYING) {
                val timeDelta = SystemClock.elapsedRealtime() - state.lastPositionUpdateTime
                (state.position + (timeDelta * state.playbackSpeed)).toLong()
            } else {
                state.position
            }
        }
        // Posting only on change keeps observers from being woken every 10 ms while paused.
        if (mediaPosition.value != currPosition) {
            mediaPosition.postValue(currPosition)
        }
        if (updatePosition) {
            checkPlaybackPosition()
        }
    }, POSITION_UPDATE_INTERVAL_MILLIS)

    // Toggles between pause (when buffering or playing) and play (otherwise). Nothing happens
    // before the first playback state exists.
    fun play() {
        val media = musicServiceConnection.transportControls
        val value =
            musicServiceConnection.playbackState.value as PlaybackStateCompat?
        if (value != null) {
            if (value.state == PlaybackStateCompat.STATE_BUFFERING || value?.state == PlaybackStateCompat.STATE_PLAYING) {
                media?.pause()
            } else {
                media?.play()
            }
        }
    }

    // Plays without checking the state, unlike play, which toggles.
    fun transportPlay() {
        musicServiceConnection.transportControls.
        play()
    }


    fun pause() {
        musicServiceConnection.transportControls.pause()
    }

    // Returns false when no playback state has arrived. Buffering counts as playing, the same rule
    // play and the button icon use.
    fun isPlaying() : Boolean {
        return if(musicServiceConnection.playbackState.value!=null) {
            val value =
                musicServiceConnection.playbackState.value as PlaybackStateCompat
            value.state == PlaybackStateCompat.STATE_BUFFERING || value?.state == PlaybackStateCompat.STATE_PLAYING
        }else {
            return false
        }
    }

    /**
     * 通过拖动ProgressBar更新播放器上的播放位置。
     */
    fun seekTo(position: Long) {
        // The position is in milliseconds, as TransportControls.seekTo expects.
        musicServiceConnection.transportControls.seekTo(position)
    }

    fun next() {
        musicServiceConnection.transportControls.skipToNext()
    }

    fun previous() {
        musicServiceConnection.transportControls.skipToPrevious()
    }

    fun skipTo(id: Int) {
        // The Int is passed as the queue item id, widened to Long.
        musicServiceConnection.transportControls.skipToQueueItem(id.toLong())
    }

    fun collectListen() {

    }

    fun onPlayFromMediaId(mediaId: String) {
        // Resets mediaPosition to 0 at once, so the old item's position is not shown until the
        // next poll.
        musicServiceConnection.transportControls.playFromMediaId(mediaId, bundleOf())
        mediaPosition.postValue(0)
    }

    var playMode = MutableLiveData<PlayMode>().apply {
        postValue(PlayMode.MODE_3)
    }
    fun changeMode(mode: PlayMode) {
        // MODE_1 maps to REPEAT_MODE_INVALID, MODE_2 to repeat one and MODE_3 to no repeat. The
        // mode is posted after the command is sent.
        when (mode) {
            PlayMode.MODE_1 -> {
                musicServiceConnection.transportControls.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_INVALID)
            }
            PlayMode.MODE_2 -> {
                musicServiceConnection.transportControls.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_ONE)
            }
            PlayMode.MODE_3 -> {
                musicServiceConnection.transportControls.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_NONE)
            }
        }
        playMode.postValue(mode)
    }

    val speed = MutableLiveData<Speed>().apply {
        postValue(Speed.SPEED_3)
    }
    fun changeSpeed(mSpeed: Float) {
        // Any speed is sent to the service, but speed is posted only when mSpeed exactly equals
        // one of SPEED_1 to SPEED_5; any other value leaves it unchanged.
        musicServiceConnection.transportControls.setPlaybackSpeed(mSpeed)
        if (mSpeed == Speed.SPEED_1.speed) {
            speed.postValue(Speed.SPEED_1)
        } else if (mSpeed == Speed.SPEED_2.speed) {
            speed.postValue(Speed.SPEED_2)
        } else if (mSpeed == Speed.SPEED_3.speed) {
            speed.postValue(Speed.SPEED_3)
        } else if (mSpeed == Speed.SPEED_4.speed) {
            speed.postValue(Speed.SPEED_4)
        } else if (mSpeed == Speed.SPEED_5.speed) {
            speed.postValue(Speed.SPEED_5)
        }
    }

    // The service learns the interval only through the Interval custom action, with milliseconds
    // under key time, so the default is not sent until changeInterval is first called.
    private var playInterval = Interval.INTERVAL_2
    fun changeInterval(it: Interval) {
        playInterval = it
        musicServiceConnection.transportControls.sendCustomAction("Interval",
            bundleOf("time" to it.ms)
        )
    }


    /**
     * 上传录音文件
     */
     fun uploadAudio(context : Context, currentPos: Int, sentenceId: Int,method: () -> Unit) {
        // Runs on IO. It returns quietly if audioUtil has no file for currentPos, fetches an
        // upload token, and builds a key from a yyyy/MM/dd folder plus the current millis and
        // .wav. Failures are only logged, and method is then never called.
        viewModelScope.launch(Dispatchers.IO) {
            val file = audioUtil.getAudioFile(context,currentPos) ?: return@launch
            val auth = mService.getAuth()
            val keyName = "${TimeUtils.date2String(Date(), "yyyy/MM/dd")}/${System.currentTimeMillis()}.wav"
            App.mQiNiuService.upload(auth.data, keyName, file.path, object : QiNiuService.UploadCallBack {
                override fun onSuccess(localPath: String, fileName: String) {
                    // saveAudio is a suspend function, so the callback starts a coroutine in
                    // viewModelScope to call it, and runs it only when the token response had code
                    // 200.
                    viewModelScope.launch{
                        if (auth.code == 200) {
                            saveAudio(currentPos, sentenceId, keyName, method)
                        }
                    }
                }

                override fun onFail(error: String) {
                    Log.d("TAG", "onFail: $error")
                }
            })
        }
    }

    /**
     * 调用保存音频的接口，并在成功后进行相关操作
     *
     * @param currentPos 当前位置
     * @param sentenceId 句子ID
     * @param fileName 文件名
     * @param method 保存成功后在主线程执行的回调
     */
    private suspend fun saveAudio(currentPos: Int, sentenceId: Int,fileName: String, method: () -> Unit){
            // Sends JSON with sentenceId and the full CDN URL. On code 200 it writes the same URL
            // into list at currentPos and then runs method on Main, so currentPos must still be a
            // valid index into list.
            mService.saveAudio("{\"sentenceId\":$sentenceId,\"audioUrl\":\"${Constant.cdnUrl}$fileName\"}"
                .toRequestBody("application/json".toMediaTypeOrNull())).apply {
                if (code == 200) {
                    list[currentPos].userAudio = "${Constant.cdnUrl}$fileName"
                    withContext(Dispatchers.Main) {
                        method()
                    }
                }
            }
    }

    /**开始录音*/
    fun startRecord(context: Context, currentPos: Int) {
        audioUtil.startRecord(context, currentPos)
    }

    /**停止录音***/
    fun stopRecord() {
        audioUtil.stopRecord()
    }

    /**
     * 释放资源
     */
    override fun onCleared() {
        super.onCleared()

        // Removes each observeForever observer, which would otherwise keep this model referenced
        // by the connection. Clearing updatePosition stops the poll that runs next from scheduling
        // another.
        musicServiceConnection.playbackState.removeObserver(playbackStateObserver)
        musicServiceConnection.nowPlaying.removeObserver(mediaMetadataObserver)
        musicServiceConnection.isConnected.removeObserver(isConnect)
        musicServiceConnection.currentPosition.removeObserver(currentPos)

        updatePosition = false
    }


    /**
     * 工厂模式创创建 ViewModel
     */
    class Factory(
        private val app: Application,
        private val musicServiceConnection: MusicServiceConnection
    ) : ViewModelProvider.NewInstanceFactory(){
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds this type, with an unchecked cast to T.
            return IntensiveListeningViewModel(app,musicServiceConnection) as T

        }
    }

}
