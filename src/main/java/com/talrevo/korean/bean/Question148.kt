/*
 * Holds one paper question, its options and its mutable answer, selection and index state;
 * questionType codes map to display labels.
 */
package com.talrevo.korean.bean

data class Question148(
    val id: Int = 0,
    val questionType: String = "",
    var stem: String = "",
    val answer: String? = "",
    val analysis: String? = null,
    val paperId: Int = 0,
    val paperName: String? = null,
    val categoryType: String,
    val options: List<Option148>? = emptyList(),
    val sortOrder: Int,
    val score: Int? = null,
    var userAnswer: String = "",
    var isSelect: Boolean = false,
    var index: Int = 0
) {
    // 获取题型显示名称
    fun getQuestionTypeName(): String {
        // Unlisted codes, including the empty default, fall to the unknown-type label.
        return when (questionType) {
            "single" -> "单选题"
            "multiple" -> "多选题"
            "blank" -> "填空题"
            "short" -> "简答题"
            else -> "未知题型"
        }
    }
}
