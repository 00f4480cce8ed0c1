/*
 * Draws the course detail list. Header rows show the group label, and child rows show the section
 * name, a finished mark, and either a last-opened marker or a done/total score. lastId is loaded
 * from the activity's preferences at construction, keyed by the course id. The activity changes it
 * and calls notifyDataSetChanged when a different section is tapped.
 */
package com.talrevo.korean.ui.page

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talrevo.korean.R
import com.talrevo.korean.bean.Children
import com.talrevo.korean.bean.OriginalSection

class JingTingInfoListAdapter(
    activity: JingTingInfoActivity,
    headLayoutResId: Int,
    orderLayoutResId: Int,
    list: ArrayList<OriginalSection>
) : BaseSectionQuickAdapter<OriginalSection, BaseViewHolder>(headLayoutResId, orderLayoutResId,list) {

    /**
     * Holds the stored section id for this course, or -1 when none has been saved; it is typed Any
     * to hold whatever the preferences helper returns, so it is compared by equality.
     */
    var lastId: Any

    init {
        lastId = activity.sharedPreferencesHelper.getSharedPreference(activity.bean.id.toString(), -1)
    }

    override fun convert(helper: BaseViewHolder, item: OriginalSection) {
        val issueBean = item.bean as Children
        helper.setText(R.id.tvOrderName, issueBean.name)
        // A section counts as finished when every sentence is done, for example 10/10; a section
        // with 0 sentences and 0 done also counts as finished.
        val finish  = issueBean.sentenceTotal == issueBean.userTotal
        helper.setVisible(R.id.ivFinish,finish)
        // -1 means no section is stored yet, so no row gets the last-opened marker.
        if (lastId is Int && -1 == lastId as Int){
            helper.setGone(R.id.tvLastSec,true)
            // A row with any progress shows it, for example 3/10, with the name grayed; an
            // untouched row hides the score and keeps the dark name.
            if (issueBean.userTotal > 0) {
                helper.setVisible(R.id.tvAnswerCorrectly,true)
                helper.setText(R.id.tvAnswerCorrectly,"${issueBean.userTotal}/${issueBean.sentenceTotal}")
                helper.setTextColorRes(R.id.tvOrderName, R.color.text_gray)
            }else{
                helper.setVisible(R.id.tvAnswerCorrectly,false)
                helper.setTextColorRes(R.id.tvOrderName, R.color.c_141623)
            }
        }else{
            // The stored section shows the marker instead of its score, whatever its progress.
            if (issueBean.id == lastId){
                helper.setGone(R.id.tvLastSec,false)
                helper.setGone(R.id.tvAnswerCorrectly,true)
                helper.setTextColorRes(R.id.tvOrderName, R.color.c_141623)
            }else{
                helper.setGone(R.id.tvLastSec,true)
                if (issueBean.userTotal > 0) {
                    helper.setVisible(R.id.tvAnswerCorrectly,true)
                    helper.setText(R.id.tvAnswerCorrectly,"${issueBean.userTotal}/${issueBean.sentenceTotal}")
                    helper.setTextColorRes(R.id.tvOrderName, R.color.text_gray)
                }else{
                    helper.setVisible(R.id.tvAnswerCorrectly,false)
                    helper.setTextColorRes(R.id.tvOrderName, R.color.c_141623)
                }
            }
        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: OriginalSection) {
        // For header rows, bean holds the label string built by the activity, so toString returns
        // that label.
        helper.setText(R.id.tv_spoken_head,item.bean.toString())
    }


}
