/*
 * Loads exam questions, timing each attempt from the fetch, and after an answer is saved publishes
 * the flattened analysis list to jieXi. Call getExamQuestion before saveAnswer, because saveAnswer
 * measures elapsed time from getTime. saveAnswer also appends every returned item to oldList and
 * those whose answerFlag is not 1 to newList, and errorQuestion republishes one of these lists.
 */
package com.talrevo.korean.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrevo.korean.base.BaseViewModel
import com.talrevo.korean.bean.FiftyExamAnswerBean
import com.talrevo.korean.bean.FiftyToneExamBean
import com.talrevo.korean.bean.SaveAnswerTestResp
import com.talrevo.korean.network.NetCode
import kotlinx.coroutines.launch

class FiftyToneExamViewModel : BaseViewModel() {
    /**
     * Set when questions are requested and stays 0 until getExamQuestion runs.
     */
    var getTime: Long = 0
    val questionList = MutableLiveData<ArrayList<FiftyToneExamBean>>()
    val saveAnswerTestResp = MutableLiveData<SaveAnswerTestResp>()
    val jieXi = MutableLiveData<ArrayList<FiftyToneExamBean>>()
    var newList = ArrayList<FiftyToneExamBean>()
    var oldList = ArrayList<FiftyToneExamBean>()
    fun getExamQuestion() {
        getTime = System.currentTimeMillis()
        viewModelScope.launch(requestErrorHandler) {
            val emptyDataResp = mService.getFiftyToneQuestion()
            if (emptyDataResp.code == NetCode.RESP_SUCCESS) {
                val list = ArrayList<FiftyToneExamBean>()
                // The response data holds groups, and their inner lists are joined in order; for
                // example, groups of 3 and 2 give 5 questions.
                emptyDataResp.data.forEach {
                    list.addAll(it.list)
                }
                questionList.postValue(list)
            }
        }
    }

    fun saveAnswer(answer: FiftyExamAnswerBean) {
        viewModelScope.launch(requestErrorHandler) {
            // Elapsed milliseconds since the fetch; for example, fetched at 1000 and saved at
            // 61000 gives 60000.
            answer.answerTime = (System.currentTimeMillis() - getTime)
            val saveAnswerTestResp = mService.saveTestMyAnswer(answer)
            if (saveAnswerTestResp.code == NetCode.RESP_SUCCESS) {
                val        data = saveAnswerTestResp.data
                this@FiftyToneExamViewModel.saveAnswerTestResp.postValue(data)
                val list = ArrayList<FiftyToneExamBean>()
                // A null group list leaves the flattened list empty, and that empty list is still
                // posted.
                data.list?.forEach {
                    list.addAll(it.list)
                }
                jieXi.postValue(list)
                // Neither list is cleared here, so each successful save keeps appending to them.
                oldList.addAll(list)
                val tempList = ArrayList<FiftyToneExamBean>()
                 list.forEach { if(it.answerFlag!=1){ tempList.add(it)} }
                newList.addAll(tempList)
            }
        }
    }
    /**
     * When isNew is true, only items whose answerFlag is not 1 are posted; otherwise all
     * accumulated items are posted.
     */
    fun errorQuestion(isNew:Boolean){
           if(isNew)
               jieXi.postValue(newList)
        else
               jieXi.postValue(oldList)
    }
}
