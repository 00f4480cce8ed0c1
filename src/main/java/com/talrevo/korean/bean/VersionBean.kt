/*
 * Holds a version name and its download string, both required.
 */
package com.talrevo.korean.bean

data class VersionBean(
    val download: String,
    val versionName: String
)
