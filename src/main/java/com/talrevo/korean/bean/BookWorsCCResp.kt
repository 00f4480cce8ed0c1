/*
 * Response holding a total count and a list of BookWorsListCCBean entries.
 */
package com.talrevo.korean.bean

import java.util.ArrayList

data class BookWorsCCResp(
    val total: Int,
    val list: ArrayList<BookWorsListCCBean>
)
