/*
 * Hosts a two-page listening screen for one sequence: a listening list and a follow-reading list,
 * switched by tabs, over one shared player controller. The activity wires controller buttons, the
 * seek bar and the settings panel to IntensiveListeningViewModel, and updates the UI from its
 * LiveData streams. Both list adapters read the same viewModel.list and follow
 * viewModel.currentPosition, so the highlighted row, scroll position and "n/size" counter move
 * with playback. A separate ExoPlayer plays only the user's own recordings in the follow page; it
 * is released in onDestroy. The data request starts only when isConnected emits true.
 */
package com.talrevo.korean.ui.page

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseActivity
import com.talrevo.korean.ui.customizeView.FollowReadItem
import com.talrevo.korean.ui.customizeView.ListenTextView
import com.talrevo.korean.ui.dialog.FollowDialog
import com.talrevo.korean.ui.view.CustomLayout
import com.talrevo.korean.ui.view.IntensiveListeningView
import com.talrevo.korean.ui.viewmodel.IntensiveListeningViewModel
import com.talrevo.korean.ui.viewmodel.Interval
import com.talrevo.korean.ui.viewmodel.PlayMode
import com.talrevo.korean.utils.WXUtil
import com.talrevo.korean.utils.ext.InjectorUtils
import com.talrevo.korean.utils.setVisible
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.material.tabs.TabLayoutMediator
import com.permissionx.guolindev.PermissionX

class IntensiveListeningActivity : BaseActivity() {
    /**
     * The root view is built lazily on first access, which happens in onCreate when it is passed
     * to setContentView.
     */
    val view by lazy { IntensiveListeningView(this) }
    val viewModel: IntensiveListeningViewModel by viewModels {
        InjectorUtils.provideNowPlayingFragmentViewModel(this)
    }
    /**
     * This player is separate from the view model's playback and is used here only for the user's
     * recorded audio and for the follow adapter's isPlaying listener.
     */
    val exoPlay: ExoPlayer by lazy { ExoPlayer.Builder(this).build() }
    val wxUtil: WXUtil by lazy { WXUtil(this) }
    val dialog: FollowDialog by lazy { FollowDialog.Builder(this).create() }
    /**
     * Tab titles are matched by index to ViewPager pages, so their count has to match
     * ViewPagerAdapter.getItemCount (2).
     */
    private val tabList = arrayListOf("精听", "跟读")
    /**
     * Guards the collect button against repeat taps. A click sets it to false, and the next
     * emission of viewModel.collected sets it back to true. While it is false, a true value is
     * treated as a result of the user's tap and shows the success toast.
     */
    private var canClick = true

    /**
     * Returns a blank View. The real content is attached in onCreate through setContentView(view).
     */
    override fun layoutView(): View {
        return View(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.transparentStatusBar(this)
        setContentView(view)
        // Falls back to 0 when the launching Intent carries no "SequenceId" extra.
        val sequenceId = intent.getIntExtra("SequenceId", 0)
        // Runs every time isConnected emits true, not only the first time, so the list can be
        // requested again after a reconnect.
        viewModel.isConnected.observe(this, {
            if (it) viewModel.getIntensiveList(sequenceId)
        })
        viewModel.isEmpty.observe(this, {
            view.emptyView.setVisible(it)
        })
        initLister()
    }

    override fun initLister() {
        view.tipIcon.setOnClickListener {
            startActivity(Intent(this, ListenInstructionsActivity::class.java))
        }
        // The adapter must be set before TabLayoutMediator.attach, which needs an adapter on the
        // ViewPager2 to build the tabs.
        view.viewPager.adapter = ViewPagerAdapter()
        TabLayoutMediator(view.tab, view.viewPager) { tab, position ->
            tab.text = tabList[position]
        }.attach()
        view.controller.play.setOnClickListener {
            viewModel.play()
        }
        view.controller.next.setOnClickListener {
            viewModel.next()
        }
        view.controller.previous.setOnClickListener {
            viewModel.previous()
        }
        view.back.setOnClickListener { finish() }
        view.controller.progress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            // Seeks only when the finger is lifted, not on every drag step. The progress value
            // uses the seek bar's units, whose max comes from the mediaMetadata observer.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                viewModel.seekTo(seekBar.progress.toLong())
            }
        })
        viewModel.collected.observe(this, {
            if (it) {
                // A true value picks the filled icon. The toast is shown only when canClick is
                // false, meaning a tap is still waiting for its result, so restoring saved state
                // on load does not show it.
                view.collectIcon.setImageResource(R.mipmap.icon_listening_collect)
                if (!canClick) {
                    ToastUtils.showShort("收藏成功，请到【个人中心】查看")
                }
            } else {
                view.collectIcon.setImageResource(R.mipmap.icon_listening_collect_unselected)
            }
            // Re-enables the collect button after each emission, whether collecting succeeded or
            // not.
            canClick = true
        })
        view.collectIcon.setOnClickListener {
            if (canClick) {
                canClick = false
                viewModel.collectListen()
            }
        }
        viewModel.mediaButtonRes.observe(this, {
            view.controller.play.setImageResource(it)
        })
        viewModel.mediaPosition.observe(this, {
            view.controller.currentPosition.text =
                IntensiveListeningViewModel.NowPlayingMetadata.timestampToMSS(this, it)
            // The seek bar is set directly from the position value, so it must use the same units
            // as progress.max.
            view.controller.progress.progress = it.toInt()
        })

        viewModel.mediaMetadata.observe(this, {
            view.controller.duration.text = it.duration
            // The seek bar max is durationProgress times 1000, so a durationProgress of 90 gives a
            // max of 90000.
            view.controller.progress.max = it.durationProgress * 1000
        })
        // Posting delays bindDialog and the playMode observer until after the current
        // message-queue pass, so they are attached after every other listener in this method.
        view.controller.dialogSetting.post {
            bindDialog()
            viewModel.playMode.observe(this, {
                // The interval choices can be selected only in MODE_2. In every other mode they
                // are disabled and the settings panel's toast view is shown instead.
                if (it == PlayMode.MODE_2) {
                    enableRadioGroup(view.controller.dialogSetting.interval)
                } else {
                    disableRadioGroup(view.controller.dialogSetting.interval)
                }
            })
        }
        viewModel.refreshList.observe(this, {
            // Resets the counter to the first item whenever the list is reloaded. The adapters'
            // currentPosition observers overwrite it later with the real position.
            view.progress.text = "1/${viewModel.list.size}"
        })
    }

    /**
     * Enables each direct child of the group, then hides the panel's toast view. disableRadioGroup
     * below does the reverse.
     */
    fun enableRadioGroup(radioGroup: RadioGroup) {
        for (i in 0 until radioGroup.childCount) {
            radioGroup.getChildAt(i).isEnabled = true
        }
        view.controller.dialogSetting.toast.setVisible(false)
    }

    fun disableRadioGroup(radioGroup: RadioGroup) {
        for (i in 0 until radioGroup.childCount) {
            radioGroup.getChildAt(i).isEnabled = false
        }
        view.controller.dialogSetting.toast.setVisible(true)
    }

    /**
     * Each group has its default checked before its listener is attached. Because of that, the
     * initial check() calls do not reach the view model, and the UI starts at speed 1x, mode_3 and
     * interval_2. Changing these defaults does not push them to the view model.
     */
    private fun bindDialog() {
        view.controller.dialogSetting.speed.check(R.id.speed_mode_3)
        // Maps the five speed buttons to playback rates from 0.5 to 1.5. An id that matches none
        // of them is ignored.
        view.controller.dialogSetting.speed.setOnCheckedChangeListener { group, i ->
            if (i == R.id.speed_mode_1) {
                viewModel.changeSpeed(0.5f)
            } else if (i == R.id.speed_mode_2) {
                viewModel.changeSpeed(0.75f)
            } else if (i == R.id.speed_mode_3) {
                viewModel.changeSpeed(1f)
            } else if (i == R.id.speed_mode_4) {
                viewModel.changeSpeed(1.25f)
            } else if (i == R.id.speed_mode_5) {
                viewModel.changeSpeed(1.5f)
            }
        }
        view.controller.dialogSetting.mode.check(R.id.mode_3)
        view.controller.dialogSetting.mode.setOnCheckedChangeListener { group, i ->
            if (i == R.id.mode_1) {
                viewModel.changeMode(PlayMode.MODE_1)
            } else if (i == R.id.mode_2) {
                viewModel.changeMode(PlayMode.MODE_2)
            } else if (i == R.id.mode_3) {
                viewModel.changeMode(PlayMode.MODE_3)
            }
        }
        view.controller.dialogSetting.interval.check(R.id.interval_2)
        view.controller.dialogSetting.interval.setOnCheckedChangeListener { group, i ->
            if (i == R.id.interval_1) {
                viewModel.changeInterval(Interval.INTERVAL_1)
            } else if (i == R.id.interval_2) {
                viewModel.changeInterval(Interval.INTERVAL_2)
            } else if (i == R.id.interval_3) {
                viewModel.changeInterval(Interval.INTERVAL_3)
            } else if (i == R.id.interval_4) {
                viewModel.changeInterval(Interval.INTERVAL_4)
            } else if (i == R.id.interval_5) {
                viewModel.changeInterval(Interval.INTERVAL_5)
            }
        }
    }


    /**
     * Pauses the view model's playback whenever the activity is no longer visible, before the
     * superclass handles onStop.
     */
    override fun onStop() {
        viewModel.pause()
        super.onStop()
    }

    /**
     * Frees the recording player's resources when the activity is destroyed.
     */
    override fun onDestroy() {
        exoPlay.release()
        super.onDestroy()
    }


    /**
     * Supplies the two ViewPager pages, each a full-size RecyclerView: position 0 gets
     * ListenAdapter and position 1 gets FollowAdapter. The layout managers are kept in fields so
     * the inner adapters can scroll their page to the current sentence. Those adapters check
     * isInitialized first, because a page may not have been bound yet.
     */
    inner class ViewPagerAdapter : RecyclerView.Adapter<ViewPagerAdapter.ViewHolder>() {
        lateinit var linearLayoutManager1: LinearLayoutManager
        lateinit var linearLayoutManager2: LinearLayoutManager
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = RecyclerView(parent.context)
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (position == 0) {
                // A new layout manager and adapter are made on every bind. If the page is bound
                // again, another set of LiveData observers is registered in the new adapter's
                // init.
                linearLayoutManager1 = LinearLayoutManager(holder.itemView.context)
                holder.recyclerView.layoutManager = linearLayoutManager1
                holder.recyclerView.adapter = ListenAdapter()
            } else {
                linearLayoutManager2 = LinearLayoutManager(holder.itemView.context)
                holder.recyclerView.layoutManager = linearLayoutManager2
                holder.recyclerView.adapter = FollowAdapter()
                // Lets up to 10 follow-read rows of the default view type (0) wait in the recycled
                // pool, instead of the library's default limit.
                holder.recyclerView.recycledViewPool.setMaxRecycledViews(0, 10)
            }
        }

        override fun getItemCount(): Int {
            return 2
        }

        inner class ViewHolder(itemView: RecyclerView) : RecyclerView.ViewHolder(itemView) {
            val recyclerView: RecyclerView = itemView
        }


        /**
         * Follow-reading list. Each row shows the sentence, an optional translation, a button that
         * plays the original audio, a record button and playback of the user's own recording.
         * Partial updates come as payloads: "0" for a change of current row, "1" for recording
         * state, and Int 1/0 for the recording player's play state.
         */
        inner class FollowAdapter : RecyclerView.Adapter<FollowAdapter.ViewHolder>() {
            inner class ViewHolder(val followReadItem: FollowReadItem) :
                RecyclerView.ViewHolder(followReadItem) {
                /**
                 * Holds the mediaButtonRes observer registered for this holder, so the next bind
                 * of the same holder can remove it instead of piling up observers.
                 */
                var buttonObserver: Observer<Int>? = null
            }

            /**
             * Local copy of the view model's current position. It starts at 0 and is updated only
             * in the distinctUntilChanged observer below.
             */
            var currentPosition = 0
            /**
             * One recording flag for the whole adapter, not one per row. The record click handler
             * toggles it and the "1" payload reads it.
             */
            private var isRecording: Boolean = false
            /**
             * The display flags enIsShow and upIsShow are written on the items of this list. The
             * bind methods read the same fields.
             */
            val list = viewModel.list
            var cnIsShow: Boolean = false

            init {
                viewModel.refreshList.observe(this@IntensiveListeningActivity, Observer {
                    notifyDataSetChanged()
                })
                // distinctUntilChanged drops repeated positions. For a real move, for example from
                // 2 to 3, rows 2 and 3 are rebound with payload "0", currentPosition becomes 3,
                // row 3 is scrolled to a third of the list height from the top, and the counter
                // reads "4/size".
                viewModel.currentPosition.distinctUntilChanged()
                    .observe(this@IntensiveListeningActivity, {
                        notifyItemChanged(currentPosition, "0")
                        notifyItemChanged(it, "0")
                        currentPosition = it
                        if (this@ViewPagerAdapter::linearLayoutManager2.isInitialized) {
                            linearLayoutManager2.scrollToPositionWithOffset(
                                currentPosition,
                                linearLayoutManager2.height / 3
                            )
                        }
                        view.progress.text = "${currentPosition + 1}/${list.size}"
                    })
                // The translation toggle is stored in one adapter-wide flag. The original-text and
                // name toggles are instead written onto every item, so they persist on the items
                // themselves.
                view.controller.dialogString.cnIsSelect.observe(
                    this@IntensiveListeningActivity,
                    Observer {
                        cnIsShow = it
                        notifyDataSetChanged()
                    }
                )
                view.controller.dialogString.enIsSelect.observe(
                    this@IntensiveListeningActivity,
                    Observer {
                        list.forEach { item ->
                            item.enIsShow = it
                        }
                        notifyDataSetChanged()
                    }
                )
                view.controller.dialogString.upIsSelect.observe(
                    this@IntensiveListeningActivity,
                    Observer {
                        list.forEach { item ->
                            item.upIsShow = it
                        }
                        notifyDataSetChanged()
                    }
                )
                // Sends Int payload 1 when the recording player starts and 0 when it stops, and
                // only the current row's playState icon is changed.
                exoPlay.addListener(object : Player.Listener {
                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        notifyItemChanged(currentPosition, if (isPlaying) 1 else 0)
                    }
                })
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                return ViewHolder(FollowReadItem(parent.context))
            }

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                // An item with empty korean text is shown as the narrator label. Otherwise the
                // name is prefixed with ": " when it is not empty.
                val bean = list[position]
                if (bean.korean.isEmpty()) {
                    holder.followReadItem.enText.text = "旁白"
                } else {
                    if (bean.upIsShow) {
                        if (list[position].name.isEmpty()) {
                            holder.followReadItem.enText.text = "" + list[position].korean
                        } else {
                            holder.followReadItem.enText.text =
                                list[position].name + ": " + list[position].korean
                        }
                    } else {
                        if (list[position].name.isEmpty()) {
                            holder.followReadItem.enText.text = "" + list[position].korean
                        } else {
                            holder.followReadItem.enText.text =
                                list[position].name + ": " + list[position].korean
                        }
                    }
                }


                // Highlights the row only when it is the current sentence. enIsShow decides
                // whether its text is revealed.
                holder.followReadItem.enText.listenShow(
                    position == currentPosition, bean.enIsShow
                )
                holder.followReadItem.enText.setOnClickListener {
                    // Tapping any other row asks the view model to jump playback to that sentence.
                    // The position captured in the lambda is the one passed when the row was
                    // bound.
                    if (position == currentPosition) {
                        //当前句可手动点击显示听力原文
                        bean.enIsShow = true
                        holder.followReadItem.enText.listenShowText()
                    } else {
                        viewModel.skipTo(position)
                    }
                }
                if (bean.name.isEmpty()) {
                    // The translation gets the same name prefix as the original text, and its
                    // visibility follows the adapter-wide cnIsShow flag.
                    holder.followReadItem.cnText.text = bean.chinese
                } else {
                    holder.followReadItem.cnText.text = bean.name + ": " + bean.chinese
                }
                holder.followReadItem.cnText.setVisible(cnIsShow)
                holder.followReadItem.cnText.setOnClickListener {
                    viewModel.skipTo(position)
                }
                // The previous observer is removed first, because holders are reused. Without
                // this, a recycled row would keep reacting to the old binding's clicks and state.
                holder.buttonObserver?.let { viewModel.mediaButtonRes.removeObserver(it) }
                holder.buttonObserver = Observer<Int> {
                    when (it) {
                        // When the view model reports the stop icon, this row's original-audio
                        // button is grayed and the recording player is stopped, so the two audio
                        // sources do not play together.
                        R.mipmap.ic_jingting_stop -> {
                            holder.followReadItem.imageOriginal.setImageResource(
                                R.mipmap.icon_gendu_stop_gray
                            )
                            exoPlay.stop()

                        }
                        R.mipmap.ic_jingting_play -> holder.followReadItem.imageOriginal.setImageResource(
                            R.mipmap.icon_gendu_play
                        )
                    }
                }.also { viewModel.mediaButtonRes.observe(this@IntensiveListeningActivity, it) }
                holder.followReadItem.imageOriginal.setOnClickListener {
                    viewModel.play()
                }
                // Pauses the main playback and asks for RECORD_AUDIO first. Once granted, the
                // first tap starts recording and a second tap stops and uploads. Both use
                // currentPosition rather than this row's position, and each refreshes this row
                // with payload "1": right away on start, and in the upload callback on stop.
                holder.followReadItem.record.setOnClickListener {
                    viewModel.pause()
                    PermissionX.init(this@IntensiveListeningActivity)
                        .permissions(Manifest.permission.RECORD_AUDIO)
                        .request { allGranted, grantedList, deniedList ->
                            if (allGranted) {
                                if (!isRecording) {
                                    isRecording = true
                                    viewModel.startRecord(
                                        this@IntensiveListeningActivity,
                                        currentPosition
                                    )
                                    notifyItemChanged(position, "1")
                                } else {
                                    isRecording = false
                                    viewModel.stopRecord()
                                    // The upload is tied to this row's bean.id. The row is
                                    // refreshed only when the callback runs.
                                    viewModel.uploadAudio(
                                        this@IntensiveListeningActivity,
                                        currentPosition,
                                        bean.id
                                    ) {
                                        notifyItemChanged(position, "1")
                                    }

                                }
                            } else {
                                ToastUtils.showShort("权限被拒绝")
                            }
                        }
                }
                // When no recording exists, tapping shows a toast and the button's visibility is
                // left as it is. Otherwise the button is shown, and a tap pauses the main playback
                // if it is playing, then loads, prepares and plays the recording on the separate
                // player.
                if (bean.userAudio.isNullOrEmpty()) {
                    holder.followReadItem.imageMine.setOnClickListener {
                        ToastUtils.showShort("暂无录音")
                    }
                } else {
                    holder.followReadItem.imageMine.setVisible(true)
                    holder.followReadItem.imageMine.setOnClickListener {
                        if (viewModel.isPlaying()) viewModel.pause()
                        exoPlay.setMediaItem(MediaItem.fromUri(bean.userAudio!!))
                        exoPlay.prepare()
                        exoPlay.play()
                    }

                }
                // Rows other than the current one are reduced to the text-only layout.
                holder.followReadItem.onlyShowText(position != currentPosition)
            }

            override fun onBindViewHolder(
                holder: ViewHolder,
                position: Int,
                payloads: MutableList<Any>
            ) {
                // An empty payload list falls through to the superclass, which calls the full
                // two-argument bind above.
                if (payloads.isNullOrEmpty()) {
                    super.onBindViewHolder(holder, position, payloads)
                } else {
                    payloads.forEach { payload ->
                        when (payload) {
                            is String -> {
                                when (payload) {
                                    "0" -> {
                                        // Payload "0" switches the row between the text-only and
                                        // full layouts. For rows that are no longer current, it
                                        // also rewrites the original text with the same
                                        // narrator/name rules as the full bind.
                                        holder.followReadItem.onlyShowText(position != currentPosition)
                                        if (position != currentPosition) {
                                            if (list[position].korean.isEmpty()) {
                                                holder.followReadItem.enText.text = "旁白"
                                            } else {
                                                if (list[position].upIsShow) {
                                                    if (list[position].name.isEmpty()) {
                                                        holder.followReadItem.enText.text =
                                                            "" + list[position].korean
                                                    } else {
                                                        holder.followReadItem.enText.text =
                                                            list[position].name + ": " + list[position].korean
                                                    }
                                                } else {
                                                    if (list[position].name.isEmpty()) {
                                                        holder.followReadItem.enText.text =
                                                            "" + list[position].korean
                                                    } else {
                                                        holder.followReadItem.enText.text =
                                                            list[position].name + ": " + list[position].korean
                                                    }
                                                }
                                            }
                                        }

                                    }
                                    "1" -> {
                                        // Payload "1" redraws the record button and its label from
                                        // the adapter-wide isRecording flag. When recording has
                                        // ended, it also rebinds the my-recording button, so a
                                        // freshly uploaded audio becomes playable without a full
                                        // rebind.
                                        if (isRecording) {
                                            holder.followReadItem.record.setImageResource(R.mipmap.icon_gendu_stop)
                                            holder.followReadItem.startText.text = "正在录音"
                                        } else {
                                            holder.followReadItem.record.setImageResource(R.mipmap.icon_gendu_recording)
                                            holder.followReadItem.startText.text =
                                                holder.itemView.context.getString(R.string.start_evaluation)
                                            // This reads the current sentence's item, not the item
                                            // at this holder's position.
                                            val bean = list[currentPosition]
                                            if (bean.userAudio.isNullOrEmpty()) {
                                                holder.followReadItem.imageMine.setOnClickListener {
                                                    ToastUtils.showShort("暂无录音")
                                                }
                                            } else {
                                                holder.followReadItem.imageMine.setVisible(true)
                                                holder.followReadItem.imageMine.setOnClickListener {
                                                    if (viewModel.isPlaying()) viewModel.pause()
                                                    exoPlay.setMediaItem(MediaItem.fromUri(bean.userAudio!!))
                                                    exoPlay.prepare()
                                                    exoPlay.play()
                                                }

                                            }
                                        }
                                        holder.followReadItem.isRecording(isRecording)
                                    }

                                }
                            }
                            is Int -> {
                                // Int payloads come only from the recording player listener: 1
                                // shows the gray stop icon and 0 shows the play icon. Other values
                                // are ignored.
                                if (payload == 1) {
                                    holder.followReadItem.playState.setImageResource(R.mipmap.icon_gendu_stop_gray)
                                } else if (payload == 0) {
                                    holder.followReadItem.playState.setImageResource(R.mipmap.icon_gendu_play)
                                }
                            }
                        }


                    }


                }
            }

            override fun getItemCount(): Int {
                return list.size
            }


        }


        /**
         * Listening list. It uses the same data, toggles and current-position tracking as
         * FollowAdapter, but has no recording controls or player listener. It scrolls the current
         * sentence to half the list height, and its only partial update is payload "0", which
         * redraws the highlight.
         */
        inner class ListenAdapter : RecyclerView.Adapter<ListenAdapter.ViewHolder>() {
            val list = viewModel.list
            var currentPosition = 0
            var cnIsShow = false

            init {
                viewModel.refreshList.observe(this@IntensiveListeningActivity, Observer {
                    notifyDataSetChanged()
                })
                viewModel.currentPosition.distinctUntilChanged()
                    .observe(this@IntensiveListeningActivity, {
                        notifyItemChanged(currentPosition, "0")
                        notifyItemChanged(it, "0")
                        currentPosition = it
                        // Scrolls only after page 0 has been bound and its layout manager exists.
                        // This avoids touching an uninitialized lateinit field.
                        if (this@ViewPagerAdapter::linearLayoutManager1.isInitialized) {
                            linearLayoutManager1.scrollToPositionWithOffset(
                                currentPosition,
                                linearLayoutManager1.height / 2
                            )
                        }
                        view.progress.text = "${currentPosition + 1}/${list.size}"
                    })
                view.controller.dialogString.cnIsSelect.observe(
                    this@IntensiveListeningActivity,
                    Observer {
                        cnIsShow = it
                        notifyDataSetChanged()
                    }
                )
                view.controller.dialogString.enIsSelect.observe(
                    this@IntensiveListeningActivity,
                    Observer {
                        list.forEach { item ->
                            item.enIsShow = it
                        }
                        notifyDataSetChanged()
                    }
                )
                view.controller.dialogString.upIsSelect.observe(
                    this@IntensiveListeningActivity,
                    Observer {
                        list.forEach { item ->
                            item.upIsShow = it
                        }
                        notifyDataSetChanged()
                    }
                )
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                return ViewHolder(ListenItemView(parent.context))
            }

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                val bean = list[position]
                if (bean.korean.isEmpty()) {
                    holder.listeningView.enText.text = "旁白"
                } else {
                    if (bean.upIsShow) {
                        if (bean.name.isEmpty()) {
                            holder.listeningView.enText.text = "" + bean.korean
                        } else {
                            holder.listeningView.enText.text =
                                bean.name + ": " + bean.korean
                        }
                    } else {
                        if (bean.name.isEmpty()) {
                            holder.listeningView.enText.text = bean.korean
                        } else {
                            holder.listeningView.enText.text =
                                bean.name + ": " + bean.korean
                        }
                    }
                }
                holder.listeningView.enText.isSelect(
                    position == currentPosition, bean.enIsShow
                )
                // Same click rule as the follow page: the current sentence is revealed in place,
                // and any other sentence becomes the playback target.
                holder.listeningView.enText.setOnClickListener {
                    if (position == currentPosition) {
                        bean.enIsShow = true
                        holder.listeningView.enText.showText()
                    } else {
                        viewModel.skipTo(position)
                    }
                }
                // Narrator items (empty korean) show the translation without a name prefix, even
                // when a name is present.
                if (bean.korean.isEmpty()) {
                    holder.listeningView.cnText.text = bean.chinese
                } else {
                    if (bean.name.isNotEmpty()) holder.listeningView.cnText.text =
                        bean.name + ": " + bean.chinese
                    else holder.listeningView.cnText.text = bean.chinese
                }
                holder.listeningView.cnText.setVisible(cnIsShow)
                holder.listeningView.cnText.setOnClickListener {
                    viewModel.skipTo(position)
                }
            }

            override fun onBindViewHolder(
                holder: ViewHolder,
                position: Int,
                payloads: MutableList<Any>
            ) {
                // The item is read before the payload check, so the position must be valid for the
                // list even when only a highlight refresh is requested.
                val bean = list[position]
                if (payloads.isNullOrEmpty()) {
                    super.onBindViewHolder(holder, position, payloads)
                } else {
                    payloads.forEach { payload ->
                        when (payload) {
                            is String -> {
                                when (payload) {
                                    "0" -> {
                                        holder.listeningView.enText.isSelect(
                                            position == currentPosition,
                                            bean.enIsShow
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }

            override fun getItemCount(): Int {
                return list.size
            }


            inner class ViewHolder(itemView: ListenItemView) : RecyclerView.ViewHolder(itemView) {
                val listeningView = itemView
            }

            /**
             * Row view for the listening list: the original text is stacked above the translation,
             * both 326dp wide and centered. The sample strings are placeholders that
             * onBindViewHolder overwrites.
             */
            inner class ListenItemView constructor(
                context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
            ) : CustomLayout(context, attrs, defStyleAttr) {
                val enText = ListenTextView(context).apply {
                    text = "Narrator: Listen to a conversation between a student and an employee in the university's historical library."
                    textSize = 16f
                    // Loads the bundled bold font through Resources.getFont.
                    typeface = this.resources.getFont(R.font.nanumgothicbold)
                    setTextColor(getColor(R.color.text_black))
                    addView(this, getDp(326), ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                val cnText = ListenTextView(context).apply {
                    text = "叙述者。请听一个学生和一个员工在大学历史图书馆的对话。"
                    textSize = 14f
                    setTextColor(getColor(R.color.text_gray))
                    addView(this, getDp(326), ViewGroup.LayoutParams.WRAP_CONTENT)
                }

                override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                    // Lets the base layout measure each child automatically before onMeasure adds
                    // the row padding.
                    forEachAutoMeasure(this)
                }

                override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                    // The row height depends on whether the translation is visible. For example,
                    // text heights of 120px and 90px give 210px plus 28dp, and a hidden
                    // translation gives 120px plus 24dp.
                    val height = if (cnText.visibility == VISIBLE) {
                        enText.measuredHeight + cnText.measuredHeight + getDp(28)
                    } else {
                        enText.measuredHeight + getDp(24)
                    }
                    setMeasuredDimension(widthMeasureSpec, height)
                }

                override fun onLayout(
                    changed: Boolean, l: Int, t: Int, r: Int, b: Int
                ) {
                    // The original text starts 17dp from the top and the translation 6dp below it.
                    // Both are centered horizontally in the row.
                    enText.layout(horizontalCenterX(this, enText), getDp(17))
                    cnText.layout(horizontalCenterX(this, cnText), enText.bottom + getDp(6))
                }
            }
        }
    }
}
