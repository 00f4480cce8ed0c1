package com.talrevo.korean.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrevo.korean.base.BaseVmFragment
import com.talrevo.korean.ui.adpater.FenLeiCiAdapter
import com.talrevo.korean.ui.viewmodel.WordOneFragmentViewModel
import com.talrevo.korean.utils.dp

/**
 * 分类词: category groups, two cards a row under each group title.
 */
class WordOneFragment : BaseVmFragment<WordOneFragmentViewModel>() {

    private val fenLeiCiAdapter by lazy { FenLeiCiAdapter(requireContext()) }

    private val recyclerView by lazy {
        RecyclerView(requireContext()).apply {
            setPadding(16.dp, 0, 16.dp, 0)
        }
    }

    /**
     * The view is built in code, so there is no layout resource.
     */
    override fun layoutId(): Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return recyclerView
    }

    override fun initView(rootView: View) {
        recyclerView.adapter = fenLeiCiAdapter
        // A title row takes both columns.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    if (fenLeiCiAdapter.getItemViewType(position) == FenLeiCiAdapter.ItemType.TITLE.type) 2 else 1
            }
        }
    }

    override fun initLister() {
        mViewModel.fenLeiCiList.observe(viewLifecycleOwner) {
            fenLeiCiAdapter.bindList(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every return, so the counts show what NumberAndDateDetailedActivity saved.
        mViewModel.getFenLeiCi()
    }
}
