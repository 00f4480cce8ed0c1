package com.talrevo.korean.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.talrevo.korean.App
import com.talrevo.korean.base.BaseViewModel
import com.talrevo.korean.bean.GetWxTokenResp
import com.talrevo.korean.bean.HistoryBean
import com.talrevo.korean.bean.UiEvent
import com.talrevo.korean.bean.WxClassBean
import com.talrevo.korean.network.NetCode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The class centre (网校): its login token, the user's classes and watch history. A class list reply
 * that says the token is no longer valid (401/501) sends UiEvent.ClosePage, and the screens close.
 */
class MineViewModel : BaseViewModel() {

    private val _uiEvent = MutableStateFlow<UiEvent?>(null)
    val uiEvent: StateFlow<UiEvent?> = _uiEvent

    private val _courses = MutableStateFlow<List<WxClassBean>>(emptyList())
    val courses: StateFlow<List<WxClassBean>> = _courses

    private val _historys = MutableStateFlow<List<HistoryBean>?>(emptyList())
    val historys: StateFlow<List<HistoryBean>?> = _historys

    /**
     * Gets the class-centre login for token and phone, keeps it in App (wxGetWxTokenResp, whose
     * token is App.wxLoginToken) and hands it to onResult on the main thread. A refused call comes
     * back as a body without the login (ResponseErrorInterceptor) and hands nothing on.
     */
    fun getWxAccessToken(token: String, phone: String, onResult: (GetWxTokenResp) -> Unit) {
        viewModelScope.launch {
            runCatching { mService.getWxAccessToken(token, phone) }.onSuccess {
                val login: GetWxTokenResp.Data? = it.data
                if (login != null && login.token.isNotEmpty()) {
                    App.instance.wxGetWxTokenResp = it
                    onResult(it)
                }
            }
        }
    }

    fun getCourses(token: String, fansId: Int) {
        viewModelScope.launch {
            runCatching { mService.wxClassList(token, fansId) }.onSuccess {
                when (it.code) {
                    NetCode.RESP_SUCCESS -> _courses.value = it.data ?: emptyList()
                    401, 501 -> _uiEvent.value = UiEvent.ClosePage
                }
            }
        }
    }

    fun getHistorys(token: String, fansId: Int) {
        viewModelScope.launch {
            runCatching { mService.wxHistoryList(token, fansId) }.onSuccess { _historys.value = it.datas }
        }
    }
}
