/*
 * Runs a word drill. getBWordList fetches a page of words, fills a WordsQueue with it and calls
 * getWord. getWord takes one word, loads and plays its audio through the StarrySky sound pool, and
 * posts the word to the screen. saveRecord passes the answer result and status to the queue, and
 * the queue's callback sends a SaveWordBean through saveWord. getPinXieList fetches a separate
 * page (pageState "5", size wordSizePx) into pinxieList and leaves the queue alone.
 */
package com.talrevo.korean.bdc

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrevo.korean.network.ApiService
import com.talrevo.korean.network.RetrofitManager
import com.talrevo.korean.utils.Logger
import com.talrevo.korean.utils.launchRequest
import com.lzx.starrysky.OnPlayerEventListener
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.StarrySky
import com.lzx.starrysky.manager.PlaybackStage
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WordsViewModel : ViewModel() {
    init {
        // Sets a repeat mode when the view model is created; playVoice later replaces it with 100.
        StarrySky.with().setRepeatMode(200,false)
    }
    var wordSize = 5
    var wordSizePx = 5
    var status = 0
    private  var maxSize = 0
    var typeId: String? = "1"
    val mService: ApiService by lazy { RetrofitManager.getInstance().create() }
    /**
     * Coroutines launched with this handler (saveWord, savePinXie, addWords) only log a failure,
     * so a failed save does not crash the app and is not retried.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.d("", "Caught exception: $exception")
        }
    }

    val wordsPool = WordsQueue()
    val currentWord = MutableLiveData<BookWorsListBean>()
    val showButton = MutableLiveData<Boolean>()
    val pinxieList = MutableLiveData<ArrayList<BookWorsListBean>>()
    var bookId = 1
    var exampleSentenceUrl = ""

    fun getBWordList(bookId:String) {
        // bookId must parse as an integer; otherwise toInt throws before the request starts.
        this.bookId = bookId.toInt()
        viewModelScope.launch {
            val list = launchRequest {
                mService.getBWordList(bookId = bookId.toInt(), pageNum = 1, pageSize = wordSize, pageState ="4", typeId = typeId)
            }
            Log.d("TAG", "getBWordList: ")
            // Null entries are dropped. If the request returns null, the queue keeps its previous
            // data and getWord still draws from it.
            list?.let { wordsPool.setData(ArrayList(it.filterNotNull())) }
            getWord()
        }
    }

    fun getPinXieList(bookId:String) {
        this.bookId = bookId.toInt()
        viewModelScope.launch {
            Logger.e("wordSizePx->" + wordSizePx)
            val list = launchRequest {
                mService.getBWordList(bookId = bookId.toInt(), pageNum = 1, pageSize =wordSizePx, pageState ="5", typeId = typeId)
            }
            if (list != null) {
                Log.d("TAG", "getBWordList: ")
                pinxieList.postValue(ArrayList(list.filterNotNull()))
            }
        }
    }
    fun getWord() {
        // Returns without posting anything or changing the audio when the queue has no word to
        // give.
        val word = wordsPool.getWord()?:return
        // Releasing before preparing keeps only the current word's audio loaded, so playSound(0)
        // in the callback refers to that single entry.
        StarrySky.soundPool()?.release()
        val list = mutableListOf<String>()
        list.add(word.baudio)
        StarrySky.soundPool()?.prepareForHttp(list) {
            viewModelScope.launch{
                withContext(Dispatchers.Main) {
                    it.playSound(0)
                }
            }
        }
        // postValue lets this run from any thread, including the request coroutine.
        currentWord.postValue(word)
        showButton.postValue(false)
    }

    fun saveRecord(isTrue:Boolean) {
        wordsPool.setRecord(isTrue,status) {
            saveWord(it)
        }
    }

    fun addWords() {
        viewModelScope.launch(exceptionHandler) {
        }
    }

    fun saveWord(saveWordBean: SaveWordBean){
        viewModelScope.launch(exceptionHandler) {
            mService.saveWord(saveWordBean)
        }
    }

    fun savePinXie(saveWordBean: SaveWordBean){
        viewModelScope.launch(exceptionHandler) {
            mService.savePinXie(saveWordBean)
        }
    }

    fun playVoice(list: List<SongInfo>) {
        StarrySky.with().setRepeatMode(100, false)
        // Pauses sound-pool slots 0 and 1 so word audio does not overlap the playlist.
        StarrySky.soundPool()?.pause(0)
        StarrySky.soundPool()?.pause(1)
        val control = StarrySky.with()
            control.setRepeatMode(100, false)
            control.addPlayerEventListener(object : OnPlayerEventListener {
                override fun onPlaybackStageChange(stage: PlaybackStage) {
                    if (stage.songInfo?.songId == "next") {
                        when {
                            stage.stage == "IDLE" -> {
                            }
                        }
                    }
                }

            }, "")
            // Playback starts at the first SongInfo in the list.
            control.playMusic(list, 0)
    }

}
