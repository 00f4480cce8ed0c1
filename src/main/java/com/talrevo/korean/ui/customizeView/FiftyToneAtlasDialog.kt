/*
 * Shows one sound-chart entry in a YuanFuDialogView on a transparent window. bindData must run
 * before any button is tapped, because every click handler reads the lateinit bean and throws
 * UninitializedPropertyAccessException without it. The play button streams the entry's audio, and
 * the other two buttons start an activity and then close the dialog.
 */
package com.talrevo.korean.ui.customizeView

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import com.talrevo.korean.R
import com.talrevo.korean.bean.YuanFuBiao
import com.talrevo.korean.ui.page.ShuXieLianXiActivity
import com.talrevo.korean.ui.page.SiShiYinStudyActivity

/**
 * The card of one vowel or consonant of the sound chart: its letter and romanisation, a play
 * button, and the ways on to writing practice and deep learning.
 */
class FiftyToneAtlasDialog(context: Context) : Dialog(context) {
    val view = YuanFuDialogView(context)
    private lateinit var bean: YuanFuBiao.YuanFuYinBean

    init {
        setContentView(view)
        window?.setBackgroundDrawableResource(R.color.transparent)
        view.voiceIcon.setOnClickListener {
            // Each tap makes its own player. It prepares asynchronously, starts once ready, and
            // releases itself when playback completes.
            MediaPlayer().apply {
                setDataSource(bean.audio)
                setOnPreparedListener { start() }
                setOnCompletionListener { release() }
                prepareAsync()
            }
        }
        view.button1.setOnClickListener {
            // The whole bean travels as an extra, so YuanFuYinBean must be Serializable or
            // Parcelable.
            context.startActivity(Intent(context, ShuXieLianXiActivity::class.java).putExtra("bean", bean))
            dismiss()
        }
        view.button2.setOnClickListener {
            // The study page receives the syllable, the row and the type's string form, not the
            // bean itself.
            context.startActivity(
                Intent(context, SiShiYinStudyActivity::class.java)
                    .putExtra("syllables", bean.syllables)
                    .putExtra("row", bean.rowProperties)
                    .putExtra("type", bean.type.toString())
            )
            dismiss()
        }
    }

    fun bindData(bean: YuanFuBiao.YuanFuYinBean) {
        this.bean = bean
        view.mainText.text = bean.syllables
        view.pinYinText.text = bean.rome
    }
}
