/*
 * Pairs a nullable single rankingDO with a non-null list, so callers must handle a missing
 * rankingDO.
 */
package com.talrevo.korean.network.resp

import com.talrevo.korean.bean.RankingBean
import java.util.ArrayList

data class RankingResp(
    val rankingDO: RankingBean?,
    val list: ArrayList<RankingBean>
)
