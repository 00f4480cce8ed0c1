/*
 * Shows a mixed list of section titles and syllable cells in a RecyclerView. bindList replaces the
 * whole backing list and refreshes it. getItemViewType reads each element's itemType to choose
 * between a TextView title row and a LinearLayout that wraps a YuanFuItem. onBindViewHolder then
 * casts the element to the matching YuanFuBiao subtype. Tapping a syllable cell loads that element
 * into one shared FiftyToneAtlasDialog and shows it.
 */
package com.talrevo.korean.ui.adpater

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.talrevo.korean.bean.YuanFuBiao
import com.talrevo.korean.ui.customizeView.FiftyToneAtlasDialog
import com.talrevo.korean.ui.customizeView.YuanFuItem
import com.talrevo.korean.utils.getDp

/**
 * Mixes title rows and syllable cells. Each item's itemType picks its row type, and both row
 * kinds are built in code.
 */
class YuanFuAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * getItemViewType returns these numbers, and onCreateViewHolder and onBindViewHolder compare
     * against them. Each element's itemType must therefore agree with its actual subtype, or the
     * casts in onBindViewHolder fail.
     */
    enum class ItemType(val type: Int) {
        TITLE(0), ITEM(1)
    }

    val list = ArrayList<YuanFuBiao>()
    /**
     * Created on the first tap and then reused for every cell; each click rebinds it before
     * showing it.
     */
    val dialog by lazy { FiftyToneAtlasDialog(context) }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ItemType.TITLE.type) {
            return TitleViewHolder(TextView(parent.context).apply {
                textSize = 16f
                // This preset text is overwritten by TitleViewHolder.bindData with the element's
                // title on every bind.
                this.text = "单元音"
                this.layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                this.setPadding(getDp(5), getDp(12), 0, getDp(12))
            })
        }
        return ItemViewHolder(LinearLayout(parent.context).apply {
            this.gravity = Gravity.CENTER
            this.addView(YuanFuItem(parent.context))
        })
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            ItemType.TITLE.type -> {
                (holder as TitleViewHolder).bindData(list[position] as YuanFuBiao.YuanFuTitle)
            }
            ItemType.ITEM.type -> {
                (holder as ItemViewHolder).bindData(list[position] as YuanFuBiao.YuanFuYinBean)
                // The listener reads list[position] when tapped, using the position captured when
                // the row was bound.
                holder.itemView.setOnClickListener {
                    dialog.bindData(list[position] as YuanFuBiao.YuanFuYinBean)
                    dialog.show()
                }
            }
        }
    }

    class ItemViewHolder(itemView: LinearLayout) : RecyclerView.ViewHolder(itemView) {
        /**
         * Relies on onCreateViewHolder having added the YuanFuItem as the wrapper's first child.
         */
        val view = itemView.getChildAt(0) as YuanFuItem
        fun bindData(bean: YuanFuBiao.YuanFuYinBean) {
            view.mainText.text = bean.syllables
            view.bottomText.text = bean.rome
        }
    }

    class TitleViewHolder(itemView: TextView) : RecyclerView.ViewHolder(itemView) {
        val view = itemView
        fun bindData(bean: YuanFuBiao.YuanFuTitle) {
            view.text = bean.title
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (list.size > 0) {
            return list[position].itemType.type
        }
        return super.getItemViewType(position)
    }

    fun bindList(list: ArrayList<YuanFuBiao>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

}
