/*
 * Shows a swipeable review of exam questions held in a view model shared through the application's
 * ViewModelProvider. The jieXi observer fills the pager and the counter, and page changes refresh
 * the counter and the description. The answer card screen receives the adapter's list and sends
 * back a page to jump to. Taps on cube or text1 toggle the error mark, with errFlag carrying the
 * state between taps.
 */
package com.talrevo.korean.ui.page

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.BarUtils
import com.talrevo.korean.App
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseActivity
import com.talrevo.korean.ui.view.FiftyToneJiexiView
import com.talrevo.korean.ui.viewmodel.FiftyToneExamViewModel

class FiftyToneJiexiActivity : BaseActivity() {
    val view by lazy { FiftyToneJiexiView(this) }
    val viewModel by lazy {
        // The owner is the application, so every screen asking it for FiftyToneExamViewModel gets
        // the same instance and sees the same jieXi data.
        ViewModelProvider(application as App).get(FiftyToneExamViewModel::class.java)
    }

    /**
     * Value reported on the next toggle tap; it starts as true and flips after every tap.
     */
    var errFlag = true
    override fun layoutView(): View {
        // The visible content is set in onCreate with setContentView(view), after super.onCreate
        // has run.
        return View(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.transparentStatusBar(this)
        setContentView(view)
        viewModel.jieXi.observe(this) { data ->
            data?.let {
                view.viewPagerAdapter.bindData(data)
                val size = view.viewPagerAdapter.getData().size
                // The counter is 1-based, so page index 0 of 10 questions reads "1/10".
                view.num.text = "${view.viewPager.currentItem + 1}/$size"
            }
        }
        view.cube.setOnClickListener {
            errorQuestion(errFlag)
        }
        view.text1.setOnClickListener {
            errorQuestion(errFlag)
        }
        view.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val size = view.viewPagerAdapter.getData().size
                view.num.text = "${position + 1}/$size"
                view.text2.text = view.viewPagerAdapter.getDescribe(position)
            }
        })

        // Registered in onCreate because result launchers must be registered before the activity
        // reaches STARTED.
        val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val extras = result.data!!.extras
                if (extras != null) {
                    // The answer card returns a 1-based position
                    val position = extras.getInt("position")
                    // For example, a returned position of 3 selects index 2; false jumps there
                    // without the scroll animation.
                    view.viewPager.setCurrentItem(position - 1, false)
                }
            }
        }
        view.card.setOnClickListener {
            val intent = Intent(this, AnalysisAnswerCardActivity::class.java)
            intent.putParcelableArrayListExtra("data", view.viewPagerAdapter.getData())
            launcher.launch(intent)
        }

        view.back.setOnClickListener { finish() }
    }

    /**
     * Callers pass errFlag itself: the first tap paints orange and reports true, the second paints
     * grey and reports false, and so on.
     */
    private fun errorQuestion(errorFlag: Boolean) {
        if (errorFlag) {
            view.cube.setBackgroundResource(R.drawable.bg_orange_round_4)
        } else {
            view.cube.setBackgroundResource(R.drawable.bg_gary_round_4)
        }
        viewModel.errorQuestion(errFlag)
        errFlag = !errorFlag
    }


}
