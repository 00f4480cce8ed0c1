/*
 * Fetches exam papers, gives each a button flag based on its category, completion and local cache,
 * then groups them by category. The grouped result is posted to myData for observers, while a 401
 * response posts false to loginEd instead. createRecordId is a separate request that reports
 * through a callback.
 */
package com.talrevo.korean.ui.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.talrevo.korean.base.BaseViewModel
import com.talrevo.korean.network.MyHttpCallBack
import com.talrevo.korean.network.NetCode
import com.talrevo.korean.utils.MyCacheUtil

class ListExamPapersViewModel : BaseViewModel() {
    val myData: MutableLiveData<ListExamPapersDto?> = MutableLiveData(null)

    fun createRecordId(id: Int,callBack: MyHttpCallBack<Int>) {
        launchByCallBack({
            mService.createRecordId(id)
        },false,callBack)
    }

    /**
     * Must run inside a coroutine, and only one page of up to 100 papers is fetched.
     */
    suspend fun listExamPapers() {
        val baseResult = mService.listExamPapers(
            createJsonRequestBody(
                mapOf(
                    "pageNum" to "1",
                    "pageSize" to "100"
                )
            )
        )

        if (baseResult.code == NetCode.RESP_SUCCESS) {
            val localCacheIds = mutableListOf<String>()

            baseResult.data.rows.forEach { listExamBean ->
                if (listExamBean.categoryType=="questionnaire"){
                    // Questionnaires ignore the cache: 5 when done, otherwise 3.
                    listExamBean.btnFlag = if (listExamBean.hasDone==1) 5 else 3
                }else{
                    var key = "test_${listExamBean.id}"
                    // A non-empty cached value under test_<id> takes precedence over completion,
                    // so a cached paper gets 2, a done paper 1 and any other 0; for example, id 7
                    // checks the key test_7.
                    listExamBean.btnFlag = if (!TextUtils.isEmpty(MyCacheUtil.getStringValueByDafualStr(key,"")))  2 else if(listExamBean.hasDone==1) 1 else 0
                }
            }

            val groupedTests = baseResult.data.rows.groupBy { bean ->
                if (bean.categoryType=="questionnaire") "问卷调查" else "测试卷"
            }
            // Test papers always come before questionnaires, whatever order the groups appeared in
            val titles = groupedTests.keys.toList()
            // Titles include only groups that hold at least one paper.
            if (titles.contains("测试卷")) {
                localCacheIds.add("测试卷")
            }
            if (titles.contains("问卷调查")) {
                localCacheIds.add("问卷调查")
            }

            myData.postValue(
                ListExamPapersDto(
                    titles = localCacheIds,
                    groupedPapers = groupedTests
                )
            )
        } else if (baseResult.code == 401) {
            // Any other failure code leaves myData unchanged.
            loginEd.postValue(false)
        }
    }


}
