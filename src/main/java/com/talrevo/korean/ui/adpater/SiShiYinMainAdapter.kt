/*
 * Shows one page per Syllables item in a RecyclerView-backed pager, each with a Lottie letter
 * animation whose stroke layers are tinted, the romanization, a sample sound button, two video
 * players and memory text. Items come in through bindData, which replaces the whole list and
 * redraws every page. A single AudioRecordUtil serves every page, and its voiceIsPlay LiveData
 * drives each page's bottom bar through one observer per holder. Holding the voice button records
 * an attempt for the item's id once microphone permission is granted; lifting, cancelling or
 * dragging off the button stops it and refreshes the recorded-state icon. The item view's context
 * must be a SiShiYinStudyActivity, since it is cast to that type, to AppCompatActivity and to
 * FragmentActivity.
 */
package com.talrevo.korean.ui.adpater

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.graphics.RectF
import android.media.MediaPlayer
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.talrevo.korean.R
import com.talrevo.korean.bean.Syllables
import com.talrevo.korean.ui.page.PracticeActivity
import com.talrevo.korean.ui.page.ShuXieLianXiActivity
import com.talrevo.korean.ui.page.SiShiYinStudyActivity
import com.talrevo.korean.ui.view.SiShiYinMainViewPagerItem
import com.talrevo.korean.utils.AudioRecordUtil
import com.talrevo.korean.utils.playAnimator
import com.talrevo.korean.utils.playDayVocieBlack
import com.permissionx.guolindev.PermissionX

class SiShiYinMainAdapter :
    RecyclerView.Adapter<SiShiYinMainAdapter.ViewHolder>() {

    class ViewHolder(val view: SiShiYinMainViewPagerItem) : RecyclerView.ViewHolder(view)

    /**
     * Owned by the adapter and filled only through bindData; positions in it match adapter
     * positions.
     */
    val list = arrayListOf<Syllables>()
    /**
     * Shared by all pages, so play and record state is global: starting playback on one page flips
     * voiceIsPlay for every observing page.
     */
    val play = AudioRecordUtil()

    val mediaPlayer by lazy {
        MediaPlayer()
    }

    /**
     * Icon the media player listeners update: switched to its playing look once a track is
     * prepared, reset when playback completes.
     */
    var holderCurIcon: ImageView? = null

    /**
     * Keyed by holder so a recycled holder has at most one live observer on voiceIsPlay at a time.
     */
    private val voiceObservers = HashMap<ViewHolder, Observer<Boolean>>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Listeners are set again on every holder creation; each set replaces the last, so the
        // player keeps one of each.
        mediaPlayer.setOnPreparedListener {
            holderCurIcon?.let { it1 ->
                it1.playDayVocieBlack()
            }
        }
        mediaPlayer.setOnCompletionListener {
            clearHoderCu()
        }
        return ViewHolder(
            SiShiYinMainViewPagerItem(
                parent.context
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.run {
            val textCard = view.fiftyToneStudyMainView.textCard.text
            // Tint applied to the stroke layers of the animation below.
            val textColor = Color.parseColor("#FFFE6900")
            textCard.run {
                setAnimationFromJson(item.animationData,null)
                playAnimation()
                // The "**" wildcard matches the named layer at any depth in the Lottie
                // composition.
                val cou=KeyPath("**", "描边 1")
                val simple=com.airbnb.lottie.SimpleColorFilter(textColor);

                // The callback returns the same filter object for every frame, so the tint stays
                // constant throughout the animation.
                addValueCallback(
                    cou,
                    LottieProperty.COLOR_FILTER

                ) { frameInfo ->
                  simple
                }

            }
            val roma = view.fiftyToneStudyMainView.textCard.roma
            roma.text = "罗马音 " + item.rome
            val playVoice = view.fiftyToneStudyMainView.textCard.playVoice
            playVoice.setOnClickListener {
                // Plays the item's sample audio through the button's own animator.
                holder.view.fiftyToneStudyMainView.textCard.playVoice.playAnimator(item.audio)
            }

            val study = view.fiftyToneStudyMainView
            study.run {
                videoView1.setUp(item.video, "")
                // The poster is loaded from the video URL with a frame suffix appended, so the
                // player shows an image before playback.
                Glide.with(holder.itemView.context).load("${item.video}?vframe/jpg/offset/1")
                    .into(videoView1.posterImageView)
            }
            holder.view.fiftyToneStudyMainView.videoView2.setUp(item.mouthShape, "")

            holder.view.fiftyToneStudyMainView.videoView1.setUp(item.video, "")

            Glide.with(holder.itemView.context).load("${item.mouthShape}?vframe/jpg/offset/1")
                .into(holder.view.fiftyToneStudyMainView.videoView2.posterImageView)


            // TextUtils.isEmpty is true for both null and "", so a missing memory text shows as
            // blank.
            view.fiftyToneStudyMainView.content1.text =
                if (TextUtils.isEmpty(item.memoryText)) "" else item.memoryText


            // Without this removal, a recycled holder would keep the previous item's observer and
            // check the recording of the wrong id.
            voiceObservers.remove(holder)?.let { play.voiceIsPlay.removeObserver(it) }
            // Playing: hide the recorded marker, show the stop button and make the playback button
            // INVISIBLE so it keeps its space. Not playing: hide stop, show the marker only if a
            // recording exists for this id, and show the playback button again.
            val voiceObserver = Observer<Boolean> {
                if (it) {
                    view.fiftyToneBottomBar.voiceState.visibility = View.GONE
                    view.fiftyToneBottomBar.voicePlay.visibility = View.VISIBLE
                    view.fiftyToneBottomBar.mine.visibility = View.INVISIBLE
                } else {
                    view.fiftyToneBottomBar.voicePlay.visibility = View.GONE
                    if (play.voiceIsExist(
                            holder.itemView.context,
                            item.id
                        )
                    ) {
                        view.fiftyToneBottomBar.voiceState.visibility = View.VISIBLE
                    } else {
                        view.fiftyToneBottomBar.voiceState.visibility = View.GONE
                    }
                    view.fiftyToneBottomBar.mine.visibility = View.VISIBLE
                }
            }
            voiceObservers[holder] = voiceObserver
            // Bound to the activity lifecycle, not the page, which is why the observer is removed
            // by hand on rebind.
            play.voiceIsPlay.observe(holder.itemView.context as AppCompatActivity, voiceObserver)
            view.fiftyToneBottomBar.run {
                mine.setOnClickListener {
                    // Requires voiceIsPlay to already hold a value; playback of the saved attempt
                    // starts only when nothing is playing.
                    val value = play.voiceIsPlay.value!!
                    if (!value) {
                        it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                        val context = holder.itemView.context
                        play.audioPlay(context, item.id)
                    }
                }
                voicePlay.setOnClickListener {
                    it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    play.voiceStop()
                }
                voice.post {
                    val p = IntArray(2)
                    voice.getLocationOnScreen(p)
                    val x = p[0]
                    val y = p[1]
                    val w = voice.width
                    val h = voice.height
                }
                // Shared between the touch handler and the asynchronous permission callback; it is
                // reset on every bind.
                var voiceTouching = false
                voice.setOnTouchListener { v, event ->
                    when (event.actionMasked) {
                        //按下
                        MotionEvent.ACTION_DOWN -> {
                            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                            // Set before requesting permission, because the grant can arrive after
                            // the finger has lifted, for instance after the explanation dialog.
                            voiceTouching = true
                            // Here context is the bottom bar's context, cast to FragmentActivity
                            // for PermissionX.
                            PermissionX.init(context as FragmentActivity)
                                .permissions(Manifest.permission.RECORD_AUDIO)
                                .explainReasonBeforeRequest()
                                .onExplainRequestReason { scope, deniedList ->
                                    scope.showRequestReasonDialog(
                                        deniedList,
                                        "将申请访问您的麦克风权限，用于练习录制音频使用",
                                        "确定"
                                    )
                                }
                                .request { allGranted, grantedList, deniedList ->
                                    if (allGranted) {
                                        // Skips recording if UP or CANCEL arrived while permission
                                        // was pending.
                                        if (!voiceTouching) return@request
                                        // Pauses any playing video so it is not captured in the
                                        // recording.
                                        Jzvd.goOnPlayOnPause()
                                        (holder.itemView.context as SiShiYinStudyActivity).showVoiceAnimator(
                                            true
                                        )
                                        // Recording is keyed by item.id; voiceIsExist later checks
                                        // the same id to decide on the marker.
                                        play.startRecord(holder.itemView.context, item.id)
                                        // This is called on the bottom bar, so its ancestors stop
                                        // intercepting the drag while recording. It is released
                                        // again on UP, on CANCEL or when the finger leaves the button.
                                        requestDisallowInterceptTouchEvent(true)
                                    } else {
                                        ToastUtils.showShort("权限被拒绝")
                                    }
                                }
                            // Consuming DOWN makes the view receive the following MOVE and UP
                            // events.
                            true
                        }
                        //抬起
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            // Clearing the flag stops a permission grant that is still pending
                            // from starting a recording.
                            voiceTouching = false
                            requestDisallowInterceptTouchEvent(false)
                            play.stopRecord()
                            (holder.itemView.context as SiShiYinStudyActivity).showVoiceAnimator(
                                false
                            )
                            // Shows the marker only if the stop left a file for this id.
                            if (play.voiceIsExist(
                                    holder.itemView.context,
                                    item.id
                                )
                            ) {
                                voiceState.visibility = View.VISIBLE
                            } else {
                                voiceState.visibility = View.GONE
                            }
                            true
                        }
                        //移动
                        MotionEvent.ACTION_MOVE -> {
                            val p = IntArray(2)
                            v.getLocationOnScreen(p)
                            val x = p[0]
                            val y = p[1]
                            // Converts the touch point from view-relative to screen coordinates: a
                            // view at (100, 800) touched at (20, 30) gives (120, 830).
                            val rightX = event.x + x
                            val rightY = event.y + y
                            // The bounds test runs on the next UI loop pass against the button's
                            // screen rectangle. For a 100×100 button at (100, 800) the rectangle
                            // spans 100–200 by 800–900, so (250, 830) lies outside and ends the
                            // recording.
                            voice.post {
                                val p = IntArray(2)
                                voice.getLocationOnScreen(p)
                                val x = p[0]
                                val y = p[1]
                                val w = voice.width
                                val h = voice.height

                                //如果移动的坐标超过控件区域
                                if (
                                    !RectF(
                                        x.toFloat(),
                                        y.toFloat(),
                                        w.toFloat() + x,
                                        h.toFloat() + y
                                    ).contains(rightX, rightY)
                                ) {
                                    play.stopRecord()
                                    requestDisallowInterceptTouchEvent(false)
                                    (holder.itemView.context as SiShiYinStudyActivity).showVoiceAnimator(
                                        false
                                    )
                                    if (play.voiceIsExist(
                                            holder.itemView.context,
                                            item.id
                                        )
                                    ) {
                                        voiceState.visibility = View.VISIBLE
                                    } else {
                                        voiceState.visibility = View.GONE
                                    }
                                }
                            }
                            // MOVE is consumed whether or not the finger has left the button.
                            true
                        }
                        else -> true
                    }
                }
                write.setOnClickListener {
                    it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    holder.itemView.context.run {
                        val intent = Intent(this, ShuXieLianXiActivity::class.java)
                        // Passes the item at the position captured when this page was bound.
                        intent.putExtra("studyBean", list[position])
                        startActivity(intent)
                    }
                }
                practice.setOnClickListener {
                    it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    holder.itemView.context.run {
                        val intent = Intent(this, PracticeActivity::class.java)
                        // All practice extras are strings; status is "1" for a learned item,
                        // otherwise "0".
                        intent.putExtra("id", item.id.toString())
                        intent.putExtra("status", if (item.isLearned) "1" else "0")
                        intent.putExtra("testType", "0")
                        intent.putExtra("type", "0")
                        startActivity(intent)
                    }
                }
            }


        }
    }

    /**
     * 绑定数据
     */
    fun bindData(list: ArrayList<Syllables>) {
        // Copies the caller's element references into the adapter's own list, so later changes to
        // the caller's list do not reach the adapter.
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }


    /**
     * Clears the icon's running animation and restores the idle voice drawable; does nothing if no
     * icon is set.
     */
    private fun clearHoderCu() {
        holderCurIcon?.run {
            clearAnimation()
            background = context?.getDrawable(R.drawable.icon_voice_black_c)
        }
    }

}
