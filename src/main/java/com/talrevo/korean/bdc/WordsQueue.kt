/*
 * Schedules words for a two-step review: words whose beiCiciShu is 0 start in queue1, those with 1
 * start in queue2, and any other value is kept only in list. getWord serves the next word from the
 * current step's queue and switches step when that queue runs dry. Once queue1 and queue2 are both
 * empty, it moves failed words from tempQueue back into queue1, and with nothing left it posts
 * true to finish and returns null. setRecord must follow getWord, because it grades the word last
 * served. Step state lives in the enum's companion object, so every WordsQueue instance shares it.
 */
package com.talrevo.korean.bdc

import android.util.Log
import androidx.lifecycle.MutableLiveData
import java.util.LinkedList
import java.util.Queue

class WordsQueue {
    val TAG = "WordsQueue"
    private val queue1: Queue<BookWorsListBean> = LinkedList<BookWorsListBean>()
    private val queue2: Queue<BookWorsListBean> = LinkedList<BookWorsListBean>()
    /**
     * Holds failed words, which are retried only after queue1 and queue2 are both empty.
     */
    private val tempQueue: Queue<BookWorsListBean> = LinkedList<BookWorsListBean>()
    /**
     * Every setData call appends to this list without clearing it, so repeated calls accumulate
     * words.
     */
    val list = ArrayList<BookWorsListBean>()
    val finish: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val yiBei: MutableLiveData<Int> = MutableLiveData<Int>(0)
    /**
     * Counts words passed in step 2; yiBei publishes the same count.
     */
    var yiBeiNum: Int = 0
    /**
     * Set only by getWord, so calling setRecord before any word has been served throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentBean: BookWorsListBean

    enum class Step {
        STEP_1,
        STEP_2;

        companion object {
            private var stepOneIndex = 0
            private var stepTwoIndex = 0
            var currentStep: Step = STEP_1

            fun reset() {
                stepOneIndex = 0
                stepTwoIndex = 0
                currentStep = STEP_1
            }
        }
    }


    fun setData(list: ArrayList<BookWorsListBean>) {
        Log.d(TAG, "setData: -------init------ dataSize:" + list.size)
        // Resets the shared step so that a new session starts in step 1.
        Step.reset()
        queue1.clear()
        queue2.clear()
        tempQueue.clear()
        list.forEach {
            // For example, counts 0, 1 and 3 put the words in queue1 and queue2 and schedule none
            // of them.
            when (it.beiCiciShu) {
                0 -> {
                    queue1.add(it)
                }

                1 -> {
                    queue2.add(it)
                }

                else -> {
                }
            }
        }
        this.list.addAll(list)
        yiBeiNum = 0
        yiBei.postValue(0)
    }

    fun getWord(): BookWorsListBean? {
        when (Step.currentStep) {
            Step.STEP_1 -> {
                if (queue1.isNotEmpty()) {
                    currentBean = queue1.poll()!!
                    return currentBean
                } else if (queue2.isNotEmpty()) {
                    Step.currentStep = Step.STEP_2
                    // This recursion ends because queue2 is known to be non-empty and now serves
                    // the word.
                    return getWord()
                } else {
                    if (tempQueue.isNotEmpty()) {
                        queue1.addAll(tempQueue)
                        tempQueue.clear()
                        return getWord()
                    } else {
                        // The value is posted asynchronously, and it is posted again on every
                        // later call while all three queues stay empty.
                        finish.postValue(true)
                    }
                }
            }

            Step.STEP_2 -> {
                if (queue2.isNotEmpty()) {
                    currentBean = queue2.poll()!!
                    return currentBean
                } else if (queue1.isNotEmpty()) {
                    Step.currentStep = Step.STEP_1
                    return getWord()
                } else {
                    if (tempQueue.isNotEmpty()) {
                        queue1.addAll(tempQueue)
                        tempQueue.clear()
                        // The refilled words sit in queue1, so the step must return to 1 to serve
                        // them.
                        Step.currentStep = Step.STEP_1
                        return getWord()
                    }else {
                        finish.postValue(true)
                    }
                }
            }
        }
        return null
    }

    private fun getWordInFilter(queue: Queue<BookWorsListBean>): BookWorsListBean? {
        val filteredList = mutableListOf<BookWorsListBean>()
        for (value in queue) {
            if (value != currentBean) {
                filteredList.add(value)
            }
        }
        if (filteredList.isNotEmpty()) {
            val book = filteredList[0]
            currentBean = book
            queue.remove(currentBean)
            return currentBean
        }
        return null
    }

    /**
     * A word from queue1 needs a pass in step 1, then another in step 2, before it is reported
     * through method. A word that starts in queue2 needs only the step-2 pass.
     */
    fun setRecord(isTure: Boolean, status: Int, method: (SaveWordBean) -> Unit) {
        if (isTure) {
            //通过
            if (Step.currentStep == Step.STEP_1) {
                queue2.add(currentBean)
            } else {
                // status is passed through unchanged in the saved record.
                method(SaveWordBean(currentBean.bookid, currentBean.id, status))
                yiBeiNum++
                yiBei.postValue(yiBeiNum)
            }
        } else {
            //未通过
            currentBean.errorTimes++
            tempQueue.add(currentBean)
        }
        logSize()
    }

    /**
     * Failed words waiting in tempQueue are not counted.
     */
    fun getSize(): Int{
        return queue1.size+queue2.size
    }

    private fun logSize() {
        Log.d(TAG, "setData: queue1Size: " + queue1.size)
        Log.d(TAG, "setData: queue2Size: " + queue2.size)
    }

    fun getMode(): Int {
        // Returns 0 for step 1 and 1 for step 2.
        return if (Step.currentStep == Step.STEP_1) 0 else 1
    }
}
