/*
 * Each method starts one request through the inherited launch helper, pairing a service call with
 * the LiveData that receives its result, so screens observe these fields rather than return
 * values. logOut and signOut pass true as launch's third argument and the other fetches pass
 * false.
 */
package com.talrevo.korean.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talrevo.korean.base.BaseViewModel
import com.talrevo.korean.bean.GetJopUrlBean
import com.talrevo.korean.bean.ThyLoginBean
import com.talrevo.korean.bean.UserInfoBean
import com.talrevo.korean.bean.VersionBean
import com.talrevo.korean.network.resp.PracticeBean

class SettingViewModel : BaseViewModel() {
    val logOutData = MutableLiveData<Any>()
    val signOutData = MutableLiveData<Any>()
    val versionData = MutableLiveData<VersionBean>()
    val practiceData = MutableLiveData<PracticeBean>()
    val userInfoBean = MutableLiveData<UserInfoBean>()
    val thyLoginBean = MutableLiveData<ThyLoginBean>()
    val mGetJopUrlBean = MutableLiveData<GetJopUrlBean>()
    fun logOut() {
        // Passes true, as signOut does; the other calls here pass false or leave the argument out.
        launch({ mService.logOut() }, logOutData, true)
    }

    fun signOut() {
        launch({ mService.signOut() }, signOutData, true)
    }

    fun getVersionInfo() {
        launch({ mService.getVersion() }, versionData, false)
    }

    fun getPractice(subjectId: Int) {
        // This is the only call here that omits launch's third argument, so it takes launch's
        // default.
        launch({ mService.getPractice(subjectId) }, practiceData)
    }

    fun getUserInfo() {
        launch({ mService.getUserInfo() }, userInfoBean, false)
    }

    fun getThyLoginBean() {
        launch({ mService.thyLogin() }, thyLoginBean, false)
    }

    fun getJopUrl() {
        launch({ mService.getJopUrl() }, mGetJopUrlBean, false)
    }
}
