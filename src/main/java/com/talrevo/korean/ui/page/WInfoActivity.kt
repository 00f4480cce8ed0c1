/*
 * Shows one word's details from the launching intent, plays its audio on open and lists example
 * sentences, each with its own audio button. The word button and every list row share one
 * MediaPlayer. playSoundFromA resets it and prepares the new source asynchronously; the prepared
 * listener then starts playback and animates whichever icon the flags a and b mark as active.
 * Callers set those flags before playSoundFromA, so both the prepared and completion listeners act
 * on the right icon.
 */
package com.talrevo.korean.ui.page

import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseActivity
import com.talrevo.korean.bean.BookWorsListCCBean
import com.talrevo.korean.bean.LieJuBean
import com.talrevo.korean.databinding.ActivityWinfoBinding
import com.talrevo.korean.utils.click
import com.talrevo.korean.utils.initCenterTitle
import com.talrevo.korean.utils.initCustomBar
import com.talrevo.korean.utils.initRightTitle
import com.talrevo.korean.utils.playDayVocieBlack
import com.talrevo.korean.utils.setVisible

class WInfoActivity : BaseActivity() {

    /**
     * Icon of the example row whose audio was last requested; clearHoderCu and the listeners reset
     * it to the idle drawable.
     */
    var holderCurIcon: ImageView?=null
    /**
     * Icon of the word's own audio button; it stays null until that button is clicked.
     */
    var curIconA: ImageView? = null
    /**
     * Filled in layoutView from the "wordBean" extra; the !! throws if the intent lacks it.
     */
    lateinit var mwordBean: BookWorsListCCBean

    // 1 while the word's own audio icon is the active one
    var a = 1
    // 1 while an example sentence's audio icon is the active one
    var b = 0
    private val viewBinding: ActivityWinfoBinding by lazy { ActivityWinfoBinding.inflate(layoutInflater) }

    /**
     * The same list is handed to mAdapter, so after changing it the adapter must be told with
     * notifyDataSetChanged.
     */
    val exBeans = ArrayList<LieJuBean>()
    private val mAdapter: BaseQuickAdapter<LieJuBean, BaseViewHolder> by lazy {
        object :
            BaseQuickAdapter<LieJuBean, BaseViewHolder>(R.layout.item_chaci_word_list, exBeans) {
            override fun convert(holder: BaseViewHolder, item: LieJuBean) {
                holder.setText(R.id.tvpseudonym, item.juzi)
                holder.setText(R.id.tvtranslate, item.fy)
                val ivAIcon = holder.getView<ImageView>(R.id.iv_audio_icon)
                // Sets b=1 and a=0 before playing so the listeners target this row's icon, and
                // clears both icons first so only one icon animates at a time.
                ivAIcon.setOnClickListener {
                    try {
                        b = 1
                        a = 0
                        clearCuA()
                        clearHoderCu()
                        holderCurIcon = it as? ImageView
                        playSoundFromA(item.musicUrl)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }


            }

        }
    }

    /**
     * Stops the word icon's animation and restores its idle drawable; does nothing while curIconA
     * is null.
     */
    internal fun clearCuA() {
        if (curIconA != null) {
            curIconA!!.clearAnimation()
            curIconA!!.background = getDrawable(
                R.drawable.icon_voice_black_c
            )
        }
    }

    internal fun clearHoderCu() {
        if (holderCurIcon != null) {
            holderCurIcon!!.clearAnimation()
            holderCurIcon!!.background = getDrawable(
                R.drawable.icon_voice_black_c
            )
        }
    }

    override fun layoutView(): View {
        mwordBean = intent.getParcelableExtra("wordBean")!!
        return viewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        val toolbar = viewBinding.collectionToolbar.toolbar
        val customToolbar = toolbar.initCustomBar {
            onBackPressed()
        }
        customToolbar.initRightTitle("").initCenterTitle("")
    }


    override fun initData() {
        viewBinding?.rvLj!!.setAdapter(mAdapter)

        viewBinding.tvWord.setText(mwordBean.word)
        viewBinding.tvCn.setText(mwordBean.cn)
        viewBinding.tvPartOfSpeech.setText(mwordBean.partOfSpeech)
        // Posted so it runs after layout, when tvPartOfSpeech has a measured width; run earlier,
        // the width would still be 0.
        viewBinding.vA.post({
            var layoutParams: ViewGroup.LayoutParams = viewBinding.vA.getLayoutParams()
            layoutParams.width = viewBinding.tvPartOfSpeech.width
            viewBinding.vA.setLayoutParams(layoutParams)
        })


        val audio = mwordBean.audio
        // Hidden when the word's audio is null or empty.
        viewBinding.ivPalyVocie.setVisible(TextUtils.isEmpty(audio).not())
        viewBinding.ivPalyVocie.click {
            b = 0
            a = 1
            playSoundFromA(audio)
            curIconA = this
        }

        // Animates the active icon and resets the other before starting. For example, after a row
        // click (b=1, a=0) the row icon animates and the word icon returns to idle.
        mediaPlayer.setOnPreparedListener {
            if (a == 1) {
                curIconA?.playDayVocieBlack()
                clearHoderCu()
            }
            if (b == 1) {
                holderCurIcon?.playDayVocieBlack()
                clearCuA()
            }
            mediaPlayer.start()
        }
        // Puts the active icon back to its idle drawable once playback ends.
        mediaPlayer.setOnCompletionListener {
            if (a == 1 && curIconA != null) {
                curIconA!!.clearAnimation()
                curIconA!!.background = getDrawable(
                    R.drawable.icon_voice_black_c
                )
            }
            if (b == 1 && holderCurIcon != null) {
                holderCurIcon!!.clearAnimation()
                holderCurIcon!!.background = getDrawable(
                    R.drawable.icon_voice_black_c
                )
            }
        }
        // Plays the word's audio as soon as the page opens, through the same click handler as a
        // manual tap.
        viewBinding.ivPalyVocie.performClick()
        curIconA = viewBinding.ivPalyVocie

        exBeans.clear()
        try {
            val fanyiList = ArrayList<String>();
            val hanwenList = ArrayList<String>();
            val exampleAll = mwordBean.example
            // each example line holds "sentence<sep>translation"
            exampleAll.split("\n").forEachIndexed { _, wa ->
                if (TextUtils.isEmpty(wa).not()) {
                    // A line is kept only if the split gives exactly two parts: "A?B" becomes
                    // sentence "A" and translation "B", while "A.B.C" splits into three parts and
                    // is dropped.
                    val nawa = wa.split(getSplitChar(wa))
                    if (nawa.size == 2) {
                        hanwenList.add(nawa[0].replace("\n", ""))
                        fanyiList.add(nawa[1].replace("\n", ""))
                    }
                }
            }
            // Audio entries pair with sentences by index, so an empty entry drops the sentence at
            // that position; any exception stops the parsing here.
            mwordBean.exampleAudio.split(",").forEachIndexed { index, audioU ->
                if (TextUtils.isEmpty(audioU).not()) {
                    val hanyu = hanwenList[index]
                    val fanyi = fanyiList[index]
                    exBeans.add(
                        LieJuBean(
                            hanyu,
                            fanyi,
                            audioU
                        )
                    )

                }
            }
            mAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
        }
    }

    /**
     * Later checks override earlier ones, so the precedence is "?" over the full-width colon over
     * ":", with "." as the default; for "A:B?C" the result is "?".
     */
    fun getSplitChar(wa: String): String {
        var splitChar = "."
        if (TextUtils.isEmpty(wa).not()) {
            if (wa.indexOf(":") != -1) {
                splitChar = ":"
            }
            if (wa.indexOf("：") != -1) {
                splitChar = "："
            }
            if (wa.indexOf("?") != -1) {
                splitChar = "?"
            }
        }
        return splitChar
    }

    private val mediaPlayer: MediaPlayer by lazy {
        MediaPlayer()
    }

    /**
     * Stops only a playing player; if stop throws, the method returns without loading the new
     * source.
     */
    internal fun playSoundFromA(audioUrl: String?) {
        try {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            // reset returns the player to its idle state so setDataSource is accepted;
            // prepareAsync then fires the prepared listener, and any failure here is silently
            // ignored.
            mediaPlayer.reset()
            mediaPlayer.setDataSource(audioUrl)
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        // Don't forget to release the MediaPlayer when it's no longer needed
        mediaPlayer.release()
        super.onDestroy()
    }


    /**
     * Pauses playback and returns both icons to idle so none is left animating.
     */
    override fun onPause() {
        super.onPause()
        mediaPlayer.pause()
        if (holderCurIcon != null) {
            holderCurIcon!!.clearAnimation()
            holderCurIcon!!.background = getDrawable(
                R.drawable.icon_voice_black_c
            )
        }
        if (curIconA != null) {
            curIconA!!.clearAnimation()
            curIconA!!.background = getDrawable(
                R.drawable.icon_voice_black_c
            )
        }
    }
}
