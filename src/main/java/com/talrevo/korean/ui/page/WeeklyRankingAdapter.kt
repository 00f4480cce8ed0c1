/*
 * Binds each RankingBean to a leaderboard row: rank, score, name, avatar and a formatted answer
 * time, plus a medal icon for ranks one to three. Implementing LoadMoreModule gives the adapter
 * the loadMoreModule that WeeklyRankingActivity drives for paging.
 */
package com.talrevo.korean.ui.page

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talrevo.korean.R
import com.talrevo.korean.bean.RankingBean
import com.talrevo.korean.utils.loadImg
import com.talrevo.korean.utils.setVisible

class WeeklyRankingAdapter(private val activity: WeeklyRankingActivity, layoutResId: Int) :
    BaseQuickAdapter<RankingBean, BaseViewHolder>(layoutResId), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: RankingBean) {
        helper.setText(R.id.tvNum, item.num.toString() + "")
        helper.setText(R.id.tvscore, item.score.toString() +  "分")
        helper.setText(R.id.tvusername, "" + item.username)
        // The activity reference supplies the context for image loading. Its parseDuration also
        // formats answerTime, so 65000 is shown as "01:05".
        loadImg(helper.getView<ImageView>(R.id.ivHead), activity, item.avatar)
        helper.setText(R.id.tvanswerTime, activity.parseDuration(item.answerTime))

        val view = helper.getView<ImageView>(R.id.ivRt)
        when (item.num) {
            1 -> {
                view.setVisible(true)
                helper.setImageResource(R.id.ivRt, R.mipmap.icon_test_no1)
            }

            2 -> {
                view.setVisible(true)
                helper.setImageResource(R.id.ivRt, R.mipmap.icon_test_no2)
            }
            3 -> {
                view.setVisible(true)
                helper.setImageResource(R.id.ivRt, R.mipmap.icon_test_no3)
            }

            else -> {
                // Rows are recycled, so ranks past 3 must hide any icon a previous top-three row
                // left visible.
                view.setVisible(false)

            }
        }

    }

}
