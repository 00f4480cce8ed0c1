/*
 * Shows one word's details from a SearchWordBean passed in the launching intent, and plays its
 * pronunciation. onCreate binds the layout and fills the text views. It then wires the play icon
 * to playSoundFromA and clicks it once. One MediaPlayer is reused for every play and released in
 * onDestroy.
 */
package com.talrevo.korean.ui.page

import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.BarUtils
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseActivity
import com.talrevo.korean.bean.SearchWordBean
import com.talrevo.korean.utils.click
import com.talrevo.korean.utils.playDayVocieBlack
import com.talrevo.korean.utils.setVisible

class WordInfoActivity : BaseActivity() {

    private lateinit var toolbar_title: TextView
    private lateinit var llToobarBack: LinearLayout
    /**
     * Created on first access in onCreate; the same instance is reset and reloaded for each play,
     * so only one clip plays at a time.
     */
    private val mediaPlayer: MediaPlayer by lazy { MediaPlayer() }
    private lateinit var wordInfo: SearchWordBean
    private lateinit var tvItemName: TextView
    private lateinit var tv_kana_roman: TextView
    private lateinit var tv_definition: TextView
    private lateinit var ivPalyVocie:ImageView
    private lateinit var tvpos :TextView
    private lateinit var ivIcon:TextView

    override fun layoutView(): View {
        return View(this)
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_word_info)

        BarUtils.transparentStatusBar(this)

        llToobarBack = findViewById(R.id.llToobarBack)
        toolbar_title = findViewById(R.id.toolbar_title)
        tvItemName = findViewById(R.id.tvItemName)
        tv_kana_roman = findViewById(R.id.tv_kana_roman)
        tv_definition = findViewById(R.id.tv_definition)
        ivPalyVocie = findViewById(R.id.ivPalyVocie)
        tvpos = findViewById(R.id.tvpos)
        ivIcon = findViewById(R.id.ivIcon)
        toolbar_title.text = "单词详情"
        // Requires the extra under key "wordBean"; if it is absent, the !! throws and the screen
        // fails to open.
        wordInfo = intent.getParcelableExtra<SearchWordBean>("wordBean")!!
        tvItemName.text = wordInfo.word
        ivIcon.text = wordInfo.accentNum
        val kana = wordInfo.kana
        // With kana "ka" and roman "ka" the line reads "[ka] [ka]"; a null value shows as the text
        // null.
        tv_kana_roman.text = "[${kana}] [${wordInfo.roman}]"
        tvpos.text = wordInfo.pos
        tv_definition.text = wordInfo.definition
        llToobarBack.click {
            finish()
        }

        val audioUrl = wordInfo.audioUrl
        ivPalyVocie.run {
            // The icon is shown only when there is a non-empty audio URL.
            setVisible(!audioUrl.isNullOrEmpty())
            click {
                playSoundFromA(audioUrl)
                playDayVocieBlack()
            }
        }
        mediaPlayer.run {
            // Playback begins only once the asynchronous prepare started in playSoundFromA
            // finishes.
            setOnPreparedListener {
                start()
            }
            setOnCompletionListener {//播发玩后重置动画
                ivPalyVocie.clearAnimation()
                ivPalyVocie.background = getDrawable(R.drawable.icon_voice_black_c)
            }
        }
        // Runs the click handler once so the word is read aloud as soon as the screen opens.
        ivPalyVocie.performClick()

    }

    private fun playSoundFromA(soundUrl: String?) {
        try {
            // If stopping throws, the method returns and no new clip is loaded.
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return
        }
        try {
            mediaPlayer.apply {
                // reset returns the player to its idle state, which setDataSource needs after any
                // earlier use; prepareAsync then leads to the prepared listener set in onCreate.
                reset()
                setDataSource(soundUrl)
                prepareAsync()
            }

        } catch (e: java.lang.Exception) {
        }
    }

    override fun onDestroy() {
        mediaPlayer.release()
        super.onDestroy()
    }
}
