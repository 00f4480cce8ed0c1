/*
 * Fetches the list for the given progressMade value and publishes it to wanLiuList through
 * BaseViewModel's launch helper, run inside a viewModelScope coroutine.
 */
package com.talrevo.korean.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrevo.korean.base.BaseViewModel
import com.talrevo.korean.bean.WanLiuBean
import kotlinx.coroutines.launch

class WanLiuViewModel : BaseViewModel(){
    val wanLiuList = MutableLiveData<List<WanLiuBean>>()
    fun getWanLiu(progressMade: String) {
        viewModelScope.launch {
            launch({ mService.getWanLiu(progressMade) }, wanLiuList, false)
        }
    }
}
