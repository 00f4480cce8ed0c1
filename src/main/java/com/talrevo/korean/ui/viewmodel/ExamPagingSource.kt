/*
 * Supplies exam records for one paper to the Paging library, keyed by 1-based page number. Each
 * load posts paperId, the page number and a page size of 10 as JSON to apiService.getExamRecords.
 * A successful load also stores the reported total in App.examtotalCount. Any exception is
 * returned as LoadResult.Error instead of being thrown.
 */
package com.talrevo.korean.ui.viewmodel

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.talrevo.korean.App
import com.talrevo.korean.bean.ExamRecord
import com.talrevo.korean.network.ApiService
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ExamPagingSource(
    private val apiService: ApiService,
    private val paperId: Int
) : PagingSource<Int, ExamRecord>() {

    // Key of the page nearest the anchor, derived from its neighbour keys
    override fun getRefreshKey(state: PagingState<Int, ExamRecord>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ExamRecord> {
        return try {
            // A null key marks the initial load, so loading starts at page 1.
            val page = params.key ?: 1
            val requestBody = createJsonRequestBody(
                mapOf(
                    "paperId" to paperId,
                    "pageNum" to page,
                    "pageSize" to 10
                )

            )
            val response = apiService.getExamRecords(requestBody)
            // This value is overwritten on every successful load, prepends included.
            App.examtotalCount = response.data.total
            LoadResult.Page(
                data = response.data.rows,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (response.data.rows.isNotEmpty()) page + 1 else null
            )

        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    private fun createJsonRequestBody(params: Map<String, Any>): RequestBody {
        val json = Gson().toJson(params)
        return json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }
}
