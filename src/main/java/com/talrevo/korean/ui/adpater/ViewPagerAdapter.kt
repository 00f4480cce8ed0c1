package com.talrevo.korean.ui.adpater

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrevo.korean.bean.YuanFuBiao

/**
 * Two-page adapter of the sound chart: page 0 the vowels, page 1 the consonants. Each page is a
 * grid of YuanFuAdapter cells, four to a row, where a title row takes the whole row.
 */
class ViewPagerAdapter : RecyclerView.Adapter<ViewPagerAdapter.ViewHolder>() {
    class ViewHolder(val recycler: RecyclerView, val adapter: YuanFuAdapter) : RecyclerView.ViewHolder(recycler)

    private val yuanList = ArrayList<YuanFuBiao>()
    private val fuList = ArrayList<YuanFuBiao>()

    override fun getItemCount(): Int = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val yuanFuAdapter = YuanFuAdapter(parent.context)
        val recycler = RecyclerView(parent.context).apply {
            // ViewPager2 pages must fill the pager.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            adapter = yuanFuAdapter
            layoutManager = GridLayoutManager(parent.context, 4).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (yuanFuAdapter.getItemViewType(position) == YuanFuAdapter.ItemType.TITLE.type) spanCount else 1
                    }
                }
            }
        }
        return ViewHolder(recycler, yuanFuAdapter)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.adapter.bindList(if (position == 0) yuanList else fuList)
    }

    fun bindYuanList(list: ArrayList<YuanFuBiao>) {
        yuanList.clear()
        yuanList.addAll(list)
        notifyItemChanged(0)
    }

    fun bindFuList(list: ArrayList<YuanFuBiao>) {
        fuList.clear()
        fuList.addAll(list)
        notifyItemChanged(1)
    }
}
