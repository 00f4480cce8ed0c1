/*
 * Shows a list of QuestionType entries as single-choice check rows. The isCheck flags on the beans
 * are the selection state: a click clears every set flag, sets the tapped one and notifies the
 * changed rows, and each rebind then picks the matching check image.
 */
package com.talrevo.korean.ui.adpater

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrevo.korean.R
import com.talrevo.korean.bean.QuestionType
import com.talrevo.korean.ui.customizeView.ReviewCheckBoxItem

class ReviewAdapter(val list: List<QuestionType>, val context: Context)
    : RecyclerView.Adapter<ReviewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(ReviewCheckBoxItem(parent.context))
    /**
     * Written only during binding, so it holds the id of the last checked item that was bound, and
     * stays 0 until such an item is bound.
     */
    var whichCheck = 0
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.tag = position
        holder.checkBox.text.text = list[position].title
        if (list[position].isCheck){
            whichCheck = list[position].id
            holder.checkBox.check.setImageResource(R.drawable.check_true)
        }else{
            holder.checkBox.check.setImageResource(R.drawable.check_false)
        }
        // Single choice: uncheck every other item before checking this one
        holder.checkBox.setOnClickListener {
            list.forEachIndexed { index, questionType ->
                if (questionType.isCheck){
                    questionType.isCheck = false
                    notifyItemChanged(index)
                }
            }
            // Example: with item 2 checked and item 4 tapped, item 2 is cleared and notified, then
            // item 4 is set and notified. Tapping the checked item clears it and sets it again.
            list[position].isCheck = true
            notifyItemChanged(position)

        }
    }

    override fun getItemCount() = list.size

    class ViewHolder(itemView: ReviewCheckBoxItem) : RecyclerView.ViewHolder(itemView){
        val checkBox  = itemView
    }
}
