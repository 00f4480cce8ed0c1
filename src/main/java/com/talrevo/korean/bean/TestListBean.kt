/*
 * Models one test question and its options, with equality over all six fields and hashing over
 * three of them.
 */
package com.talrevo.korean.bean

data class TestListBean(
    val answer: String,
    val describe: String,
    val options: List<Option>,
    val topic: String,
    val type: Int,
    // 音调ID
    val romanToneId: Int
) {
    // 只由 answer、describe 和 type 计算哈希值
    override fun hashCode(): Int {
        // Equal beans share answer, describe and type, so their hashes match. For example, type 3
        // triples the summed string hashes, and type 0 gives 0 for every bean.
        return (answer.hashCode() + describe.hashCode()) * type
    }

    // 重写 equals() 方法，确保只有在所有字段相等时才会认为两个 bean 对象相等
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TestListBean

        if (answer != other.answer) return false
        if (describe != other.describe) return false
        // List equality compares Option entries in order by isRight and name, so the same options
        // in a different order are unequal.
        if (options != other.options) return false
        if (topic != other.topic) return false
        if (type != other.type) return false
        if (romanToneId != other.romanToneId) return false

        return true
    }

    data class Option(
        val isRight: Boolean,
        val name: String
    )
}
