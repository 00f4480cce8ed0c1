/*
 * Both methods deliver their responses into reviewPageBean, so a reset replaces whatever page
 * observers are showing.
 */
package com.talrevo.korean.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talrevo.korean.base.BaseViewModel
import com.talrevo.korean.bean.ReviewPageBean
import com.talrevo.korean.ui.page.MsgBean

class SiShiYinReviewViewModel : BaseViewModel() {
    val reviewPageBean = MutableLiveData<ReviewPageBean>()
    val msg = MutableLiveData<MsgBean>()
    fun getReviewPage() {
        launch({ mService.getReviewPage() }, reviewPageBean, false)
    }

    fun reviewReset() {
        // Publishes to the same LiveData as getReviewPage, so observers handle a reset like a
        // fresh load.
        launch({ mService.reviewReset() }, reviewPageBean, false)
    }
}
