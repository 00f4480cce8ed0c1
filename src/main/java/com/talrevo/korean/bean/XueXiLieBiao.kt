/*
 * Sealed rows for XueXiLieBiaoAdapter, where each subclass fixes its itemType: TITLE for headings,
 * and ITEM for entries with syllables and test results.
 */
package com.talrevo.korean.bean

import com.talrevo.korean.ui.adpater.XueXiLieBiaoAdapter.ItemType

import java.util.ArrayList

sealed class XueXiLieBiao(var itemType: ItemType) {
    data class XueXiLieBiaoTitle(
        val title: String,
    ) : XueXiLieBiao(ItemType.TITLE)
    /**
     * tag defaults to an empty string and can be reassigned, which changes this row's equals
     * result.
     */
    data class XueXiLieBiaoFaYinBean(
        val name: String,
        val schedule: Double,
        val syllablesList: ArrayList<Syllables>,
        val testResults: Int,
        var tag:String = ""
    ) : XueXiLieBiao(ItemType.ITEM)
}
