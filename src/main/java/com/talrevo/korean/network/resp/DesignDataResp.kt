/*
 * Groups design entries under one branch id and name; the list's beans are also Serializable.
 */
package com.talrevo.korean.network.resp

import java.io.Serializable
import java.util.ArrayList

data class DesignDataResp(
    val list: ArrayList<DesignDataBean>,
    val branchId: Int,
    val name: String
) : Serializable
