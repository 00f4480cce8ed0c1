/*
 * Lists PromoteCheat cards, each with a title and a variable number of tip rows built at bind
 * time. Because holders are recycled, onBindViewHolder first strips the tip rows left over from
 * the previous card. It then adds one ZhongCaoAdapterItemTip per promote, and each has a copy
 * button that puts the promote's title on the clipboard with a short toast.
 */
package com.talrevo.korean.ui.adpater

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.talrevo.korean.bean.PromoteCheat
import com.talrevo.korean.ui.customizeView.ZhongCaoAdapterItem
import com.talrevo.korean.ui.customizeView.ZhongCaoAdapterItemTip
import com.talrevo.korean.utils.getDp
import com.talrevo.korean.utils.setVisible

class ZhongCaoAdapter : RecyclerView.Adapter<ZhongCaoAdapter.ViewHolder>() {
    class ViewHolder(itemView: ZhongCaoAdapterItem) : RecyclerView.ViewHolder(itemView) {
        val view = itemView
    }

    val list = ArrayList<PromoteCheat>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ZhongCaoAdapterItem(parent.context))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]
        holder.view.zhongCaoHuaTi.text = data.title
        // Walks backwards so that removing a child does not shift the indices still to be visited.
        // Only tip rows are removed; other children of layout stay.
        for (i in holder.view.layout.childCount - 1 downTo 0) {
            if (holder.view.layout.getChildAt(i) is ZhongCaoAdapterItemTip) {
                holder.view.layout.removeViewAt(i)
            }
        }
        data.promotes.forEachIndexed { index, promote ->
            //选项
            ZhongCaoAdapterItemTip(holder.itemView.context).apply {
                // Only the first card numbers its rows from 1, so its third promote shows 3; rows
                // on every other card show #.
                if (position == 0) {
                    no.text = (index + 1).toString()
                } else {
                    no.text = "#"
                }
                title.setVisible(promote.title.isNotEmpty())
                content.setVisible(promote.subtitle.isNotEmpty())
                title.text = promote.title
                content.text = promote.subtitle
                copy.setOnClickListener {
                    copyText(promote.title)
                }
                // Set after title.text, so the copy button is hidden whenever the promote has an
                // empty title.
                copy.setVisible(title.text.isNotEmpty())
            }.also {
                holder.view.layout.addView(
                    it,
                    ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        setMargins(0, getDp(12), 0, 0)
                    })
            }
        }
    }

    fun bindData(list: List<PromoteCheat>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun copyText(string: String) {
        ClipboardUtils.copyText(string)
        ToastUtils.showShort("已复制到剪贴板")
    }
}
