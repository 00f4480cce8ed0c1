/*
 * Fetches the daily-phrase entries for one id by passing mService.findDailyById to the base launch
 * helper, with list as its LiveData.
 */
package com.talrevo.korean.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talrevo.korean.base.BaseViewModel
import com.talrevo.korean.bean.RiChangYongYuNeiYeBean

class RiChangYongYuNeiYeViewModel : BaseViewModel() {


    val list = MutableLiveData<ArrayList<RiChangYongYuNeiYeBean>>()


    fun findDailyById(id: Int) {
        launch({ mService.findDailyById(id) }, list, false)
    }

}
