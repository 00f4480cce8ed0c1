/*
 * Shows the answer options of one quiz question and reacts to the first tap only. A full bind
 * draws each row in neutral style, showing the word or the translation depending on
 * viewModel.wordsPool.getMode(). A tap goes to doSelect, which sends partial-refresh payloads.
 * Payload 1 goes to a wrongly chosen row and payload 0 to each correct row. doSelect then saves
 * the result through viewModel.saveRecord and posts showButton. The payload overload of
 * onBindViewHolder turns those payloads into green or red styling. setViewModel must run before
 * the first bind, and setData replaces the options and forces a full rebind.
 */
package com.talrevo.korean.bdc

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.talrevo.korean.R

class SingleQuestionAdapter: RecyclerView.Adapter<SingleQuestionAdapter.ViewHolder>() {
    /**
     * Adapter-owned copy of the options; setData clears and refills it rather than keeping the
     * caller's list.
     */
    private var list = ArrayList<TwordOption>()
    private var mode = 0
    /**
     * Must be set through setViewModel before RecyclerView binds any row, otherwise the lateinit
     * access throws.
     */
    private lateinit var viewModel: WordsViewModel
    class ViewHolder(itemView: NewQuestionItemView): RecyclerView.ViewHolder(itemView){
        val view = itemView
    }
    /**
     * One flag for every row: after any row is tapped, further taps on all rows are ignored until
     * a full bind resets it.
     */
    private var isSelect = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(NewQuestionItemView(parent.context))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        //这是静态的数据（or重载刷新），不是这个 只需要用第一个
        isSelect = false
        //绑定数据
        when (viewModel.wordsPool.getMode()) {
            //单词模式
            0 -> {
                holder.view.question.text = list[holder.layoutPosition].word
            }
            //解释模式
            else -> {
                holder.view.question.text = list[holder.layoutPosition].translation
            }
        }
        // The result icon stays hidden (but keeps its space) until a payload bind reveals it.
        holder.view.img.visibility = View.INVISIBLE
        holder.view.setOnClickListener { //代表已经选择了，isSelect用于优化
            if (!isSelect) {
                //优化，防止重复点击
                isSelect = true
                //部分刷新绘制界面
                doSelect(holder.layoutPosition)
            }
        }
        // 默认
        holder.view.setBackground(AppCompatResources.getDrawable(holder.itemView.context,R.drawable.beici_question_view_item))
        holder.view.question.setTextColor(holder.itemView.context.getColor(R.color.text_black))
    }

    /*
    该位置正确的标志位 payLoad：1 false 0 true（正常或答案）
     */
    private fun doSelect(pos: Int) {
        // Example: options [A wrong, B correct, C wrong]. Tapping A sends payload 1 to row 0 and
        // payload 0 to row 1, so A turns red and B turns green. Tapping B sends only payload 0 to
        // row 1.
        if (!list[pos].isTrue) { //选择的是错误，在该部分刷新后续也会刷新
            notifyItemChanged(pos, 1)
            // 标记的是，刷新其他位置的真正正确的item(也就是位标记正确的)
            for (i in list.indices) {
                if (list[i].isTrue) {
                    notifyItemChanged(i, 0)
                }
            }
            // 选错了 保存记录(表示不认识)
            viewModel.saveRecord(false)
        }else {
            notifyItemChanged(pos, 0)
            // 选对了 保存记录(表示已经认识)
            viewModel.saveRecord(true)
        }
        // postValue lets this be called from any thread; observers receive the value on the main
        // thread.
        viewModel.showButton.postValue(true)
    }

    /**
     * Reveals every correct option with payload 0 and blocks further taps. saveRecord(false) and
     * showButton run once per correct option found.
     */
    fun getTrueAnswer() {
        for (i in list.indices) {
            if (list[i].isTrue) {
                //优化，防止重复点击
                isSelect = true
                //部分刷新绘制界面
                notifyItemChanged(i, 0)
                // 看答案 记为不认识
                viewModel.showButton.postValue(true)
                viewModel.saveRecord(false)
            }
        }
    }
    /**
     * When payloads is empty, the base implementation delegates to the two-argument
     * onBindViewHolder for a full bind. Payloads that were merged into one refresh are applied in
     * order.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            //这是静态的数据（or重载刷新）
            super.onBindViewHolder(holder, position, payloads)
        } else {
            //payLoad:答案
            for (o in payloads) {
                // Only 0 and 1 change the row; any other Int is ignored.
                when (o as Int) {
                    0 -> {
                        holder.view.question
                            .setTextColor(holder.itemView.context.getColor(R.color.white))
                        holder.view.setBackground(AppCompatResources.getDrawable(holder.itemView.context,R.drawable.beici_question_view_item_green))
                        holder.view.img.visibility =View.VISIBLE
                        holder.view.img.setImageResource(R.drawable.icon_beici_correct)
                    }

                    //payLoad:选择错误
                    1 -> {
                        holder.view.question
                            .setTextColor(holder.itemView.context.getColor(R.color.white))
                        //重绘当前位置的文字
                        val option = list[holder.layoutPosition]
                        when (viewModel.wordsPool.getMode()) {
                            0 -> {
                                (holder.view.question).text = option.word
                            }
                            else -> {
                                (holder.view.question).text = option.translation
                            }
                        }
                        // A payload-1 row that is itself the correct answer is drawn green with
                        // the check icon; otherwise it is drawn red with the error icon.
                        if (list[position].isTrue) { //是真答案，同 当前为1 还是 其他为1一样
                            holder.view.setBackground(AppCompatResources.getDrawable(holder.itemView.context,R.drawable.beici_question_view_item_green))
                            holder.view.img.visibility =View.VISIBLE
                            holder.view.img.setImageResource(R.drawable.icon_beici_correct)

                        } else { //依然是选择的
                            holder.view.setBackground(AppCompatResources.getDrawable(holder.itemView.context,R.drawable.beici_question_view_item_red))
                            holder.view.img.visibility =View.VISIBLE
                            holder.view.img.setImageResource(R.drawable.icon_beici_error)
                        }
                    }
                }
            }
        }
    }
    override fun getItemCount() = list.size

    /**
     * notifyDataSetChanged triggers full binds, which reset isSelect and restore the neutral
     * styling.
     */
    fun setData(list: List<TwordOption>,mode: Int){
        this.list.clear()
        this.list.addAll(list)
        this.mode = mode
        notifyDataSetChanged()
    }

    fun setViewModel(wordsViewModel: WordsViewModel){
        this.viewModel = wordsViewModel
    }
}
