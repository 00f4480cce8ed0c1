/*
 * Runs two separate requests: getBookInfo fills bookInfoList for one position, and booksType fills
 * tabList.
 */
package com.talrevo.korean.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talrevo.korean.base.BaseViewModel
import com.talrevo.korean.bean.BookTypeBean
import com.talrevo.korean.bean.WordBookInfo

class WordTwoFragmentViewModel : BaseViewModel() {
    fun getBookInfo(position: Int) {
        // The position is sent as text, so 3 becomes "3".
        launch({ mService.getBookInfo(position.toString()) }, bookInfoList, false)
    }

    val bookInfoList = MutableLiveData<ArrayList<WordBookInfo>>()
    fun booksType() {
        launch({ mService.booksType() }, tabList, false)
    }

    val tabList = MutableLiveData<ArrayList<BookTypeBean>>()
}
