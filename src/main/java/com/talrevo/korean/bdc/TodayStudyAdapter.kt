package com.talrevo.korean.bdc

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talrevo.korean.R
import kotlinx.coroutines.launch

/**
 * The words of the finished round: the word, its type and meaning, how often it was missed, and a
 * button that adds it to or removes it from the glossary.
 */
class TodayStudyAdapter(
    private val owner: TodayStudyActivity,
    layoutResId: Int,
) : BaseQuickAdapter<BookWorsListBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: BookWorsListBean) {
        holder.setText(R.id.tv_pseudonym, item.word)
        holder.setText(R.id.tv_wordtype, "${item.wordtype} ${item.translate}")
        holder.setText(R.id.tv_errorTimes, "错误${item.errorTimes}次")
        holder.setImageResource(
            R.id.iv_add,
            if (item.glossary) R.drawable.icon_jiesuan_shengciben_selected else R.drawable.icon_jiesuan_shengciben
        )
        holder.getView<View>(R.id.iv_add).setOnClickListener {
            owner.lifecycleScope.launch {
                owner.toggleGlossary(item, this@TodayStudyAdapter)
            }
        }
    }
}
