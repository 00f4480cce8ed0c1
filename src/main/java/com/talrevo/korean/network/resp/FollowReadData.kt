/*
 * Holds one dailyAudioBo item beside a list of the same bean type, plus a Long rows count.
 */
package com.talrevo.korean.network.resp

import com.talrevo.korean.bean.FollowReadListBean
import java.util.ArrayList

data class FollowReadData(
    val dailyAudioBo: FollowReadListBean,
    val list: ArrayList<FollowReadListBean>,
    val rows: Long
)
