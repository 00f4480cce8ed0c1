/*
 * Carries a student count, settable only inside the class, plus a mutable list.
 */
package com.talrevo.korean.bean

class QStudentData {
    var count: Int = 0
        private set
    val list = ArrayList<Student>()
}
