/*
 * Loads two grouped lists, type 1 into yuanList and type 2 into fuList, flattening each so that a
 * title entry for the group name comes before that group's items. The two loads run independently,
 * in their own coroutines. A null or non-200 code posts nothing, and thrown errors go to
 * requestErrorHandler.
 */
package com.talrevo.korean.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrevo.korean.base.BaseViewModel
import com.talrevo.korean.bean.YuanFuBiao
import com.talrevo.korean.ui.adpater.YuanFuAdapter
import kotlinx.coroutines.launch

class YuanFuYinBiaoViewModel : BaseViewModel() {

    val yuanList = MutableLiveData<ArrayList<YuanFuBiao>>()
    val fuList = MutableLiveData<ArrayList<YuanFuBiao>>()

    fun getYuanList() {
        viewModelScope.launch(requestErrorHandler) {
            val ret = mService.getYuanFuYinList(1)
            // A failed response leaves yuanList at its previous value, so observers see no change.
            if (ret.code == null || ret.code != 200) return@launch
            var mList = arrayListOf<YuanFuBiao>()
            // Example: groups X[x1] and Y[y1, y2] become [Title(X), x1, Title(Y), y1, y2].
            ret.data.forEach { yf ->
                mList.add(YuanFuBiao.YuanFuTitle(yf.name))
                yf.list.forEach {
                    // Unlike the study list, items here get no tag, only the ITEM type that
                    // separates them from title rows.
                    it.itemType = YuanFuAdapter.ItemType.ITEM
                }
                mList.addAll(yf.list)
            }
            yuanList.postValue(mList)
        }
    }

    fun getFuList() {
        viewModelScope.launch(requestErrorHandler) {
            // Same flattening as getYuanList, but requests type 2 and posts to fuList.
            val ret = mService.getYuanFuYinList(2)
            if (ret.code == null || ret.code != 200) return@launch
            var mList = arrayListOf<YuanFuBiao>()
            ret.data.forEach { yf ->
                mList.add(YuanFuBiao.YuanFuTitle(yf.name))
                yf.list.forEach {
                    it.itemType = YuanFuAdapter.ItemType.ITEM
                }
                mList.addAll(yf.list)
            }
            fuList.postValue(mList)
        }
    }

}
