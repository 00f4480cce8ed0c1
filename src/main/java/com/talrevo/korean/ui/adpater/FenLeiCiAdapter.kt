/*
 * Shows a mixed list of FenLeiCi entries, where each entry's itemType picks the row type. Title
 * entries become bold TextViews. Branch entries become WordsInfoItem views filled with a name, a
 * Glide-loaded image and progress numbers. bindList replaces the whole list and refreshes every
 * row. Tapping a branch row opens NumberAndDateDetailedActivity with the branch id and name as
 * extras.
 */
package com.talrevo.korean.ui.adpater

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talrevo.korean.bean.FenLeiCi
import com.talrevo.korean.ui.customizeView.WordsInfoItem
import com.talrevo.korean.ui.page.NumberAndDateDetailedActivity
import com.talrevo.korean.utils.getDp

class FenLeiCiAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class TitleViewHolder(itemView: TextView) : RecyclerView.ViewHolder(itemView) {
        val view = itemView
        fun bindData(bean: FenLeiCi.FenLeiCiTitle) {
            view.text = bean.title
        }
    }

    class ItemViewHolder(itemView: WordsInfoItem) : RecyclerView.ViewHolder(itemView) {
        val view: WordsInfoItem = itemView
        fun bindData(bean: FenLeiCi.BranchTagName) {
            view.title.text = bean.branchName
            Glide.with(view.icon).load(bean.img).into(view.icon)
            // An empty alreadyNum counts as 0, so "" gives 0 and "7" gives 7. A non-empty value
            // must parse as an Int.
            view.setStateNum(if (bean.alreadyNum.length > 0) bean.alreadyNum.toInt() else 0, bean.allNum)
        }
    }

    /**
     * bindList copies entries into this list, so later changes to the caller's list do not show up
     * here.
     */
    val list = ArrayList<FenLeiCi>()

    override fun getItemCount(): Int = list.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than TITLE gets a WordsInfoItem row.
        if (viewType == ItemType.TITLE.type) {
            TextView(parent.context).apply {
                textSize = 16f
                // This text is overwritten by TitleViewHolder.bindData.
                text = "单元音"
                setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(0, getDp(12), 0, getDp(12))
                layoutParams = params
                return TitleViewHolder(this)
            }
        } else {
            WordsInfoItem(parent.context).apply {
                return ItemViewHolder(this)
            }
        }
    }

    /**
     * These ints are the view type codes that getItemViewType returns and onCreateViewHolder
     * compares against.
     */
    enum class ItemType(val type: Int) {
        TITLE(0), ITEM(1);
    }

    override fun getItemViewType(position: Int): Int {
        // With an empty list, the method falls back to the default view type instead of indexing.
        if (list.size > 0) {
            return list[position].itemType.type
        }
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewType = holder.itemViewType
        if (itemViewType == ItemType.TITLE.type) {
            // The cast relies on itemType matching the entry's subclass: TITLE for FenLeiCiTitle
            // and ITEM for BranchTagName.
            holder as TitleViewHolder
            holder.bindData(list[position] as FenLeiCi.FenLeiCiTitle)
        } else if (itemViewType == ItemType.ITEM.type) {
            holder as ItemViewHolder
            holder.bindData(list[position] as FenLeiCi.BranchTagName)
            // The listener is replaced on each bind. It reads list[position] when the row is
            // tapped, not when it was bound.
            holder.itemView.setOnClickListener {
                val context = it.context
                val intent = Intent(context, NumberAndDateDetailedActivity::class.java)
                val branchTagName = list[position] as FenLeiCi.BranchTagName
                intent.putExtra("branchId", branchTagName.branchId)
                intent.putExtra("title", branchTagName.branchName)
                context.startActivity(intent)
            }
        }
    }

    fun bindList(list: List<FenLeiCi>) {
        // Clearing and then adding, followed by notifyDataSetChanged, redraws all rows rather than
        // computing a diff.
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }
}
