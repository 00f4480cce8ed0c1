/*
 * Pairs a total count with a list of BookWorsListBean entries.
 */
package com.talrevo.korean.bean

data class BookWorsListResp(
    val total: Int, val list: ArrayList<BookWorsListBean>
)
