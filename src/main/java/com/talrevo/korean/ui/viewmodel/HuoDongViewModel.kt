/*
 * Loads the full banner list into mBannerBean and records banner clicks into sendData, both
 * through the inherited launch. The click call passes false in the slot that homeAllBanner fills
 * from showLoading.
 */
package com.talrevo.korean.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talrevo.korean.base.BaseViewModel
import com.talrevo.korean.bean.BannerBean
import java.util.ArrayList

class HuoDongViewModel:BaseViewModel()  {
    val  mBannerBean: MutableLiveData<ArrayList<BannerBean>> by lazy { MutableLiveData<ArrayList<BannerBean>>() }

    fun homeAllBanner(showLoading:Boolean){
        launch({mService.homeAllBanner()},mBannerBean,showLoading)
    }
    val sendData:MutableLiveData<Any> by lazy {  MutableLiveData<Any>() }
    fun sendClickBanner(id:Int,type:Int){
        launch({mService.clickBanner(id,type)},sendData,false)
    }

}
