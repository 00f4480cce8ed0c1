/*
 * Fetches grouped study-list data from mService and flattens it into xueXiLieBiao for observers:
 * each group's name becomes a title entry, followed by that group's items. A 401 code posts false
 * to loginEd. Any other non-200 code, or any exception thrown in the coroutine, calls the caller's
 * onFailure.
 */
package com.talrevo.korean.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrevo.korean.base.BaseViewModel
import com.talrevo.korean.bean.XueXiLieBiao
import com.talrevo.korean.ui.adpater.XueXiLieBiaoAdapter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class XueXiLieBiaoViewModel : BaseViewModel() {

    val xueXiLieBiao = MutableLiveData<ArrayList<XueXiLieBiao>>()

    fun getXueXiLieBiao(onFailure: () -> Unit) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> onFailure() }) {
            val ret = mService.getXueXiLieBiao()
            when (ret.code) {

                200 -> {
                    // Example: groups A[a1, a2] and B[b1] become [Title(A), a1, a2, Title(B), b1].
                    var mList = arrayListOf<XueXiLieBiao>()
                    ret.data.forEach { xx ->
                        mList.add(XueXiLieBiao.XueXiLieBiaoTitle(xx.name))
                        xx.list.forEach {
                            // Marking items as ITEM lets the adapter tell them apart from title
                            // rows, and tag keeps each item's group name.
                            it.itemType = XueXiLieBiaoAdapter.ItemType.ITEM
                            it.tag = xx.name
                        }
                        mList.addAll(xx.list)
                    }
                    xueXiLieBiao.postValue(mList)
                }

                401 -> loginEd.postValue(false)

                else -> onFailure.invoke()
            }
        }
    }

}
