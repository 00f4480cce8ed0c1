/*
 * Loads the daily-phrase groups and flattens them into one list. Each main group contributes a
 * title entry followed by its branch entries, which are marked with the adapter's ITEM type.
 */
package com.talrevo.korean.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrevo.korean.base.BaseViewModel
import com.talrevo.korean.bean.ChangYongCi
import com.talrevo.korean.bean.ChangYongCiListBean
import com.talrevo.korean.network.NetCode
import com.talrevo.korean.ui.adpater.RiChangYongYuAdapter
import kotlinx.coroutines.launch

class RiChangYongYuViewModel : BaseViewModel() {


    val changYongCiListBean = MutableLiveData<ArrayList<ChangYongCi>>()


    /**
     * 查询主分类，并把每个主分类的标题和子分类平铺成一个列表
     */
    fun findDailyGroup() {
        //请求数据
        viewModelScope.launch {
            try {
            val datas = mService.findDailyGroup()
            // Nothing is posted unless the code is success. A null data fails at !!, and that
            // failure or a thrown request error only prints a stack trace.
            if (datas.code==NetCode.RESP_SUCCESS){
                val arrayList = ArrayList<ChangYongCi>()
                for (d: ChangYongCiListBean in datas.data!!){
                    val changYongCiTitle = ChangYongCi.ChangYongCiTitle(d.mainTagName)
                    arrayList.add(changYongCiTitle)

                    // The branch beans are changed in place and then added as they are. For
                    // example, groups with 3 and 2 branches give 7 entries: title, 3 items, title,
                    // 2 items.
                    for (chy in d.branchTagName){
                        chy.itemType=RiChangYongYuAdapter.ItemType.ITEM
                        chy.mainTagName = d.mainTagName
                    }
                    arrayList.addAll(d.branchTagName)
                }
                changYongCiListBean.postValue(arrayList)
            }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
