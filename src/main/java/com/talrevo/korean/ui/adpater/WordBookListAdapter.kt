/*
 * Lists word books as cards showing name, description, word count and a cover image, and opens
 * BookChaCiActivity for the tapped book. addData fills the adapter's own list, which
 * onBindViewHolder then reads by position.
 */
package com.talrevo.korean.ui.adpater

import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrevo.korean.bean.WordBookInfo
import com.talrevo.korean.ui.customizeView.WordBookItem
import com.talrevo.korean.ui.page.BookChaCiActivity

class WordBookListAdapter:RecyclerView.Adapter<WordBookListAdapter.ViewHolder>() {
     class ViewHolder(itemView:WordBookItem): RecyclerView.ViewHolder(itemView) {
         val view = itemView
     }
    private val arrayList = ArrayList<WordBookInfo>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(WordBookItem(parent.context))
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
         val data = arrayList[position]
         holder.view.title.text = data.name
            holder.view.describe.text = data.description
            holder.view.wordCount.text = "单词量 ${data.count}"
            // Glide.with(view) ties the image request to that view. Loading into a recycled image
            // view replaces its earlier request.
            Glide.with(holder.view).load(data.images).into(holder.view.image)
            // Set on every bind, replacing the listener of a recycled row. The book's id and name
            // travel as the extras bookId and bookname.
            holder.itemView.setOnClickListener{
                val context = holder.itemView.context
                val intent = Intent(holder.itemView.context, BookChaCiActivity::class.java)
                intent.putExtra("bookId",data.id)
                intent.putExtra("bookname",data.name)
                context.startActivity(intent)
            }
    }

    /**
     * Replaces rather than appends: old entries are cleared, the given items are copied in, and
     * every row is rebound.
     */
    fun addData(data:ArrayList<WordBookInfo>){
        arrayList.clear()
        arrayList.addAll(data)
        notifyDataSetChanged()
    }

}
