/*
 * Forwards an already built request body to the saveGlossary service call and returns its
 * unprocessed result.
 */
package com.talrevo.korean.bdc

import com.talrevo.korean.base.BaseResult
import okhttp3.RequestBody

//保存生词本
suspend fun TodayStudyActivity.requestSaveGlossary(body: RequestBody): BaseResult<Int> {
    return mService.saveGlossary(body)
}
