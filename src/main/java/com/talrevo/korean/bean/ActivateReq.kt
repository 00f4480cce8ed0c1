/*
 * Mutable request body carrying imei and oaid, both defaulting to empty strings.
 */
package com.talrevo.korean.bean

//需要参数
class ActivateReq {
    var imei: String = ""
    var oaid: String = ""
}
