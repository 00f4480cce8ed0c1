/*
 * A sealed set of two row types, each fixing its FenLeiCiAdapter.ItemType at construction.
 */
package com.talrevo.korean.bean

import com.talrevo.korean.ui.adpater.FenLeiCiAdapter

/**
 * itemType is a var, so callers can change it after construction.
 */
sealed class FenLeiCi(var itemType: FenLeiCiAdapter.ItemType) {

    data class BranchTagName(
        val allNum: Int,
        val alreadyNum: String,
        val branchId: Int,
        val branchName: String,
        val img: String
    ) : FenLeiCi(FenLeiCiAdapter.ItemType.ITEM)

    data class FenLeiCiTitle(
        var title: String
    ) : FenLeiCi(FenLeiCiAdapter.ItemType.TITLE)
}
