/*
 * Answer-record response holding a total count and a list of ExamRecord rows.
 */
package com.talrevo.korean.bean

//答题记录返回
class AnswerRecordResp {
    //答题总数
    var total:Int = 0
        /**
         * Private setter, so code outside this class can only read total.
         */
        private set
    //答题列表
    val rows: ArrayList<ExamRecord> = ArrayList()
}
