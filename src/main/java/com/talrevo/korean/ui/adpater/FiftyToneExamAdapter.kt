/*
 * Adapts a list of exam questions into full-screen pages, one per question, and keeps each page's
 * answer in memory so it can be collected later. getItemViewType takes the question's questionType
 * (1 to 4), which picks the page view created in onCreateViewHolder and the bind method used in
 * onBindViewHolder. Typed answers for types 1 and 3 go into string maps through per-holder
 * TextWatchers. Types 2 and 4 keep lists of option beans that are built once per position and then
 * reused. getAnswer walks all four maps and turns them into a FiftyExamAnswerBean, so only
 * questions whose page has been bound at least once are reported.
 */
package com.talrevo.korean.ui.adpater

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.talrevo.korean.bean.AnswerBean
import com.talrevo.korean.bean.FiftyExamAnswerBean
import com.talrevo.korean.bean.FiftyToneExamBean
import com.talrevo.korean.bean.SingleQuestionBean
import com.talrevo.korean.ui.customizeView.ListenView
import com.talrevo.korean.ui.view.FillView
import com.talrevo.korean.ui.view.ListenFillView
import com.talrevo.korean.ui.view.SingleChoiceView

class FiftyToneExamAdapter : RecyclerView.Adapter<FiftyToneExamAdapter.ViewHolder>() {

    /**
     * Holds its own copy of the questions, replaced as a whole by bindData; map keys from the
     * other fields are used as indices into it.
     */
    private val questionList = arrayListOf<FiftyToneExamBean>()

    /**
     * Trimmed text typed on type 1 pages, keyed by the holder's layoutPosition at bind or edit
     * time.
     */
    private val listenMap = hashMapOf<Int, String>()

    /**
     * Option beans for type 2 pages, keyed by adapter position, so a rebound page gets the same
     * bean objects back.
     */
    private val singleMap = hashMapOf<Int, ArrayList<SingleQuestionBean>>()

    private val fillMap = hashMapOf<Int, String>()

    /**
     * Same as singleMap but for type 4 pages; getAnswer reports these under listen, not choice.
     */
    private val singleListenMap = hashMapOf<Int, ArrayList<SingleQuestionBean>>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(NestedScrollView(parent.context).apply {
            var v: View? = null
            // -1 is MATCH_PARENT in both directions, so each question fills the RecyclerView.
            layoutParams = ViewGroup.LayoutParams(-1, -1)
            when (viewType) {
                1 -> {
                    v = ListenView(parent.context)
                }
                2 -> {
                    v = SingleChoiceView(parent.context)
                }
                3 -> {
                    v = FillView(parent.context)
                }
                4 -> {
                    v = ListenFillView(parent.context)
                }
            }
            // For a type outside 1 to 4, v stays null and the scroll view is left with no child.
            v?.also {
                addView(it)
            }
        })
    }

    override fun getItemCount() = questionList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> {
                Log.d("TAG", "onBindViewHolder: ${holder.layoutPosition}  $position")
                bindListen(holder, position)
            }
            2 -> {
                bindSingle(holder, position)
            }
            3 -> {
                bindFill(holder, position)
            }
            4 -> {
                bindListenFillView(holder, position)
            }
        }
    }

    private fun bindListen(holder: ViewHolder, position: Int) {
        Log.d("TAG", "onBindViewHolder: ${holder.layoutPosition}  $position")

        (holder.view as ListenView).also {
            it.audioPlayView.addAudio(questionList[position].audio)

            // The first bind stores an empty string, so the question is reported by getAnswer even
            // if nothing is typed.
            val value = if (listenMap.containsKey(holder.layoutPosition)) {
                listenMap[holder.layoutPosition].toString()
            } else {
                listenMap[holder.layoutPosition] = ""
                ""
            }

            if (value.isEmpty()) {
                it.input.text.clear()
            } else {
                it.input.setText(value)
            }

            // The holder is recycled across positions, so the previous watcher is detached before
            // a new one is attached; otherwise both would write into listenMap.
            holder.watcher?.let { w -> it.input.removeTextChangedListener(w) }
            holder.watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Reads layoutPosition when the edit happens, not the position captured at
                    // bind time.
                    listenMap[holder.layoutPosition] = s.toString().trim()
                }

            }.also { w -> it.input.addTextChangedListener(w) }
        }
    }

    private fun bindSingle(holder: ViewHolder, position: Int) {
        (holder.view as SingleChoiceView).also {
            val data = questionList[position]
            it.sentence.text = data.question

            // Each option becomes a bean that starts unselected, is correct when isTrue is "1",
            // and is labelled by its 1-based index, e.g. the third option gets "3". A null
            // optionDOList gives an empty list that is still cached.
            val list =
                if (singleMap.containsKey(position)) singleMap[position]!! else arrayListOf<SingleQuestionBean>().also { list ->
                    questionList[position].optionDOList?.forEachIndexed { index, optionDO ->
                        list.add(
                            SingleQuestionBean(
                                optionDO.item,
                                false,
                                optionDO.isTrue == "1",
                                (index + 1).toString()
                            )
                        )
                    }
                    singleMap[position] = list
                }
            // The cached bean objects are handed to the view; getAnswer later reads isSelect from
            // these same objects.
            it.setData(list)
        }
    }

    private fun bindFill(holder: ViewHolder, position: Int) {
        (holder.view as FillView).also {
            val data = questionList[position]
            it.text1.text = data.question

            // Mirrors bindListen's lookup, so an untouched fill question is still reported with an
            // empty answer.
            val value = if (fillMap.containsKey(holder.layoutPosition)) {
                fillMap[holder.layoutPosition].toString()
            } else {
                fillMap[holder.layoutPosition] = ""
                ""
            }

            if (value.isEmpty()) {
                it.input.text.clear()
            } else {
                it.input.setText(value)
            }

            // Detaches the watcher from the holder's previous binding so edits go only into
            // fillMap for the current page.
            holder.watcher?.let { w -> it.input.removeTextChangedListener(w) }
            holder.watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    fillMap[holder.layoutPosition] = s.toString().trim()
                }

            }.also { w -> it.input.addTextChangedListener(w) }
        }
    }

    private fun bindListenFillView(holder: ViewHolder, position: Int) {
        (holder.view as ListenFillView).also {
            // Builds or reuses option beans the same way bindSingle does, but caches them in
            // singleListenMap.
            it.audioPlayView.addAudio(questionList[position].audio)
            val list =
                if (singleListenMap.containsKey(position)) singleListenMap[position]!! else arrayListOf<SingleQuestionBean>().also { list ->
                    questionList[position].optionDOList?.forEachIndexed { index, optionDO ->
                        list.add(
                            SingleQuestionBean(
                                optionDO.item,
                                false,
                                optionDO.isTrue == "1",
                                (index + 1).toString()
                            )
                        )
                    }
                    singleListenMap[position] = list
                }
            it.setData(list)
        }
    }

    class ViewHolder(itemView: NestedScrollView) : RecyclerView.ViewHolder(itemView) {

        /**
         * The single child added in onCreateViewHolder; the bind methods cast it to the view class
         * that matches the item type.
         */
        val view = itemView.getChildAt(0)

        /**
         * Remembers the last watcher attached to this holder's input so the next bind can remove
         * it.
         */
        var watcher: TextWatcher? = null

    }

    override fun getItemViewType(position: Int): Int {
        // Returns the question's own type code, which onCreateViewHolder and onBindViewHolder both
        // switch on.
        return questionList[position].questionType
    }

    fun bindData(questionList: ArrayList<FiftyToneExamBean>) {
        this.questionList.clear()
        this.questionList.addAll(questionList)
        // Redraws every page; the answer maps are not cleared here.
        notifyDataSetChanged()
    }

    fun getAnswer(): FiftyExamAnswerBean {
        return FiftyExamAnswerBean().apply {
            // The answer counts as correct (1) only when the trimmed text exactly equals the
            // trimmed correctAnswer, with case and inner spaces included, so "abc" and "ABC" score
            // 0.
            for ((key, value) in listenMap) {
                val bean = AnswerBean(
                    value.trim(),
                    if (value.trim() == questionList[key].correctAnswer.trim()) 1 else 0,
                    questionList[key].id
                )
                listen.add(bean)
            }

            for ((key, value) in singleMap) {
                var isSelect = false
                // Every selected bean adds its own entry, so two selected options produce two
                // choice entries for the same question id.
                for (singleQuestionBean in value) {
                    if (singleQuestionBean.isSelect) {
                        val bean = AnswerBean(
                            singleQuestionBean.question,
                            if (singleQuestionBean.isTrue) 1 else 0,
                            questionList[key].id
                        )
                        choice.add(bean)
                        isSelect = true
                    }
                }

                // With no option selected, the question still gets one entry with the fixed
                // unanswered text and a score of 0.
                if (!isSelect) {
                    val bean = AnswerBean(
                        "未作答",
                        0,
                        questionList[key].id
                    )
                    choice.add(bean)
                }
            }

            // Scored the same way as the listen answers above.
            for ((key, value) in fillMap) {
                val bean = AnswerBean(
                    value.trim(),
                    if (value.trim() == questionList[key].correctAnswer.trim()) 1 else 0,
                    questionList[key].id
                )
                input.add(bean)
            }

            // Type 4 answers are appended to the same listen list as the typed type 1 answers.
            for ((key, value) in singleListenMap) {
                var isSelect = false
                for (singleQuestionBean in value) {
                    if (singleQuestionBean.isSelect) {
                        val bean = AnswerBean(
                            singleQuestionBean.question,
                            if (singleQuestionBean.isTrue) 1 else 0,
                            questionList[key].id
                        )
                        listen.add(bean)
                        isSelect = true
                    }
                }

                if (!isSelect) {
                    val bean = AnswerBean(
                        "未作答",
                        0,
                        questionList[key].id
                    )
                    listen.add(bean)
                }
            }
        }
    }

    /**
     * Throws IndexOutOfBoundsException when position is outside the current question list.
     */
    fun getDescribe(position: Int): String {
        return questionList[position].describe
    }

}
