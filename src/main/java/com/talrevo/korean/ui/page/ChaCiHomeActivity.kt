/*
 * Hosts ChaCiFragment in R.id.fg_chaci under a toolbar titled 查词. Back finishes the activity, and
 * the search icon opens ChaCiActivity.
 */
package com.talrevo.korean.ui.page

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.FragmentUtils
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseActivity
import com.talrevo.korean.databinding.ActivityChaCiHomeBinding
import com.talrevo.korean.ui.fragments.ChaCiFragment

/**
 * 查词 from the home page: ChaCiFragment below a toolbar whose search icon opens ChaCiActivity.
 */
class ChaCiHomeActivity : BaseActivity() {

    private val viewBinding by lazy { ActivityChaCiHomeBinding.inflate(layoutInflater) }

    override fun layoutView(): View = viewBinding.root

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.cBar.toolbarTitle.text = "查词"
        // The fragment is added only on first creation. After re-creation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentUtils.add(supportFragmentManager, ChaCiFragment(), R.id.fg_chaci)
        }
    }

    override fun initLister() {
        viewBinding.cBar.llToobarBack.setOnClickListener {
            finish()
        }
        viewBinding.cBar.ivSearch.setOnClickListener {
            startActivity(Intent(this, ChaCiActivity::class.java))
        }
    }
}
