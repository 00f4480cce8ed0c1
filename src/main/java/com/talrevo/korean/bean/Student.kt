/*
 * Describes one student; id is settable only inside the class, and the remaining fields are
 * read-only strings defaulting to empty.
 */
package com.talrevo.korean.bean

class Student {
    var id: Int = 0
        private set
    val account: String = ""
    val nick_name: String = ""
    val icon: String = ""
    val phone: String = ""
    val im_account: String = ""
}
