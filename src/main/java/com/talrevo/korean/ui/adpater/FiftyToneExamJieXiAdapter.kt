/*
 * Shows the answer review for a list of exam questions, one full-size scrollable item per
 * question. Each FiftyToneExamBean's questionType picks the layout inflated in onCreateViewHolder
 * and also the bind method run in onBindViewHolder, so the types 1 to 4 must stay in step across
 * getItemViewType, the create switch and the bind switch. Binding writes the correct answer and
 * either the user's answer or a placeholder, then colours them by whether the two strings match.
 * The choice types also build a nested option list that marks the correct option and the user's
 * wrong pick. Data enters only through bindData, which replaces the whole list and refreshes every
 * item.
 */
package com.talrevo.korean.ui.adpater

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talrevo.korean.R
import com.talrevo.korean.bean.FiftyToneExamBean
import com.talrevo.korean.bean.OptionDO
import com.talrevo.korean.ui.customizeView.AudioPlayView

class FiftyToneExamJieXiAdapter : RecyclerView.Adapter<FiftyToneExamJieXiAdapter.ViewHolder>() {
    /**
     * Backing list for every position. getItemCount, getItemViewType, the bind methods and
     * getDescribe read it, and only bindData replaces its contents.
     */
    private val questionList = ArrayList<FiftyToneExamBean>()

    /**
     * Wraps the NestedScrollView built in onCreateViewHolder. view is its first child, the
     * inflated question layout, and every bind method looks up its widgets under it, so the scroll
     * view must already hold that child when the holder is built.
     */
    class ViewHolder(itemView: NestedScrollView) : RecyclerView.ViewHolder(itemView) {
        val view: View = itemView.getChildAt(0)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Each item is a full-size scroll container, so a long question or option list scrolls
        // inside its own item.
        val nestedScrollView = NestedScrollView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        // Only types 1 to 4 add a child, so any other questionType leaves the scroll view empty
        // with no layout to bind. Example: questionType 3 inflates item_test_listenerc here, and
        // bindFill fills it later.
        when (viewType) {
            1 -> {
                // 听力题
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_test_listener, parent, false)
                nestedScrollView.addView(itemView)
            }

            2 -> {
                // 单选题
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_test_listenerb, parent, false)
                nestedScrollView.addView(itemView)
            }
            3 -> {
                // 填空
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_test_listenerc, parent, false)
                nestedScrollView.addView(itemView)
            }
            4 -> {
                // 听力填空
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_test_listenerd, parent, false)
                nestedScrollView.addView(itemView)
            }
        }
        return FiftyToneExamJieXiAdapter.ViewHolder(nestedScrollView)
    }

    override fun getItemCount(): Int {
        return questionList.size
    }

    override fun onBindViewHolder(holder: FiftyToneExamJieXiAdapter.ViewHolder, position: Int) {
        // Dispatches on the same type that chose the layout, so each bind method finds the widget
        // IDs of its own layout. A type without a branch binds nothing.
        when (getItemViewType(position)) {
            1 -> bindListen(holder, position)
            2 -> bindSingle(holder, position)
            3 -> bindFill(holder, position)
            4 -> bindListenFill(holder, position)
        }
    }

    /**
     * Binds a listening fill-in item: the audio, the correct answer, the user's answer and a
     * numbered title, plus a nested option list styled the same way as in bindSingle.
     */
    private fun bindListenFill(holder: ViewHolder, position: Int) {
        val fiftyToneExamBean = questionList[position]
        val audioPlayView: AudioPlayView = holder.view.findViewById(R.id.audio_play)
        val userTextView: TextView = holder.view.findViewById(R.id.tvyouAnser)
        val userText: TextView = holder.view.findViewById(R.id.tv_userAnswer_text)
        val trueTextView: TextView =
            holder.view.findViewById(R.id.tvAnser)
        // TextUtils.isEmpty is true for null, so the !! only runs on a non-empty string. With no
        // audio, the player is left as it is.
        if (!TextUtils.isEmpty(fiftyToneExamBean.audio)) audioPlayView.addAudio(fiftyToneExamBean.audio!!)
        trueTextView.text = fiftyToneExamBean.correctAnswer
        // A null or empty userAnswer shows the fixed placeholder text instead of a blank.
        userTextView.text =
            if (fiftyToneExamBean.userAnswer.isNullOrEmpty()) "未作答" else fiftyToneExamBean.userAnswer
        // Plain string equality decides the colour. Only an exact match with correctAnswer gets
        // the first colour, so an unanswered question counts as a mismatch unless correctAnswer
        // holds the same value.
        if (fiftyToneExamBean.correctAnswer == fiftyToneExamBean.userAnswer) {
            userTextView.setTextColor(Color.parseColor("#10CB7D"))
            userText.setTextColor(Color.parseColor("#10CB7D"))
        } else {
            userTextView.setTextColor(Color.parseColor("#FF717B"))
            userText.setTextColor(Color.parseColor("#FF717B"))
        }
        val tvQtitle = holder.view.findViewById<TextView>(R.id.tvQtitle)
        val rvoption = holder.view.findViewById<RecyclerView>(R.id.rvoption)
        // Numbering starts at one: position 0 with question "X" shows "1.X".
        tvQtitle.text = "${position + 1}." + fiftyToneExamBean.question
        // A new option adapter is set on every bind, because the recycled holder still carries the
        // previous question's adapter and options.
        rvoption.adapter =
            object : BaseQuickAdapter<OptionDO, BaseViewHolder>(
                R.layout.item_test_listenerb_inner,
                fiftyToneExamBean.optionDOList
            ) {
                override fun convert(holder: BaseViewHolder, bean: OptionDO) {
                    // layoutPosition + 1 gives each option its displayed number, starting at 1.
                    holder.setText(R.id.tv_num, (holder.layoutPosition + 1).toString())
                    holder.setText(R.id.tv_option_content, bean.item)
                    // Every branch sets the background, the error icon, both text colours and the
                    // divider, because recycled option rows keep their last styling. isTrue is
                    // compared with the string "1".
                    if (bean.isTrue == "1") {
                        holder.setBackgroundResource(
                            R.id.ll_item_inner,
                            R.drawable.bg_green_round16
                        )
                        holder.setVisible(R.id.ivError, false)
                        holder.setTextColor(R.id.tv_num, context.getColor(R.color.white))
                        holder.setTextColor(R.id.tv_option_content, context.getColor(R.color.white))
                        holder.setBackgroundColor(R.id.v_line, context.getColor(R.color.white))

                    } else {
                        holder.setBackgroundResource(
                            R.id.ll_item_inner,
                            R.drawable.bg_gray_round16
                        )
                        holder.setVisible(R.id.ivError, false)
                        holder.setTextColor(R.id.tv_num, context.getColor(R.color.text_black))
                        holder.setTextColor(
                            R.id.tv_option_content,
                            context.getColor(R.color.text_black)
                        )
                        holder.setBackgroundColor(
                            R.id.v_line,
                            context.getColor(R.color.text_black)
                        )
                    }
                    // A second pass overrides the base style for the option the user picked.
                    // Example: if option A is marked true and userAnswer equals B's item, A keeps
                    // bg_green_round16 from the first pass, B gets bg_red_round16 with ivError
                    // shown, and the rest stay on bg_gray_round16.
                    if (fiftyToneExamBean.userAnswer == bean.item) {
                        // Picking the correct option repeats the first-pass style, so it looks the
                        // same as an unpicked correct option.
                        if (bean.isTrue == "1") {
                            holder.setBackgroundResource(
                                R.id.ll_item_inner,
                                R.drawable.bg_green_round16
                            )
                            holder.setVisible(R.id.ivError, false)
                            holder.setTextColor(R.id.tv_num, context.getColor(R.color.white))
                            holder.setTextColor(
                                R.id.tv_option_content,
                                context.getColor(R.color.white)
                            )
                            holder.setBackgroundColor(R.id.v_line, context.getColor(R.color.white))

                        } else {
                            holder.setBackgroundResource(
                                R.id.ll_item_inner,
                                R.drawable.bg_red_round16
                            )
                            holder.setVisible(R.id.ivError, true)
                            holder.setTextColor(R.id.tv_num, context.getColor(R.color.white))
                            holder.setTextColor(
                                R.id.tv_option_content,
                                context.getColor(R.color.white)
                            )
                            holder.setBackgroundColor(R.id.v_line, context.getColor(R.color.white))

                        }
                    }
                }
            }

    }

    /**
     * Binds a listening item: the audio, the correct answer, and the user's answer written into
     * both the answer and userAnswer views with matching colours. Unlike the other types, it sets
     * no numbered title.
     */
    private fun bindListen(holder: ViewHolder, position: Int) {
        val fiftyToneExamBean = questionList[position]
        val audioPlayView: AudioPlayView = holder.view.findViewById(R.id.audio_play)
        val answerTextView: TextView =
            holder.view.findViewById(R.id.answer)
        val trueTextView: TextView =
            holder.view.findViewById(R.id.trueAnswer)
        val userTextView: TextView =
            holder.view.findViewById(R.id.userAnswer)
        val userTextTextView: TextView =
            holder.view.findViewById(R.id.userAnswerText)
        if (!TextUtils.isEmpty(fiftyToneExamBean.audio)) audioPlayView.addAudio(fiftyToneExamBean.audio!!)
        trueTextView.text = fiftyToneExamBean.correctAnswer
        answerTextView.text =
            if (fiftyToneExamBean.userAnswer.isNullOrEmpty()) "未作答" else fiftyToneExamBean.userAnswer
        userTextView.text =
            if (fiftyToneExamBean.userAnswer.isNullOrEmpty()) "未作答" else fiftyToneExamBean.userAnswer
        if (fiftyToneExamBean.correctAnswer == fiftyToneExamBean.userAnswer) {
            answerTextView.setTextColor(Color.parseColor("#10CB7D"))
            userTextView.setTextColor(Color.parseColor("#10CB7D"))
            userTextTextView.setTextColor(Color.parseColor("#10CB7D"))
        } else {
            answerTextView.setTextColor(Color.parseColor("#FF717B"))
            userTextView.setTextColor(Color.parseColor("#FF717B"))
            userTextTextView.setTextColor(Color.parseColor("#FF717B"))
        }
    }

    /**
     * Binds a single-choice item. The option rows follow the same two-pass rule as in
     * bindListenFill, comparing userAnswer with each option's item text.
     */
    private fun bindSingle(holder: ViewHolder, position: Int) {
        val itemView = holder.view
        val bean = questionList[position]
        val tvQtitle = itemView.findViewById<TextView>(R.id.tvQtitle)
        val tvAnser = itemView.findViewById<TextView>(R.id.tvAnser)
        val tvyouAnser = itemView.findViewById<TextView>(R.id.tvyouAnser)
        val rvoption = itemView.findViewById<RecyclerView>(R.id.rvoption)
        val tvUserAnt = itemView.findViewById<TextView>(R.id.tv_userAnswer_text)
        tvQtitle.text = "${position + 1}." + bean.question
        tvyouAnser.text =
            if (bean.userAnswer.isNullOrEmpty()) "未作答" else bean.userAnswer
        // Uses the same exact-match rule as the other types, but the colours come from the
        // R.color.green and R.color.red_ resources instead of parsed hex strings.
        if (bean.userAnswer == bean.correctAnswer) {
            tvyouAnser.setTextColor(holder.itemView.context.getColor(R.color.green))
            tvUserAnt.setTextColor(holder.itemView.context.getColor(R.color.green))
        } else {
            tvyouAnser.setTextColor(holder.itemView.context.getColor(R.color.red_))
            tvUserAnt.setTextColor(holder.itemView.context.getColor(R.color.red_))
        }
        tvAnser.text = bean.correctAnswer
        rvoption.adapter =
            object : BaseQuickAdapter<OptionDO, BaseViewHolder>(
                R.layout.item_test_listenerb_inner,
                bean.optionDOList
            ) {
                override fun convert(holder: BaseViewHolder, itemBean: OptionDO) {
                    holder.setText(R.id.tv_num, (holder.layoutPosition + 1).toString())
                    holder.setText(R.id.tv_option_content, itemBean.item)
                    if (itemBean.isTrue == "1") {
                        holder.setBackgroundResource(
                            R.id.ll_item_inner,
                            R.drawable.bg_green_round16
                        )
                        holder.setVisible(R.id.ivError, false)
                        holder.setTextColor(R.id.tv_num, context.getColor(R.color.white))
                        holder.setTextColor(R.id.tv_option_content, context.getColor(R.color.white))
                        holder.setBackgroundColor(R.id.v_line, context.getColor(R.color.white))

                    } else {
                        holder.setBackgroundResource(
                            R.id.ll_item_inner,
                            R.drawable.bg_gray_round16
                        )
                        holder.setVisible(R.id.ivError, false)
                        holder.setTextColor(R.id.tv_num, context.getColor(R.color.text_black))
                        holder.setTextColor(
                            R.id.tv_option_content,
                            context.getColor(R.color.text_black)
                        )
                        holder.setBackgroundColor(
                            R.id.v_line,
                            context.getColor(R.color.text_black)
                        )
                    }
                    // bean is the question captured from bindSingle, and itemBean is the option
                    // row being styled.
                    if (bean.userAnswer == itemBean.item) {
                        if (itemBean.isTrue == "1") {
                            holder.setBackgroundResource(
                                R.id.ll_item_inner,
                                R.drawable.bg_green_round16
                            )
                            holder.setVisible(R.id.ivError, false)
                            holder.setTextColor(R.id.tv_num, context.getColor(R.color.white))
                            holder.setTextColor(
                                R.id.tv_option_content,
                                context.getColor(R.color.white)
                            )
                            holder.setBackgroundColor(R.id.v_line, context.getColor(R.color.white))

                        } else {
                            holder.setBackgroundResource(
                                R.id.ll_item_inner,
                                R.drawable.bg_red_round16
                            )
                            holder.setVisible(R.id.ivError, true)
                            holder.setTextColor(R.id.tv_num, context.getColor(R.color.white))
                            holder.setTextColor(
                                R.id.tv_option_content,
                                context.getColor(R.color.white)
                            )
                            holder.setBackgroundColor(R.id.v_line, context.getColor(R.color.white))

                        }
                    }
                }
            }
    }

    /**
     * Binds a fill-in item with no audio: a numbered title, the correct answer, and the user's
     * answer in two views, coloured by exact match.
     */
    private fun bindFill(holder: ViewHolder, position: Int) {
        val fiftyToneExamBean = questionList[position]
        val answerTextView: TextView =
            holder.view.findViewById(R.id.answer)
        val titleTextView: TextView =
            holder.view.findViewById(R.id.tv_title)
        val trueTextView: TextView =
            holder.view.findViewById(R.id.trueAnswer)
        val userTextView: TextView =
            holder.view.findViewById(R.id.userAnswer)
        val userTextTextView: TextView =
            holder.view.findViewById(R.id.userAnswerText)
        titleTextView.text = "${position + 1}." + fiftyToneExamBean.question
        trueTextView.text = fiftyToneExamBean.correctAnswer
        answerTextView.text =
            if (fiftyToneExamBean.userAnswer.isNullOrEmpty()) "未作答" else fiftyToneExamBean.userAnswer
        userTextView.text =
            if (fiftyToneExamBean.userAnswer.isNullOrEmpty()) "未作答" else fiftyToneExamBean.userAnswer
        if (fiftyToneExamBean.correctAnswer == fiftyToneExamBean.userAnswer) {
            answerTextView.setTextColor(Color.parseColor("#10CB7D"))
            userTextView.setTextColor(Color.parseColor("#10CB7D"))
            userTextTextView.setTextColor(Color.parseColor("#10CB7D"))
        } else {
            answerTextView.setTextColor(Color.parseColor("#FF717B"))
            userTextView.setTextColor(Color.parseColor("#FF717B"))
            userTextTextView.setTextColor(Color.parseColor("#FF717B"))
        }
    }

    /**
     * The question's questionType is the view type, so RecyclerView reuses holders only between
     * questions of the same type.
     */
    override fun getItemViewType(position: Int): Int {
        return questionList[position].questionType
    }

    fun bindData(questionList: ArrayList<FiftyToneExamBean>) {
        // Copies the entries into the adapter's own list. The entries are taken before clearing,
        // so the list returned by getData() may be passed back.
        val items = ArrayList(questionList)
        this.questionList.clear()
        this.questionList.addAll(items)
        // Refreshes every item, since the new list may differ in length and in type at any
        // position.
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list rather than a copy. Changes made through it reach
     * getItemCount and binding only after a notify call.
     */
    fun getData(): ArrayList<FiftyToneExamBean> {
        return questionList
    }

    /**
     * Reads describe for the given position. A position outside 0 until size throws from the list.
     */
    fun getDescribe(position: Int): String {
        return questionList[position].describe
    }
}
