/*
 * List entry that is either a section header or holds any bean, with changeable index, key and
 * value fields.
 */
package com.talrevo.korean.bean

import com.chad.library.adapter.base.entity.SectionEntity

data class OriginalSection(
    override val isHeader: Boolean,
    var bean: Any? = null
) :
    SectionEntity {

    var indexChildren = 0
    var valueStr = ""
    var keyStr = ""
}
