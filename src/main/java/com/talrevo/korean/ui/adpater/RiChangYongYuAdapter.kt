/*
 * Shows a mixed list of section titles and branch entries, choosing each row's layout from the
 * element's itemType. bindList replaces the data and fills tabPosition, which maps each title to
 * its order among the titles. getTag uses that map to give the tab index of any row, with a branch
 * row looked up by its mainTagName, while getPosition goes the other way, from a title to its
 * adapter position. Tapping a branch row opens RiChangYongYuNeiYeActivity with the branch's id and
 * name as extras.
 */
package com.talrevo.korean.ui.adpater

import android.content.Intent
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrevo.korean.bean.ChangYongCi
import com.talrevo.korean.ui.customizeView.RiChangYongYuItem
import com.talrevo.korean.ui.page.RiChangYongYuNeiYeActivity
import com.talrevo.korean.utils.getDp
import java.util.ArrayList
import java.util.HashMap

class RiChangYongYuAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val list = ArrayList<ChangYongCi>()

    /**
     * View types are ItemType.type values, and any type other than TITLE gets a branch row. The
     * title's preset text is replaced in bindData; -1 and -2 are match_parent width and
     * wrap_content height.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        ItemType.TITLE.type -> TitleViewHolder(TextView(parent.context).apply {
            textSize = 16f
            text = "单元音"
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            layoutParams = ViewGroup.LayoutParams(-1, -2)
            setPadding(0, 12.getDp(), 0, 12.getDp())
        })

        else -> ItemViewHolder(RiChangYongYuItem(parent.context))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            ItemType.TITLE.type -> {
                (holder as TitleViewHolder).bindData(list[position] as ChangYongCi.ChangYongCiTitle)
            }

            ItemType.ITEM.type -> {
                (holder as ItemViewHolder).bindData(list[position] as ChangYongCi.BranchTagName)
                // The listener reads the position that was captured when the row was bound.
                holder.itemView.setOnClickListener {
                    val context = holder.itemView.context
                    val intent = Intent(context, RiChangYongYuNeiYeActivity::class.java)
                    val name = list[position]
                    intent.putExtra("branchId", (name as ChangYongCi.BranchTagName).branchId)
                    intent.putExtra("title", name.branchName)
                    context.startActivity(intent)
                }
            }

        }
    }

    override fun getItemViewType(position: Int): Int {
        if (list.size > 0) {
            return list[position].itemType.type
        }
        // This is reached only for an empty list, where RecyclerView's default of 0 is returned.
        return super.getItemViewType(position)
    }

    val tabPosition = HashMap<String, Int>()

    // Maps each title to its tab index, counting titles only
    fun bindList(list: List<ChangYongCi>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
        tabPosition.clear()
        // Example: [Title A, item, item, Title B, item] gives A→0 and B→1. If a title appears
        // twice, its later index overwrites the earlier one.
        var index = 0
        for (item in list) {
            if (item.itemType == ItemType.TITLE) {
                tabPosition[(item as ChangYongCi.ChangYongCiTitle).title] = index
                index++
            }
        }
    }

    /**
     * Counts every row, not only titles, so in the example above B gives 3. The first matching
     * title wins, and an unknown title returns null.
     */
    fun getPosition(title: String): Int? {
        list.forEachIndexed { index, changYongCi ->
            with(changYongCi) {
                if (itemType == ItemType.TITLE) {
                    if (title == (this as ChangYongCi.ChangYongCiTitle).title) {
                        return index
                    }
                }
            }
        }
        return null
    }

    enum class ItemType(val type: Int) {
        TITLE(0),
        ITEM(1)
    }

    class TitleViewHolder(itemView: TextView) : RecyclerView.ViewHolder(itemView) {
        val view = itemView
        fun bindData(bean: ChangYongCi.ChangYongCiTitle) {
            view.text = bean.title
        }
    }

    class ItemViewHolder(itemView: RiChangYongYuItem) : RecyclerView.ViewHolder(itemView) {
        val view = itemView
        fun bindData(bean: ChangYongCi.BranchTagName) {
            view.title.text = bean.branchName
            view.fubiaoti.text = bean.branchKr
            Glide.with(view.icon).load(bean.img).into(view.icon)
            view.setStateNum(
                if (bean.alreadyNum.isNotEmpty()) {
                    bean.alreadyNum.toInt()
                } else {
                    0
                }, bean.allNum
            )
        }

    }

    /**
     * Example: position 4 above, a branch whose mainTagName is B, gives 1. A name with no entry in
     * tabPosition gives 0.
     */
    fun getTag(position: Int): Int {
        return if (list[position].itemType == ItemType.TITLE) {
            tabPosition[(list[position] as ChangYongCi.ChangYongCiTitle).title] ?: 0
        } else if (list[position].itemType == ItemType.ITEM) {
            tabPosition[(list[position] as ChangYongCi.BranchTagName).mainTagName] ?: 0
        } else {
            0
        }
    }
}
