/*
 * Shows the option list carried by a RegistProcessBean, lets the user pick one row, and reports
 * the pick to the hosting RegistProcessActivity. newInstance stores the bean in the arguments, and
 * onCreateView reads it back into mBean. initView then fills the adapter and title from mBean.
 * Each tap rewrites the rows' selFlag values and hands getSelBean's pair to the activity.
 */
package com.talrevo.korean.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseFragment
import com.talrevo.korean.bean.RegistProcessBean
import com.talrevo.korean.bean.RegistProcessListBean
import com.talrevo.korean.databinding.FragmentHyspBinding
import com.talrevo.korean.ui.page.RegistProcessActivity

class HanYuShuiPingFragment : BaseFragment() {

    /**
     * Assigned in onCreateView from the arguments, so reading it before that throws.
     */
    lateinit var mBean: RegistProcessBean
    /**
     * Zero-based position of the last tapped row, and 0 before any tap, so getSelBean reports "1"
     * until the user chooses.
     */
    private var selIndex: Int = 0
    private val viewBinding by lazy { FragmentHyspBinding.inflate(LayoutInflater.from(activity)) }
    override fun layoutId(): Int = R.layout.fragment_hysp

    private val mAdapter by lazy {
        object : BaseQuickAdapter<RegistProcessListBean, BaseViewHolder>(R.layout.item_regist_process) {
            override fun convert(holder: BaseViewHolder, item: RegistProcessListBean) {
                holder.setImageResource(R.id.iv_icon, item.image)
                holder.setText(R.id.tv_title, item.txt)
                // A selFlag of 1 draws the selected style (check mark, filled background, white
                // text). Any other value draws the unselected style.
                if (item.selFlag == 1) {
                    holder.setVisible(R.id.iv_gou, true)
                    holder.setBackgroundResource(R.id.ll_item_root, R.drawable.bg_ju_round_16)
                    holder.setTextColor(R.id.tv_title, resources.getColor(R.color.white))
                } else {
                    holder.setVisible(R.id.iv_gou, false)
                    holder.setBackgroundResource(R.id.ll_item_root, R.drawable.shape_regist_kong)
                    holder.setTextColor(R.id.tv_title, resources.getColor(R.color.c_141623))
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The !! throws if the fragment was not built through newInstance or the key is absent.
        mBean = arguments?.getParcelable<RegistProcessBean>("mRegistProcessBean")!!
        return viewBinding.root
    }

    override fun initData() {
    }

    companion object {
        fun newInstance(
            mRegistProcessBean: RegistProcessBean
        ) = HanYuShuiPingFragment().apply {
            arguments = Bundle().apply {
                putParcelable("mRegistProcessBean", mRegistProcessBean)
            }
        }
    }

    override fun initView(rootView: View) {
        viewBinding.apply {
            this.rvList.adapter = mAdapter
            mAdapter.setOnItemClickListener { adapter, view, position ->
                mAdapter.data.forEach {
                    it.selFlag = 0
                }
                selIndex = position
                mAdapter.getItem(position).selFlag = 1 - mAdapter.getItem(position).selFlag
                // Redraws every row because the previously selected row may be anywhere in the
                // list.
                mAdapter.notifyDataSetChanged()
                var currentActivity = requireActivity()
                // The selection is only pushed to RegistProcessActivity, and other hosts receive
                // nothing.
                if (currentActivity is RegistProcessActivity) {
                    currentActivity?.callSelParam(getSelBean())
                }
            }
            mAdapter.setNewInstance(mBean.registProcessLists)
            viewBinding.tvTitle2.text = mBean.title
        }
    }

    fun getSelBean(): Pair<String, String> {
        // Pairs the bean's level with the one-based index as text, so a tap at position 2 yields
        // "3".
        return Pair(mBean.level, "${selIndex + 1}")
    }
}
