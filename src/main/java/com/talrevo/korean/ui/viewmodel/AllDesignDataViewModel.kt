/*
 * Holds two lazily created LiveData objects that the base class launch fills from mService calls.
 * getDesignData targets the design-data list, and saveNum targets an untyped result.
 */
package com.talrevo.korean.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talrevo.korean.base.BaseViewModel
import com.talrevo.korean.network.resp.DesignDataResp
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class AllDesignDataViewModel : BaseViewModel() {
    val mDesignDataResp: MutableLiveData<ArrayList<DesignDataResp>> by lazy {
        MutableLiveData<ArrayList<DesignDataResp>>()
    }
    val saveNumData: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }

    fun getDesignData() {
        launch(
            {
                mService.getDesignData()
            },
            mDesignDataResp,
            false
        )
    }

    fun saveNum(id: Int) {
        // The body is built by string templating. Because id is an Int, no escaping is needed; for
        // example, id 7 gives {"id":7}.
        val jsonObject = "{\"id\":$id}"
        val requestBodyJson =
            jsonObject.toRequestBody("application/json".toMediaTypeOrNull())
        launch(
            { mService.saveNum(requestBodyJson) }, saveNumData, false
        )
    }
}
