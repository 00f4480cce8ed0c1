/*
 * Builds a Pager whose flow pages exam records for one paper. The factory makes a new
 * ExamPagingSource on every refresh, because Paging cannot reuse an invalidated source.
 */
package com.talrevo.korean.ui.viewmodel

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.talrevo.korean.bean.ExamRecord
import com.talrevo.korean.network.ApiService
import kotlinx.coroutines.flow.Flow

class ExamRepository(private val apiService: ApiService) {
    fun getExamRecords(paperId: Int, pageSize: Int = 10): Flow<PagingData<ExamRecord>> {
        return Pager(
            config = PagingConfig(pageSize = pageSize),
            pagingSourceFactory = { ExamPagingSource(apiService, paperId) }
        ).flow
    }
}
