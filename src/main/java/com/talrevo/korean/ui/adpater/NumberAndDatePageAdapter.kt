/*
 * Binds number and date entries to custom item views, showing an optional image, the word with its
 * translation, and a voice icon only when the entry has audio. Tapping a row marks it as played:
 * its id goes into recordSet, its tag becomes 1 so the rebind greys its text, and its audio is
 * requested from the shared AppPlayer. holderCurIcon holds the icon of the last tapped row, so
 * clearHoderCu can reset it before a new row plays and the player callbacks know which icon to
 * animate or reset.
 */
package com.talrevo.korean.ui.adpater

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrevo.korean.R
import com.talrevo.korean.bean.NumberDateDetailedBean
import com.talrevo.korean.ui.customizeView.NumberAndDateDetailedItem
import com.talrevo.korean.utils.AppMediaPlay
import com.talrevo.korean.utils.AppPlayer
import com.talrevo.korean.utils.PlayerListener
import com.talrevo.korean.utils.playDayVocieBlack
import com.talrevo.korean.utils.proxyUrl
import com.talrevo.korean.utils.setColor

class NumberAndDatePageAdapter(val list: List<NumberDateDetailedBean>)
    : RecyclerView.Adapter<NumberAndDatePageAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        NumberAndDateDetailedItem(parent.context))


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = list[position]
        // An empty img sets the icon to GONE, so a recycled holder does not keep a previous row's
        // image or its space.
        if (bean.img != ""){
            holder.view.icon.visibility = View.VISIBLE
            Glide.with(holder.view.icon).load(bean.img).into(holder.view.icon)
        }else{
            holder.view.icon.visibility = View.GONE
        }
        holder.view.content.text = bean.word
        holder.view.contentJP.text = bean.japanese
        // A tag of 1 is set by the click listener below, so tapped rows show both texts in grey
        // and all other rows use the green and black scheme.
        if (bean.tag == 1){
            holder.view.content.setColor("#979797")
            holder.view.contentJP.setColor("#979797")
        }else{
            holder.view.content.setColor("#10CB7D")
            holder.view.contentJP.setColor("#000000")
        }
        if (bean.audioFile.isEmpty()){
            holder.view.voiceIcon.visibility = View.GONE
        }else{
            holder.view.voiceIcon.visibility = View.VISIBLE
        }
        // The old icon is reset before holderCurIcon is reassigned; if the order were swapped, the
        // previous row's icon would keep animating.
        holder.itemView.setOnClickListener {
            clearHoderCu()
            holderCurIcon = holder.view.voiceIcon
            recordSet.add(bean.id)
            bean.tag = 1
            // Rebinding this row makes the grey colouring from tag 1 show at once.
            notifyItemChanged(position)
            // An empty address reaches the player as is, which answers with its "音频为空" toast.
            AppPlayer.instance().playByUrl(if (bean.audioFile.isEmpty()) "" else bean.audioFile.proxyUrl(),
                object : PlayerListener {
                    // The callbacks read holderCurIcon rather than this holder's icon, so if
                    // another row is tapped before loading finishes, the animation goes to the
                    // newer row's icon.
                    override fun LoadSuccess(mediaPlayer: AppMediaPlay?) {
                        mediaPlayer?.start()
                        holderCurIcon?.playDayVocieBlack()
                    }

                    override fun onCompletion(mediaPlayer: AppMediaPlay?) {
                        holderCurIcon?.clearAnimation()
                        holderCurIcon?.background = holderCurIcon?.context?.getDrawable(R.drawable.icon_voice_black_c)
                    }

                    override fun Loading(player: AppMediaPlay?, percent: Int) {
                    }

                    override fun onError() {
                    }

                    override fun onTimeOut() {
                    }
                })
        }
    }

    override fun getItemCount() = list.size
    /**
     * Ids of tapped entries; as a set, repeated taps on one entry leave a single id.
     */
    val recordSet =HashSet<Int>()
    var holderCurIcon : ImageView ?= null

    // Stops the voice animation of the previously played item and resets its icon
    private fun clearHoderCu(){
        holderCurIcon?.clearAnimation()
        holderCurIcon?.background = holderCurIcon?.context?.getDrawable(R.drawable.icon_voice_black_c)
    }

    /**
     * Keeps the item view under its concrete type, so binding can reach icon, content, contentJP
     * and voiceIcon without casting.
     */
    class ViewHolder(itemView: NumberAndDateDetailedItem) : RecyclerView.ViewHolder(itemView){
        val view  = itemView
    }
}
