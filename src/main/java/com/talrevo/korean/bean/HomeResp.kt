/*
 * Immutable aggregate of beans and two banner lists; funCultureClass and funLearning share one
 * type.
 */
package com.talrevo.korean.bean

import java.util.ArrayList

/**
 * Only spikeTrainingCampVo and title accept null; counters default to zero.
 */
data class HomeResp(
    val target: TargetBean,
    val bannerList: ArrayList<BannerBean>,
    val funCultureClass: FunCultureClass,
    val funLearning: FunCultureClass,
    val spikeTrainingCampVo: SpikeTrainingCampVo?,
    val designDataDO: DesignDataDOBean,
    val homeAllBannerList: ArrayList<BannerBean>,
    val learnedQuantity: Int = 0,
    val reviewedQuantity: Int = 0,
    val title: String? = null
)
