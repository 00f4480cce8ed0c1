/*
 * Holds one mutable record; every field has a default, so an instance can be built empty and
 * filled in later.
 */
package com.talrevo.korean.bean

data class IntensiveBean(
    var audio: String? = "",
    var userAudio: String? = "",
    var chinese: String = "",
    var id: Int = 0,
    var korean: String = "",
    var name: String = "",
    var narratorType: Int = 0,
    var sectionId: Int = 0,
    var pseudonym: String? = "",
    var type: Int = 0,
    var cnIsShow: Boolean = false,
    var enIsShow: Boolean = true,
    var upIsShow: Boolean = true
)
