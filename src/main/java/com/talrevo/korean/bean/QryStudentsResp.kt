/*
 * Wraps a student query reply; unlike status and code, data has no default.
 */
package com.talrevo.korean.bean

data class QryStudentsResp(val status: String? = "", val code: Int? = -1, val data: QStudentData)
