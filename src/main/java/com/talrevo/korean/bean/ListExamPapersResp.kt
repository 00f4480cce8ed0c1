/*
 * Carries one page of exam paper rows together with a total count.
 */
package com.talrevo.korean.bean

import java.util.ArrayList

class ListExamPapersResp {
    /**
     * The private setter lets outside code read total but not assign it.
     */
    var total: Int =0
    private set
    val rows: ArrayList<ListExamBean> = ArrayList()
}
