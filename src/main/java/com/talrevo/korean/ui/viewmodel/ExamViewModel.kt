/*
 * Exposes one paper's paged exam records, cached in viewModelScope. Loaded pages are therefore
 * shared by collectors and outlive configuration changes until the ViewModel is cleared.
 */
package com.talrevo.korean.ui.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.talrevo.korean.base.BaseViewModel
import com.talrevo.korean.bean.ExamRecord
import kotlinx.coroutines.flow.Flow

class ExamViewModel(
    repository: ExamRepository,
    paperId: Int
) : BaseViewModel() {
    val examRecords: Flow<PagingData<ExamRecord>> = repository.getExamRecords(paperId).cachedIn(viewModelScope)
}
