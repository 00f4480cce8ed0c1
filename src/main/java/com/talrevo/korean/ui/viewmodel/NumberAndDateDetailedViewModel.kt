/*
 * Loads number-and-date entries for an id into LiveData and saves tag status updates. The save
 * runs in viewModelScope with requestErrorHandler, and its result is not kept.
 */
package com.talrevo.korean.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrevo.korean.base.BaseViewModel
import com.talrevo.korean.bean.NumberDateDetailedBean
import com.talrevo.korean.bean.TagUpdateBean
import kotlinx.coroutines.launch

class NumberAndDateDetailedViewModel : BaseViewModel() {

    val numberAndData = MutableLiveData<List<NumberDateDetailedBean>>()

    fun findNumberAndDateById(id: Int) {
        launch({ mService.findNumberAndDateById(id) }, numberAndData, false)
    }

    fun updateTagBranch(tagUpdateBean: TagUpdateBean) {
        // The coroutine is cancelled together with viewModelScope when the ViewModel is cleared,
        // so a pending save may not finish.
        viewModelScope.launch(requestErrorHandler) {
            mService.saveStatus(tagUpdateBean)
        }
    }


}
