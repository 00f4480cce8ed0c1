/*
 * Turns tag groups into one flat list for FenLeiCiAdapter: each group adds a title row followed by
 * its branch tags marked as ITEM rows. The result is posted to fenLeiCiList.
 */
package com.talrevo.korean.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrevo.korean.base.BaseViewModel
import com.talrevo.korean.bean.FenLeiCi
import com.talrevo.korean.bean.TagGroupBean
import com.talrevo.korean.ui.adpater.FenLeiCiAdapter
import kotlinx.coroutines.launch

class WordOneFragmentViewModel : BaseViewModel() {
fun getFenLeiCi() {
        viewModelScope.launch(requestErrorHandler) {
            val datas = ArrayList<FenLeiCi>()
            val result = mService.findNumberAndDateTagGroup()
            // With no braces, the if guards only the forEach, so a null or empty response still
            // posts an empty list. For example, groups A(a1, a2) and B(b1) give [title A, a1, a2,
            // title B, b1].
            if (result != null && !result.data.isNullOrEmpty())
                result.data.forEach { it: TagGroupBean ->
                    datas.add(FenLeiCi.FenLeiCiTitle(it.mainTagName))
                    // Changes the beans in place before adding them.
                    it.branchTagName.forEach {fenei->
                        fenei.itemType = FenLeiCiAdapter.ItemType.ITEM
                    }
                    datas.addAll(it.branchTagName)
                }
            fenLeiCiList.postValue(datas)
        }
    }

    val fenLeiCiList = MutableLiveData<List<FenLeiCi>>()
}
