/*
 * Feeds a RecyclerView answer card made of section titles and numbered square blocks. setData
 * replaces the items and redraws everything. getItemViewType maps each Bean's Type to the view
 * type that onCreateViewHolder uses to build either an AnswerCardTitle or a plain TextView.
 * getSpan gives 5 cells for a title and 1 for a block, for use by a grid span lookup. Tapping a
 * block sends its Bean position to the listener registered through setAnswerClickListener.
 */
package com.talrevo.korean.ui.adpater

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.talrevo.korean.R
import com.talrevo.korean.ui.customizeView.AnswerCardTitle
import com.talrevo.korean.utils.getDp

class AnalysisCardAdapter: RecyclerView.Adapter<AnalysisCardAdapter.ViewHolder>()  {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private val list = ArrayList<Bean>()
    private var onAnswerClick: OnAnswerClick?= null

    /**
     * position is the number shown on a block and passed to the click listener, not the adapter
     * index; title is used only by TITLE items.
     */
    data class Bean(
        val position: Int,
        val type: Type,
        var blockColor: BlockColor = BlockColor.DEFAULT,
        var isShowTag: Boolean = false,
        var title: String = "",
    )
    enum class Type(val type: Int){
        TITLE(0), VIEW(1)
    }
    /**
     * Each constant holds a drawable resource id that becomes a block's background.
     */
    enum class BlockColor(val color: Int){
        RED(R.drawable.block_red_14),
        GREEN(R.drawable.block_green_14),
        BLUE(R.drawable.block_blue_14),
        DEFAULT(R.drawable.block_white_14)
    }

    /**
     * viewType comes from getItemViewType, so any value other than TITLE's 0 gets a TextView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = if (viewType == Type.TITLE.type) {
            AnswerCardTitle(parent.context)
        } else {
            TextView(parent.context)
        }
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val type = getItemViewType(position)

        if (type == Type.TITLE.type) {
            val itemView = holder.itemView as AnswerCardTitle
            itemView.title.text = list[position].title
            itemView.hideBlock(list[position].isShowTag)
        } else if (type == Type.VIEW.type) {
            val itemView = (holder.itemView as TextView)
            // Layout params are rebuilt on every bind, giving a 38dp square with a 20dp bottom
            // margin.
            val layoutParams = ViewGroup.MarginLayoutParams(getDp(38), getDp(38))
            layoutParams.setMargins(0, 0, 0, getDp(20))
            itemView.layoutParams = layoutParams
            itemView.background = AppCompatResources.getDrawable(itemView.context, list[position].blockColor.color)
            itemView.gravity = Gravity.CENTER
            itemView.textSize = 14f

            // Only the white DEFAULT block gets black text; every colored block gets white text.
            if (list[position].blockColor == BlockColor.DEFAULT) {
                itemView.setTextColor(itemView.context.getColor(R.color.black))
            } else {
                itemView.setTextColor(itemView.context.getColor(R.color.white))
            }

            itemView.text = list[position].position.toString()
            // With no listener set, taps do nothing.
            itemView.setOnClickListener {
                onAnswerClick?.onClick(list[position].position)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return list[position].type.type
    }


    fun setAnswerClickListener(onAnswerClick: OnAnswerClick) {
        this.onAnswerClick = onAnswerClick
    }
    /**
     * Copies the items into the adapter's own list, so adding or removing items in the caller's
     * list has no effect until setData is called again.
     */
    fun setData(list: List<Bean>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }
    /**
     * Both Type values are covered, so the when needs no else branch; adding a Type means adding a
     * span here.
     */
    fun getSpan(position: Int): Int {
        val type = list[position].type
        return when (type) {
            Type.TITLE -> 5
            Type.VIEW -> 1
        }
    }

    interface OnAnswerClick {
        fun onClick(position: Int)
    }

}
