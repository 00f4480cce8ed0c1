/*
 * Holds a fragment with no behaviour of its own: lifecycle hooks are empty and view creation goes
 * to BaseFragment.
 */
package com.talrevo.korean.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseFragment
import com.talrevo.korean.databinding.FragmentTestLayoutBinding

class TestFragment : BaseFragment() {
    companion object {
        fun newInstance(
        ) = TestFragment().apply {
            // The Bundle is empty, so arguments is non-null but carries no values.
            arguments = Bundle().apply {
            }
        }
    }

    lateinit var test: ImageView
    override fun initView(rootView: View) {
    }

    override fun layoutId(): Int = R.layout.fragment_test_layout

    override fun initData() {
    }

    private val viewBinding by lazy { FragmentTestLayoutBinding.inflate(LayoutInflater.from(activity)) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns BaseFragment's view instead of viewBinding.root as the sibling fragments do, so
        // the lazy binding is never inflated here.
        return super.onCreateView(inflater, container, savedInstanceState)

    }

}
