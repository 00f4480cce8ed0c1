/*
 * Runs a shadow-reading screen for one daily phrase. It shows the Korean text passed in the
 * intent, plays a prompt clip from a URL, records the user's voice through AudioRecordUtil, and
 * plays back the user's clip with a seek bar. The seek bar is driven by a background thread that
 * posts ticks to a main-thread handler. The follow-read button and the share upload both end in a
 * GenDuJiViewModel list request, and the result opens FollowReadDlg as a popup. The request's page
 * state, the startRecord flag and the completion flag are shared across these paths.
 */
package com.talrevo.korean.ui.page

import android.Manifest
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseActivity
import com.talrevo.korean.base.LoadingDialog
import com.talrevo.korean.bean.FollowReadListBean
import com.talrevo.korean.network.req.GenDuJiReq
import com.talrevo.korean.network.resp.FollowReadData
import com.talrevo.korean.ui.dialog.FollowReadDlg
import com.talrevo.korean.ui.view.RiChangYongYuGenDuView
import com.talrevo.korean.ui.viewmodel.GenDuJiViewModel
import com.talrevo.korean.utils.AudioRecordUtil
import com.talrevo.korean.utils.loadImg
import com.talrevo.korean.utils.setVisible
import com.talrevo.korean.utils.MyCacheUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.permissionx.guolindev.PermissionX
import java.io.File

/**
 * 日常用语跟读
 */
class RiChangYongYuGenDuActivity : BaseActivity() {

    /**
     * True from a granted recording start until the next tap on the bottom button; it picks that
     * button's branch and stops a late-prepared prompt clip from starting.
     */
    var startRecord: Boolean = false


    val view: RiChangYongYuGenDuView by lazy { RiChangYongYuGenDuView(this) }

    /**
     * Records to a pcm file and converts it to wav; both files are named after the intent's
     * tagBranchId.
     */
    val play: AudioRecordUtil = AudioRecordUtil()
    /**
     * Plays the user's own clip, either the intent's userAudio or the freshly converted wav, while
     * mediaPlayer2 plays the prompt audioUrl; starting one stops the other.
     */
    val mediaPlayer = MediaPlayer()
    val mediaPlayer2 = MediaPlayer()
    private var mFollowReadDlg: FollowReadDlg? = null
    val viewModel: GenDuJiViewModel by viewModels()
    val mLoadingDialog: LoadingDialog by lazy {
        LoadingDialog(mContext).apply {
            setMessage("加载中...")
        }
    }
    override fun layoutView(): View {
        return view
    }

    /**
     * Paged request shared with FollowReadDlg; its pageNum goes back to 1 whenever the dialog is
     * dismissed.
     */
    val req: GenDuJiReq by lazy {
        GenDuJiReq().apply {
            pageSize = 5
            pageNum = 1
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        val id = intent.getIntExtra("id", 0)
        req.dailyId = id
        val kr = intent.getStringExtra("kr")
        val myAudioPath = intent.getStringExtra("userAudio")
        // A previous recording is prepared synchronously, and if any step throws, the panel that
        // was just shown is hidden again.
        if (!myAudioPath.isNullOrEmpty()) {
            setVisible(view.mineVoice.root, true)
            try {
                mediaPlayer.reset()
                mediaPlayer.setDataSource(myAudioPath)
                mediaPlayer.prepare()
                // Must follow prepare, because it reads the duration to size the seek bar.
                setMediaLister()
            }catch (e:Exception){
                e.printStackTrace()
                setVisible(view.mineVoice.root, false)
            }
        }
        view.mainText.text = kr
        val avatar = MyCacheUtil.getUserInfo().avatar
        if (!TextUtils.isEmpty(avatar)) view.mineVoice.ivMyHead.loadImg(mContext, avatar)

    }
    /**
     * Written on the main thread and read by the progress thread; setting it to true ends that
     * thread's loop and makes the handler ignore queued ticks.
     */
    @Volatile
    var completion = false
    /**
     * Rewinds before pausing so the next start plays from the beginning; it does nothing when the
     * clip is not playing.
     */
    fun stopMyPlay() {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.seekTo(0)
            mediaPlayer.pause()
            view.mineVoice.ivAudio.setImageResource(R.mipmap.icon_speak_bigplay)
            completion = true
            view.mineVoice.sbPlay.progress = 0
        }
    }

    /**
     * Uses the main looper so the seek bar is only touched on the UI thread. Because
     * setMediaLister sets max to the duration, progress works out to the position in ms, for
     * example 1500 into a 3000 ms clip with max 3000 gives 1500.
     */
    private val mHandler = Handler(Looper.getMainLooper(), Handler.Callback {
        if (it.what == 0 && !completion) {
            val currentPosition = mediaPlayer.currentPosition
            val duration = mediaPlayer.duration
            val max = view.mineVoice.sbPlay.max
            view.mineVoice.sbPlay.progress = currentPosition * max / duration
        }
        false
    })

    override fun initLister() {
        view.back.setOnClickListener { finish() }
        view.genDu.setOnClickListener {
            // Dismissed in the mFollowReadData observer, including on the empty branch.
            mLoadingDialog.show()
            viewModel.findAuidoList(req)
        }
        // An empty result only shows a toast; otherwise dailyAudioBo becomes a one-item list and
        // the other items form the second list.
        viewModel.mFollowReadData.observe(this, Observer { data ->
            if (data.dailyAudioBo == null && data.list.isNullOrEmpty()) {
                showToast("暂无数据")
                if (mLoadingDialog.isShowing) mLoadingDialog.dismiss()
                return@Observer
            }
            if (mLoadingDialog.isShowing) {
                mLoadingDialog.dismiss()

            }

            val list1 = arrayListOf<FollowReadListBean>()
            data.dailyAudioBo?.let { list1.add(it) }
            val list2 = arrayListOf<FollowReadListBean>()

            if (!data.list.isNullOrEmpty()) list2.addAll(data.list)
            // The dialog is built only while none exists; onDismiss clears the load-more flag,
            // resets pageNum and drops the instance, so the next open starts from page one.
            if (mFollowReadDlg==null) mFollowReadDlg= FollowReadDlg(this, req, data.rows, list1, list2, viewModel)
            XPopup.Builder(this)
                .enableDrag(false)
                .hasShadowBg(true)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView?) {
                        super.onDismiss(popupView)
                        viewModel.mLoadMore=false
                        req.pageNum=1
                        mFollowReadDlg=null
                    }
                })
                .asCustom(mFollowReadDlg)
                .show()
            // When the view model marks this result as a load-more page, its items are appended to
            // the open dialog and the refresh indicator is stopped.
            if (viewModel.mLoadMore){
                mFollowReadDlg?.adddQitaData(data.list)
                mFollowReadDlg?.dissmissRefresh()
            }
        })
        // Read once while the listeners are set up; the click handlers below reuse these values.
        var audioUrl = intent.getStringExtra("audioUrl")
        var branchId = intent.getIntExtra("tagBranchId", 0)
        view.voiceText.setOnClickListener {
            try {
                // A reused player must be reset before a new data source is set; any failure is
                // caught and nothing plays.
                mediaPlayer2.reset()
                mediaPlayer2.setDataSource(audioUrl)
                // The prompt's audio is prepared in the background and starts once it is ready,
                // unless a recording or the user's clip has started meanwhile.
                mediaPlayer2.setOnPreparedListener { if (!startRecord && !mediaPlayer.isPlaying) it.start() }
                mediaPlayer2.prepareAsync()
                stopMyPlay()
            }catch (e:Exception){

            }

        }
        view.bottomButton.setOnClickListener {
            // The first tap asks for the microphone permission and then records; the next tap
            // stops the recording.
            if (!startRecord) {
                PermissionX.init(this as FragmentActivity)
                    .permissions(Manifest.permission.RECORD_AUDIO)
                    .explainReasonBeforeRequest()
                    .onExplainRequestReason { scope, deniedList ->
                        scope.showRequestReasonDialog(
                            deniedList,
                            "将申请访问您的麦克风权限，用于练习录制音频使用",
                            "确定"
                        )
                    }
                    .request { allGranted, _, _ ->
                        if (allGranted) {
                            startRecord = true
                            view.bottomButton.startRecord(startRecord)
                            play.startRecord(this, branchId)
                            // Both players are halted so neither clip plays while the microphone
                            // is recording.
                            stopMyPlay()
                            if (mediaPlayer2.isPlaying) {
                                mediaPlayer2.stop()
                            }
                        } else {
                            ToastUtils.showShort("权限被拒绝")
                        }
                    }
            } else {
                // Stopping hides the record button, shows the follow-up buttons, and loads the new
                // recording into mediaPlayer.
                startRecord = false
                setVisible(view.bottomButton, false)
                view.bottomButton.startRecord(startRecord)
                play.stopRecord()
                view.showButton(true)
                setMineVoice()
            }

        }
        view.reGenDu.setOnClickListener {
            view.showButton(false)
            startRecord = true
            view.bottomButton.startRecord(startRecord)
            setVisible(view.bottomButton, true)
            // Starts a new recording for the same branch, which later overwrites that branch's pcm
            // and wav files.
            play.startRecord(this, branchId)
        }
        view.share.setOnClickListener {
            view.showButton(false)

            view.bottomButton.startRecord(false)
            setVisible(view.bottomButton, true)

            val fileSub =
                File(
                    "${
                        getExternalFilesDir(
                            Environment.DIRECTORY_MUSIC
                        )
                    }", "${branchId}.wav"

                )
            var id = intent.getIntExtra("id", 0)
            // Duration is in ms and becomes whole seconds, so 7800 ms is sent as "7".
            val audioTime = mediaPlayer.duration / 1000
            mLoadingDialog.show()
            // The loading dialog shown above is dismissed by the list observer, reached through
            // the mHelpData observer.
            viewModel.uploadHelp(fileSub, "$branchId", "$id", "$audioTime", true)

        }
        viewModel.mHelpData.observe(this, Observer {
            // After an upload result, the list is fetched again, which reopens or refreshes the
            // follow-read dialog through the observer above.
            viewModel.findAuidoList(req)
        })
    }


    fun setMineVoice() {
        //将录制的 pcm 转成 wav 并加载播放
        setVisible(view.mineVoice.root, true)
        // Resetting first is required, because the player may already hold the previous clip.
        mediaPlayer.reset()
        var branchId = intent.getIntExtra("tagBranchId", 0)
        val fileSub =
            File(
                "${
                    getExternalFilesDir(
                        Environment.DIRECTORY_MUSIC
                    )
                }", "${branchId}.pcm"

            )


        val fileMine =
            File(
                "${
                    getExternalFilesDir(
                        Environment.DIRECTORY_MUSIC
                    )
                }", "${branchId}.wav"

            )
        // Builds the wav from this branch's pcm before the player opens it; preparing is
        // synchronous on the UI thread.
        play.copyWaveFile(fileSub.absolutePath, fileMine.absolutePath)
        mediaPlayer.setDataSource(fileMine.absolutePath)
        mediaPlayer.prepare()
        setMediaLister()
    }

    fun setMediaLister() {
        // Max is the duration in ms, while the label shows whole seconds followed by a
        // double-quote mark, for example 4200 ms shows 4".
        view.mineVoice.sbPlay.setMax(mediaPlayer.duration)
        val i = mediaPlayer.duration / 1000
        view.mineVoice.tvAudioTime.setText(i.toString() + "\"")
        mediaPlayer.setOnCompletionListener {
            completion = true
            view.mineVoice.sbPlay.setProgress(0)
            view.mineVoice.ivAudio.setImageResource(R.mipmap.icon_speak_bigplay)
        }
        view.mineVoice.ivAudio.setOnClickListener {
            mediaPlayer.start()
            if (mediaPlayer2.isPlaying) {
                mediaPlayer2.stop()
            }
            view.mineVoice.ivAudio.setImageResource(R.mipmap.icon_paly_pause)
            //发消息更新进度
            completion = false
            // Each tap starts its own thread, which posts a tick about every 50 ms until
            // completion turns true from stopMyPlay, the completion listener or onDestroy.
            Thread(Runnable {
                while (!completion) {
                    try {
                        SystemClock.sleep(50)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }

                    if (!completion) {
                        mHandler.sendEmptyMessage(0)
                    }
                }
            }).start()


        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any clip playing inside the follow-read dialog.
        mFollowReadDlg?.apply {
            stopPlay()
        }

        // Ends the progress loop and drops queued ticks before the players are released, so the
        // handler no longer reads a released player.
        completion = true
        mHandler.removeCallbacksAndMessages(null)
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
        mediaPlayer.release()
        if (mediaPlayer2.isPlaying) {
            mediaPlayer2.stop()
        }
        mediaPlayer2.release()
    }
}
