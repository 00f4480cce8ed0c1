/*
 * Shows daily-phrase entries with at most one selected row and plays each entry's audio through
 * the MediaPlayer the caller passes in. bindData replaces the whole list. The full bind fills
 * every view and sets both click handlers; the payload bind only refreshes the follow-read button
 * after a selection change. Tapping a row moves the selection, then resets the shared player and
 * prepares the new clip.
 */
package com.talrevo.korean.ui.adpater

import android.content.Intent
import android.media.MediaPlayer
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talrevo.korean.bean.RiChangYongYuNeiYeBean
import com.talrevo.korean.ui.customizeView.ChangYongCiItem
import com.talrevo.korean.ui.page.RiChangYongYuGenDuActivity
import com.talrevo.korean.utils.proxyUrl

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@OptIn(DelicateCoroutinesApi::class)
class ChangYongCiAdapter(val mediaPlayer: MediaPlayer) :
    RecyclerView.Adapter<ChangYongCiAdapter.ViewHolder>() {
    val list = ArrayList<RiChangYongYuNeiYeBean>()

    /**
     * Last tapped row, kept so it can be repainted when another row is tapped; it starts at 0, so
     * the first tap also refreshes row 0.
     */
    var selectPosition = 0

    class ViewHolder(val view: ChangYongCiItem) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ChangYongCiItem(parent.context))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = list[position]

        val adapter = this //避免产生歧义
        holder.view.apply {
            title.text = bean.branchTagName
            icon.run {
                Glide.with(holder.view).load(bean.img).into(this)
            }
            mainText.text = bean.kr
            cnMainText.text = bean.cn
            isShowButton(bean.isSelect)
        }

        /**
         * 条目点击事件
         */
        holder.itemView.setOnClickListener {
            //修改数据
            list.forEach {
                it.isSelect = false
            }
            bean.isSelect = true
            //通知更新
            adapter.notifyItemChanged(position,0)
            // Payload 0 sends both rows to the partial bind, which only calls isShowButton; e.g.
            // moving from row 1 to row 3 refreshes rows 3 and 1, and row 1 loses its button
            // because its flag was cleared above.
            adapter.notifyItemChanged(adapter.selectPosition,0)
            //记录选中数据
            adapter.selectPosition = position

            GlobalScope.launch(Dispatchers.Main) {
                try {
                    adapter.mediaPlayer.run {
                        // reset puts the shared player back in the idle state that setDataSource
                        // needs, so a tap during playback switches to the new clip.
                        reset()
                        setDataSource(bean.audioUrl.proxyUrl())
                        // prepareAsync returns before the audio is ready, so playback starts from
                        // this callback; any exception during setup is caught and the tap plays
                        // nothing.
                        setOnPreparedListener {
                            it.start()
                        }
                        prepareAsync() // 异步准备
                    }
                } catch (e: Exception) {

                }
            }
        }

        /**
         * 跟读按钮点击事件
         */
        holder.view.apply {
            buttonView.setOnClickListener {
                val context = holder.itemView.context
                Intent(
                    context,
                    RiChangYongYuGenDuActivity::class.java
                ).apply {
                    //跳转音频
                    putExtra("audioUrl", bean.audioUrl)
                    putExtra("kr", bean.kr)//文本内容
                    putExtra("tagBranchId", bean.tagBranchId)//分支id
                    putExtra("id", bean.id)
                    putExtra("userAudio",bean.userAudio)
                }.let { i ->
                    context.startActivity(i)
                }
            }
            buttonText.text = "跟读·#${bean.peoples}人"
        }


    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A non-empty payload means only the selection changed, so text, image and listeners keep
        // their earlier binding.
        if (payloads.isNotEmpty()) {
            val bean = list[position]
            holder.view.apply {
                isShowButton(bean.isSelect)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    fun bindData(tempList: ArrayList<RiChangYongYuNeiYeBean>) {
        //先移除全部数据
        list.clear()
        list.addAll(tempList)
        //刷新页面
        notifyDataSetChanged()
    }
}
