/*
 * Runs one word-drill session: extras from the launching intent are copied into WordsViewModel,
 * and, when a book id is given, the word list is requested. LiveData observers then drive the
 * screen: each new word redraws the page and plays its audio, the progress bar tracks answered
 * words, and the finish event passes the list to TodayStudyActivity. One lazily built ExoPlayer is
 * shared by every pronunciation click and is released in onDestroy. The more button toggles the
 * current word in the glossary through a server call, and back presses show a confirmation dialog
 * instead of closing.
 */
package com.talrevo.korean.bdc

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ToastUtils
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseActivity
import com.talrevo.korean.utils.BigPojoDataHolder
import com.talrevo.korean.utils.launchRequest
import com.talrevo.korean.utils.setColor
import com.talrevo.korean.utils.setVisible
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lzx.starrysky.StarrySky
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class WordActivity : BaseActivity() {

    /**
     * The word currently on screen; the currentWord observer sets it, and the glossary button and
     * the detail popup read it.
     */
    var mBookWorsListBean: BookWorsListBean? = null

    /**
     * An empty placeholder; the real content is installed in onCreate through
     * setContentView(view).
     */
    override fun layoutView():View {
        return View(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    val view: WordView by lazy {
        WordView(this)
    }
    /**
     * Built on first use with mContext and reused for every pronunciation, so old media items and
     * listeners are cleared on each click.
     */
    val player: SimpleExoPlayer by lazy { SimpleExoPlayer.Builder(mContext).build() }
    /**
     * Used only when the intent has no "wordSize" extra.
     */
    var wordSize = 5


    var status=0

    var typeId:String? = "1"
    /**
     * Cancel does nothing; confirm finishes the activity.
     */
    private val exitDlg:ExitDialog by lazy {
        ExitDialog.Builder(this@WordActivity)
            .setQXClick {  }
            .setQdClickListener {
                finish()
            }.create()
    }

    val viewModel: WordsViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (DeviceUtils.isTablet()) {
            setTargetWidthDp(500f)
        }
        setContentView(view)
        // These values are assigned before getBWordList is called below.
        wordSize=intent.getIntExtra("wordSize",wordSize)
        viewModel.wordSize=wordSize

        // getStringExtra returns null when the extra is absent, which overwrites the "1" default.
        typeId = intent.getStringExtra("typeId")
        viewModel.typeId=typeId
        status = intent.getIntExtra("status",0)
        viewModel.status=status

        intent.run {
            // Without a "bookId" extra no list is requested here.
            if (hasExtra("bookId")){
                val bookId = getIntExtra("bookId",0)
                viewModel.getBWordList(bookId.toString())
            }
        }
        view.back.setOnClickListener {
            onBackPressed()
        }
        BigPojoDataHolder.getInstance().saveData("reload2", "2");

        BigPojoDataHolder.getInstance().saveData("reload3", "3");
        val context =this
        // For each emitted word, the glossary icon is selected only when glossary is exactly true,
        // so null counts as not saved.
        viewModel.currentWord.observe(this) { bean ->
            mBookWorsListBean=bean
            if (mBookWorsListBean!=null&&true==mBookWorsListBean!!.glossary){
                view.more.setImageResource(R.drawable.icon_jiesuan_shengciben_selected)
            }else{
                view.more.setImageResource(R.drawable.icon_jiesuan_shengciben)
            }
            view.updateView(bean,viewModel.wordsPool.getMode())
            StarrySky.soundPool()?.release()
            // soundList is reset to the single audio of this word, so index 0 read by the voice
            // listener is always the current word.
            soundList.clear()
            soundList.add(bean.baudio)
            // LiveData delivers only once the activity is started, so by then the voiceIcon
            // listener below is registered and this click plays the word automatically.
            view.wordPager.voiceIcon.performClick()
            view.wordPager.question.text=bean.word
            // Mode 0 hides the written word and shows only the audio icon; any other mode shows
            // the text and hides the icon.
            if (viewModel.wordsPool.getMode()==0){
                view.wordPager.voiceIcon.setVisible(true)
                view.wordPager.question.setVisible(false)
            }else{
                view.wordPager.voiceIcon.setVisible(false)
                view.wordPager.question.setVisible(true)
            }
            view.wordTipView.word.text="${bean.word} | ${bean.pseudonym}"
            view.wordTipView.theText=bean.wordtype.toString()
            view.wordTipView.translation.text=bean.translate.toString()
            // The tip stays hidden until the showButton observer reveals it after an answer.
            view.wordTipView.setVisible(false)
        }
        // The value is the count of words done, so 3 of 10 words gives progress 3 of max 10 and
        // the label "3/10"; max is refreshed each time because the list can change.
        viewModel.wordsPool.yiBei.observe(this){
            view.progressBar.progress=it
            view.progressBar.max=viewModel.wordsPool.list.size
            view.questionSize.text="$it/${viewModel.wordsPool.list.size}"
        }
        // finish() runs right after the start, so back from TodayStudyActivity does not return to
        // this drill.
        viewModel.wordsPool.finish.observe(this){
            val intent = Intent(this@WordActivity, TodayStudyActivity::class.java)
            Log.d("TAG", "onCreate: ${viewModel.wordsPool.list}")
            intent.putParcelableArrayListExtra("list", viewModel.wordsPool.list)
            intent.putExtra("bookId", viewModel.bookId)
            intent.putExtra("mTypeQFlag", "0")
            context.startActivity(intent)
            finish()
        }
        view.wordTipView.setOnClickListener {
            val builder = XPopup.Builder(context).enableDrag(false)
                .hasShadowBg(true).setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView?) {
                        super.onDismiss(popupView)
                    }
                })
            val dlg = BdcWordInfoBottomDlg(
                context,
                mBookWorsListBean
            )
            Log.e("mBookWorsListBean", dlg.mBookWorsListBean.toString())
            builder.asCustom(dlg).show()

        }

        view.wordTipView.setOnClickListener {
            val builder = XPopup.Builder(context).enableDrag(false)
                .hasShadowBg(true).setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView?) {
                        super.onDismiss(popupView)
                    }
                })
            val dlg = BdcWordInfoBottomDlg(
                context,
                mBookWorsListBean
            )
            Log.e("mBookWorsListBean", dlg.mBookWorsListBean.toString())
            builder.asCustom(dlg).show()

        }
        //收藏单词
        view.more.setOnClickListener {
            // The word is captured before the request, so the result updates the word that was
            // asked about even if the user has moved on.
            val item = mBookWorsListBean
            if (item!=null){
                lifecycleScope.launch {
                    val json="{\"bookId\":\"${viewModel.bookId}\",\"wordId\":\"${item.id}\"}"
                    val body: RequestBody = json.toRequestBody("application/json".toMediaTypeOrNull())
                    // A null result changes nothing; 1 means the word was added, and any other
                    // value is treated as removed.
                    val glossary =
                        launchRequest { mService.saveGlossary(body) }

                    glossary?.let {
                        if (1 ==glossary){
                            // The icon changes only if that same object is still shown, checked by
                            // identity.
                            if (item === mBookWorsListBean) view.more.setImageResource(R.drawable.icon_jiesuan_shengciben_selected)
                            ToastUtils.showShort("加入生词本成功")
                            item.glossary=true
                        }else{
                            if (item === mBookWorsListBean) view.more.setImageResource(R.drawable.icon_jiesuan_shengciben)
                            ToastUtils.showShort("移除生词本成功")
                            item.glossary=false
                        }
                    }
                }

            }


        }
        // The lambda parameter it is the clicked voiceIcon, whose background animation follows
        // playback: it restarts on READY and stops on ENDED or on an error.
        view.wordPager.voiceIcon.setOnClickListener {
            player.clearMediaItems()
            val item = MediaItem.fromUri(soundList[0])
            player.setMediaItem(item)
            // The previous listener is removed so that only one listener animates for the current
            // clip.
            voiceListener?.let { old -> player.removeListener(old) }
            val listener = object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_READY -> {
                            if (it.background is AnimationDrawable) {
                                (it.background as AnimationDrawable).stop()
                                (it.background as AnimationDrawable).start()
                            }
                        }
                        Player.STATE_ENDED -> {
                            if (it.background is AnimationDrawable) {
                                (it.background as AnimationDrawable).stop()
                            }
                        }
                    }
                }

                override fun onPlayerError(error:
                                           PlaybackException) {
                    if (it.background is AnimationDrawable) {
                        (it.background as AnimationDrawable).stop()
                    }
                }
            }
            // It is kept so that the next click can detach it.
            voiceListener = listener
            player.addListener(listener)
            player.prepare()
            player.play()
        }
        view.wordPager.choiceView.setViewModel(viewModel)
        // Each emission replaces the button's click listener: true makes the button fetch the next
        // word through getWord, and false makes it reveal the correct choice and show the tip.
        viewModel.showButton.observe(this) {
            if (it) {
                view.wordPager.button.apply {
                    text = "下一词"
                    setColor("#FFFFFF")
                    setBackgroundResource(R.drawable.button_bg_home_12)
                    setOnClickListener {
                        viewModel.getWord()
                    }
                }
                view.wordTipView.setVisible(true)
            } else {
                view.wordPager.button.apply {
                    text = "忘记了🤔"
                    setColor("#FE6900")
                    setBackgroundResource(R.drawable.button_bg_white_12)
                    setOnClickListener {
                        view.wordPager.choiceView.getTrueAnswer()
                        view.wordTipView.setVisible(true)
                    }
                }
            }


        }
    }

    /**
     * Holds the audio URI of the current word.
     */
    var soundList = arrayListOf<String>()

    private var voiceListener: Player.Listener? = null

    override fun onDestroy() {
        // The shared player is released before the activity is torn down.
        player.release()
        super.onDestroy()
    }

    /**
     * The toolbar back button also routes here, so both paths ask for confirmation.
     */
    override fun onBackPressed() {
        exitDlg.show()
    }

}
