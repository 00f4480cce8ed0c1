/*
 * Wraps three home-screen requests. Banner clicks and the home payload go through the inherited
 * launch with a LiveData target, while a batch change reports through a callback from the caller.
 * sendData and homeResp are created on first access.
 */
package com.talrevo.korean.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talrevo.korean.base.BaseViewModel
import com.talrevo.korean.bean.HomeResp
import com.talrevo.korean.network.MyHttpCallBack
import com.talrevo.korean.network.resp.QuWeiResp

class HomeViewModel : BaseViewModel() {
    val sendData:MutableLiveData<Any> by lazy {  MutableLiveData<Any>() }
    fun sendClickBanner(id:Int,type:Int){
        // false goes in the slot that getHome fills from showLoading.
        launch({mService.clickBanner(id,type)},sendData,false)
    }

    val homeResp:MutableLiveData<HomeResp> by lazy{  MutableLiveData<HomeResp>() }
    fun getHome(showLoading:Boolean){
        launch({mService.home()},homeResp,showLoading)
    }

    fun changeBatch(callBack:MyHttpCallBack<QuWeiResp>){
        launchByCallBack({mService.changeBatch()},false,callBack)
    }
}
