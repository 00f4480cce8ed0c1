/*
 * Requests the interest-class page by handing the service call, the lazily created LiveData and
 * the loading flag to the base class's launch helper.
 */
package com.talrevo.korean.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talrevo.korean.base.BaseViewModel
import com.talrevo.korean.bean.InterestClassPageBean

class InterestClassViewModel:BaseViewModel() {

    val mInterestClassPageBean by lazy { MutableLiveData<List<InterestClassPageBean>>() }

    fun getInterestClassPage(showLoading:Boolean) {
        launch({
            mService.getInterestClassPage()
        }, mInterestClassPageBean,showLoading)
    }

}
