/*
 * Binds each BookWorsListBean row to its Korean and Chinese text, hides tv_yb, and shows the audio
 * icon only when the audio string is non-empty. Tapping a row works through state held on the
 * owning ChaCiFragment: its single shared media player and curIcon, the icon of the last tapped
 * row. The tap restores the old icon, sets curIcon to this row's icon, stops and resets the
 * player, then prepares the clip asynchronously.
 */
package com.talrevo.korean.ui.fragments

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talrevo.korean.R
import com.talrevo.korean.bean.BookWorsListBean
import com.talrevo.korean.utils.playDayVocieBlack

class WordAdapter(
    private val owner: ChaCiFragment,
    layoutResId: Int,
) : BaseQuickAdapter<BookWorsListBean, BaseViewHolder>(layoutResId),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: BookWorsListBean) {
        holder.setText(R.id.tvpseudonym, item.kr)
        holder.setText(R.id.tvtranslate, item.zh)
        holder.setGone(R.id.tv_yb, true)
        var icon = holder.getView<ImageView>(R.id.iv_audio_icon)
        // An empty audio string only hides the icon, and the row stays clickable.
        if (item.audio.length > 0) {
            holder.setVisible(R.id.iv_audio_icon, true)
        } else {
            holder.setVisible(R.id.iv_audio_icon, false)
        }
        // Stops the previously playing icon, then plays this word's audio with its icon animated
        holder.getView<View>(R.id.ll_item_root).setOnClickListener {
            try {
                if (owner.curIcon != null) {
                    owner.curIcon!!.clearAnimation()
                    owner.curIcon!!.background = owner.requireContext().getDrawable(R.drawable.icon_voice_black_c)
                }
                owner.curIcon=icon
                if (owner.media.isPlaying) {
                    owner.media.stop()
                }
                // Reset puts the player back in its idle state, which setDataSource requires,
                // whether or not it was playing.
                owner.media.reset()
                owner.media.setDataSource(item.audio)
                // Loads the source in the background and starts playback once it is ready.
                owner.media.setOnPreparedListener { mp ->
                    icon.playDayVocieBlack()
                    mp.start()
                }
                owner.media.prepareAsync()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
