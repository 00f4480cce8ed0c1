/*
 * Shows a single-choice question as a list of answer rows lettered from A, moves a selection mark
 * between rows and reports the picked letter to a listener. setData gives the adapter the caller's
 * list of SingleQuestionBean, and the adapter then changes that list's isSelect flags in place. A
 * row click clears the previous flag and sets the clicked one. It then asks for partial rebinds
 * with a payload, so only the colours of the affected rows change. getAnswer later scans the same
 * flags to produce the chosen letter and a correctness flag.
 */
package com.talrevo.korean.ui.adpater

import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.talrevo.korean.R
import com.talrevo.korean.bean.SingleQuestionBean
import com.talrevo.korean.ui.view.NewQuestionItemView
import kotlin.Pair

class SingleQuestionAdapter : RecyclerView.Adapter<SingleQuestionAdapter.ViewHolder>() {

    /**
     * Holds the same list object passed to setData, not a copy, so isSelect changes made here are
     * visible to whoever passed it in.
     */
    private var list = ArrayList<SingleQuestionBean>()

    private var onClickListener: OnClickListener? = null

    /**
     * Index of the row marked by the last click. It starts at 0, so the first click also clears
     * item 0's flag.
     */
    var oldSelectPosition = 0
    class ViewHolder(itemView: NewQuestionItemView) : RecyclerView.ViewHolder(itemView) {
        val view: NewQuestionItemView = itemView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = NewQuestionItemView(parent.context)



        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Letter label from the position: 65 is the code of 'A', so position 0 gives "A" and
        // position 2 gives "C".
        holder.view.option.text = (position + 65).toChar().toString()

        holder.view.question.text = list[position].question
        // The listener keeps the position this row was bound with and uses it to mark the row.
        holder.view.setOnClickListener {
            // Any exception while clearing the old flag is ignored and the click carries on. An
            // example is an index past the end after setData supplied a shorter list.
            try {
                list[oldSelectPosition].isSelect = false
            } catch (e: Exception) {
            }
            list[position].isSelect = true
            // The non-null payload makes RecyclerView call the three-argument onBindViewHolder,
            // which only restyles. When the same row is clicked twice, both calls target that row.
            notifyItemChanged(position,1)
            notifyItemChanged(oldSelectPosition,1)
            oldSelectPosition = position
            // The listener receives the letter shown on the row, not its index.
            onClickListener?.onClick(holder.view.option.text.toString())
        }

        // The same styling is repeated in the payload path below, so the two copies must be
        // changed together.
        if (list[position].isSelect) {
            holder.view.background = AppCompatResources.getDrawable(holder.itemView.context,R.drawable.question_view_item_select)

            holder.view.option.setTextColor(holder.itemView.context.getColor(R.color.white))
            holder.view.line.setBackgroundColor(holder.itemView.context.getColor(R.color.white))
            holder.view.question.setTextColor(holder.itemView.context.getColor(R.color.white))
        } else {
            holder.view.background = AppCompatResources.getDrawable(holder.itemView.context,R.drawable.question_view_item)
            holder.view.option.setTextColor(holder.itemView.context.getColor(R.color.text_black))
            holder.view.line.setBackgroundColor(holder.itemView.context.getColor(R.color.c_CCCDD6))
            holder.view.question.setTextColor(holder.itemView.context.getColor(R.color.text_gray))


        }


    }


    interface OnClickListener{
        fun onClick(answer:String)
    }

    fun setOnClick(onClickListener: OnClickListener){
        this.onClickListener = onClickListener
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload, super delegates to the two-argument onBindViewHolder for a full bind
        // with text and listener. Any payload restyles the row from isSelect alone.
        if (payloads.isEmpty()){
           super.onBindViewHolder(holder, position, payloads)
        }else{
             if (list[position].isSelect) {
                 holder.view.background = AppCompatResources.getDrawable(holder.itemView.context,R.drawable.question_view_item_select)

                 holder.view.option.setTextColor(holder.itemView.context.getColor(R.color.white))
                 holder.view.line.setBackgroundColor(holder.itemView.context.getColor(R.color.white))
                 holder.view.question.setTextColor(holder.itemView.context.getColor(R.color.white))
             } else {
                 holder.view.background = AppCompatResources.getDrawable(holder.itemView.context,R.drawable.question_view_item)
                 holder.view.option.setTextColor(holder.itemView.context.getColor(R.color.text_black))
                 holder.view.line.setBackgroundColor(holder.itemView.context.getColor(R.color.c_CCCDD6))
                 holder.view.question.setTextColor(holder.itemView.context.getColor(R.color.text_gray))


             }

        }
    }



    override fun getItemCount(): Int {
        return list.size
    }


    fun setData(list: ArrayList<SingleQuestionBean>) {
        this.list = list
        notifyDataSetChanged()


    }

    /**
     * Scans every item, so if several carry isSelect the last one wins, and with none selected
     * both strings stay empty. Example: the third item is selected and its isTrue is set, giving
     * ("C", "1").
     */
    fun getAnswer() :Pair<String,String>{
        var answer = ""
        var isTrue = ""
        list.forEachIndexed { index, singleQuestionBean ->
            if (singleQuestionBean.isSelect){
                answer = ( index + 65 ).toChar().toString()
                isTrue = if (singleQuestionBean.isTrue){
                  "1"
                }else{
                    "0"
                }
            }
        }
        return Pair(answer,isTrue)
    }

}
