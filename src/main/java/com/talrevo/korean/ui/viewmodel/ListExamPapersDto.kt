/*
 * Paper listing result: ordered group titles plus the papers under each title, both empty by
 * default.
 */
package com.talrevo.korean.ui.viewmodel

import com.talrevo.korean.bean.ListExamBean

data class ListExamPapersDto(
    val titles: List<String> = emptyList(),
    val groupedPapers: Map<String, List<ListExamBean>> = emptyMap()
)
