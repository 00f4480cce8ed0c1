/*
 * Models the rows of a sectioned list, where each subclass fixes its ItemType: TITLE for header
 * rows and ITEM for branch rows.
 */
package com.talrevo.korean.bean

import com.talrevo.korean.ui.adpater.RiChangYongYuAdapter.ItemType

sealed class ChangYongCi(_type: ItemType) {
    var itemType: ItemType = _type

    data class ChangYongCiTitle(var title: String) : ChangYongCi(ItemType.TITLE)
    /**
     * mainTagName defaults to empty and is a var, so it can be filled in after construction.
     */
    data class BranchTagName(
        val allNum: Int,//总完成
        val alreadyNum: String,//已完成
        val branchId: Int,//小ID
        val branchName: String,//小单元名称
        val img: String, val branchKr: String,
        var mainTagName: String = "",//大专辑名
    ) : ChangYongCi(ItemType.ITEM)
}
