/*
 * Runs a quiz screen. It loads questions into a Compose-observed list, either from a cached
 * snapshot or from the service. It records option clicks as answer strings, submits them, and then
 * loads the graded records, which it splits into an all list and an error-only list for the
 * analysis view. The id and record_id fields start at -1 and must be set before submitting or
 * fetching results, or those calls do nothing. Questions and options are replaced with copies
 * rather than edited in place, so the snapshot list reports each change.
 */
package com.talrevo.korean.ui.viewmodel

import android.text.TextUtils
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.talrevo.korean.base.BaseViewModel
import com.talrevo.korean.bean.AnswerAdmissionTest
import com.talrevo.korean.bean.Question148
import com.talrevo.korean.bean.SaveDataBean148
import com.talrevo.korean.bean.SubmitAdmissionTestReq
import com.talrevo.korean.network.MyHttpCallBack
import com.talrevo.korean.network.NetCode
import com.talrevo.korean.network.resp.AnswerRecordInfoResp
import com.talrevo.korean.network.resp.UserRecordBean
import com.talrevo.korean.utils.Logger
import com.talrevo.korean.utils.MyCacheUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class QuestionViewModel148 : BaseViewModel() {

    /**
     * Only restored from the cached snapshot in getQuestion; nothing else here changes it.
     */
    var currentQuestion = 0
    var clickAnalysisPageIndex by mutableStateOf(0)
    var id = -1
    /**
     * -1 means unset: admissionTestSubmit emits -1 and getAnswerRecordInfo returns early while it
     * holds.
     */
    var record_id = -1
    var title: String = ""

    /**
     * 全部题目
     */
    val questionList = mutableStateListOf<Question148>()
    var categoryType = ""

    fun createRecordId(id: Int, callBack: MyHttpCallBack<Int>) {
        launchByCallBack({ mService.createRecordId(id) }, false, callBack)
    }

    /**
     *
     * @param pageIndex 页码
     * @param optionIndex 选项角标
     */
    fun onOptionClick(pageIndex: Int, optionIndex: Int) {
        // Throws if pageIndex is outside questionList.
        val question = questionList[pageIndex]
        // Any type other than "single", not just "multiple", gets toggle-style selection here.
        val flag = question.questionType == "single"
        val options = question.options?.mapIndexed { index, s ->
            var answer = ""
            answer = if (TextUtils.isEmpty(question.userAnswer)) {
                ""
            } else {
                question.userAnswer
            }
            if (flag) {
                if (index == optionIndex)
                    // Single choice overwrites the whole answer, so clicking B after A leaves "B".
                    question.userAnswer = s.optionKey
            } else {
                if (index == optionIndex) {
                    // For multiple choice a newly selected key is appended to the stored answer and
                    // a deselected one removed, so the keys accumulate in click order. Sorting
                    // happens only at submit time.
                    question.userAnswer = if (s.isSelect) answer.replace(s.optionKey, "") else answer + s.optionKey
                }

            }
            // Example with options A, B, C and a click on index 1: single choice gives false,
            // true, false. Multiple choice flips only B and keeps A and C as they were.
            s.copy(isSelect = if (flag) {
                index == optionIndex
            } else {
                if (index == optionIndex) {
                    !s.isSelect
                } else {
                    s.isSelect
                }
            })
        }
        // userAnswer was already written on the old object, and the copy carries it over. For
        // single choice isSelect is always true after a click. For multiple choice it is true
        // while any option stays selected.
        questionList[pageIndex] =
            question.copy(options = options, isSelect = if (flag) true else options?.any { it.isSelect }
                ?: false)
    }

    fun getQuestion(id: Int) {
        viewModelScope.launch {
            // Cleared first, so an id of -1 leaves an empty list.
            questionList.clear()
            if (id == -1) {
                return@launch
            }
            val cacheKey = "test_$id"
            //先从缓存中获取
            val stringValueByDafualStr = MyCacheUtil.getStringValueByDafualStr(cacheKey, "")
            // A cached snapshot wins, and the service is not called. The key matches the one
            // clearChapterCache removes.
            if (!TextUtils.isEmpty(stringValueByDafualStr)) {
                val bean =
                    GsonUtils.fromJson(stringValueByDafualStr, SaveDataBean148::class.java)
                questionList.addAll(bean.questionList)
                currentQuestion = bean.currentQuestion
            } else {
                // A thrown error or a non-success code leaves the list empty, with no message.
                val mBaseResult = try {
                    mService.getQuestion148(id)
                } catch (e: Exception) {
                    return@launch
                }
                if (mBaseResult.code == NetCode.RESP_SUCCESS) {
                    questionList.addAll(mBaseResult.data)
                }
            }
        }
    }

    //清除缓存
    fun clearChapterCache(tid: Int) {
        // Drops both the question snapshot and the record cache for this id, so the next
        // getQuestion goes to the service.
        if (tid != -1) {
            val cacheKey = "test_$tid"
            val unitRecordsCacheKey = "record_$tid"
            MyCacheUtil.removeInfo(cacheKey)
            MyCacheUtil.removeInfo(unitRecordsCacheKey)
        }
    }


    /**
     * user对题目的回答
     */
    fun admissionTestSubmit(): Flow<Int?> = flow {
        // Emits -1 without calling the service when either id is unset.
        if (id == -1 || record_id == -1) {
            emit(-1)
            return@flow
        }
        val answer = mutableListOf<AnswerAdmissionTest>()
        questionList.forEach { element ->
            val useranswer = if (TextUtils.isEmpty(element.userAnswer)) {
                "未作答"
            } else {
                element.userAnswer
            }
            // Sorts the answer by character and joins with commas, so "CA" becomes "A,C". Each
            // character is treated as one option key.
            if (element.questionType == "multiple" && useranswer != "未作答") {
                val chars = useranswer.toCharArray().sorted()
                val multipleAnswer = chars.joinToString(",")
                answer.add(AnswerAdmissionTest(element.id, multipleAnswer))
            } else {
                answer.add(AnswerAdmissionTest(element.id, useranswer))
            }
        }
        Logger.e("提交答案：$answer")
        val req = SubmitAdmissionTestReq(answer, id, record_id)
        // Unlike getQuestion, errors here are not caught and reach the collector of the flow.
        val rst = mService.admissionTestSubmit(req)
        emit(rst.code)
    }

    /**
     * 解析结果
     */
    val mUserRecordBeans: MutableLiveData<List<UserRecordBean>> =
        MutableLiveData<List<UserRecordBean>>()
    val allScore: MutableLiveData<Int> = MutableLiveData()

    /**
     * Set only by getAnswerRecordInfo, from whether errList ended up non-empty.
     */
    var hashError by mutableStateOf(false)
    var errList = ArrayList<UserRecordBean>()
    var allList = ArrayList<UserRecordBean>()

    /**
     * 是否只显示错题 0：显示全部 1：只显示错题
     */
    var showErrorOnly by mutableStateOf(0)
        private set

    /**
     * Flips between 0 and 1. With no wrong answers it shows a toast and leaves the mode unchanged.
     */
    fun toggleErrorOnly() {
        if (errList.isEmpty()) {
            ToastUtils.showShort("暂无错题")
            return
        }
        // Resets to the first page so the index cannot point past the end of the shorter list.
        clickAnalysisPageIndex = 0
        showErrorOnly = 1 - showErrorOnly
        if (showErrorOnly == 1) {
            //显示错题
            mUserRecordBeans.postValue(errList)
        } else {
            //显示全部
            mUserRecordBeans.postValue(allList)
        }
    }

    /**
     * 获取批改结果
     */
    fun getAnswerRecordInfo() {
        if (-1 == record_id) {
            return
        }
        viewModelScope.launch {
            val mBaseResult = try {
                mService.getAnswerRecordInfo(record_id)
            } catch (e: Exception) {
                // An empty list with a score of -1 signals failure to observers, both on
                // exceptions and on non-success codes.
                mUserRecordBeans.postValue(emptyList())
                allScore.postValue(-1)
                return@launch
            }
            if (mBaseResult.code != NetCode.RESP_SUCCESS) {
                mUserRecordBeans.postValue(emptyList())
                allScore.postValue(-1)
            } else {
                (mBaseResult.data as AnswerRecordInfoResp).userRecordList.forEach { id ->
                    id.question.options?.forEach { option ->
                        option.isCorrect =
                            id.question.answer!= null && id.question.answer!!.contains(option.optionKey)
                    }
                }
                // Both lists are cleared before refilling so repeated calls do not duplicate
                // records.
                allList.clear()
                errList.clear()
                allList.addAll((mBaseResult.data as AnswerRecordInfoResp).userRecordList)
                mUserRecordBeans.postValue((mBaseResult.data as AnswerRecordInfoResp).userRecordList)
                allScore.postValue((mBaseResult.data as AnswerRecordInfoResp).getAllScore())
                for (bean in (mBaseResult.data as AnswerRecordInfoResp).userRecordList) {
                    // Only an explicit false counts, so a null isCorrect is skipped. Empty answers
                    // and the unanswered placeholder written at submit are excluded even when
                    // marked wrong.
                    if (bean.isCorrect == false && !TextUtils.isEmpty(bean.userAnswer) && bean.userAnswer != "未作答") {
                        errList.add(bean)
                    }
                }
                hashError = errList.isNotEmpty()
            }
        }
    }
}
