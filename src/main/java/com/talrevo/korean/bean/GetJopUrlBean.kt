/*
 * Mutable url and token strings, both starting empty rather than null.
 */
package com.talrevo.korean.bean

class GetJopUrlBean {


    var url: String = ""
    var token: String = ""
}
