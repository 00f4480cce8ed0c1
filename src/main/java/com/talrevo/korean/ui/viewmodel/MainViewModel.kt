/*
 * Exposes pop list and version results as LiveData that the base launch helper fills. Stay time
 * instead goes out through a direct suspending call whose result goes back to the caller.
 */
package com.talrevo.korean.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talrevo.korean.base.BaseViewModel
import com.talrevo.korean.bean.PopListBean
import com.talrevo.korean.bean.VerBean

class MainViewModel : BaseViewModel() {

    val popList = MutableLiveData<List<PopListBean>>()

    val verBean = MutableLiveData<VerBean>()

    fun getPopList() {
        launch({ mService.getPopList() }, popList, false)
    }

    fun getVer() {
        launch({ mService.getVer() }, verBean, false)
    }

    /**
     * Callable only from a coroutine; the seconds value is sent in a JSON body under the key
     * duration.
     */
    suspend fun uploadStayTime(durationSeconds: Long) =
        mService.uploadStayTime(createJsonRequestBody(mapOf("duration" to durationSeconds)))

}
