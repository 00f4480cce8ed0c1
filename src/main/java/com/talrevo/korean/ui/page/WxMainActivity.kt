/*
 * Hosts four pages in a pager that only the bottom radio group can switch, and reports how long
 * the screen stayed open when the user leaves. The intent's token, id and phone go into the first
 * and fourth pages. The third page gets a URL built from a constant prefix and the app-wide login
 * token. Back press and the close icon share one exit path that uploads the stay time once and
 * then finishes.
 */
package com.talrevo.korean.ui.page

import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.talrevo.korean.App
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseVmActivity
import com.talrevo.korean.common.Constant
import com.talrevo.korean.databinding.ActivityMainWxBinding
import com.talrevo.korean.ui.adpater.MyViewPagerAdapter
import com.talrevo.korean.ui.fragments.TestFragment
import com.talrevo.korean.ui.fragments.WxUserFragment
import com.talrevo.korean.ui.fragments.XueXiFragment
import com.talrevo.korean.ui.fragments.ZuoyeFragment
import com.talrevo.korean.ui.viewmodel.MainViewModel
import com.talrevo.korean.utils.setVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WxMainActivity : BaseVmActivity<MainViewModel>() {

    private val fragments = ArrayList<Fragment>()
    private val viewBinding: ActivityMainWxBinding by lazy { ActivityMainWxBinding.inflate(layoutInflater) }
    lateinit var mMyViewPagerAdapter: MyViewPagerAdapter
    var token = ""
    var id = -1
    var phone = ""

    override fun layoutView(): View {
        // The stay time measured in handleExit counts from here, when the layout is built.
        enterTime = System.currentTimeMillis()
        onBackPressedDispatcher.addCallback(this) { handleExit() }
        return viewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The double-bang throws if the launching intent lacks token or phone, while a missing id
        // falls back to -1.
        token = intent.getStringExtra("token")!!
        id = intent.getIntExtra("id", -1)
        phone = intent.getStringExtra("phone")!!

        // The adapter is given the same list that is filled below, so the pages are in place
        // before the adapter is attached to the pager.
        mMyViewPagerAdapter = MyViewPagerAdapter(this, fragments)
        fragments.add(XueXiFragment.newInstance(token, id, phone))
        fragments.add(TestFragment.newInstance())
        // The random parameter is the current time in milliseconds, so each launch builds a
        // different URL.
        fragments.add(ZuoyeFragment.newInstance(Constant.WXPre + "/homework?token=${App.instance.wxLoginToken}&insertmoblie=1&random=${System.currentTimeMillis()}"))
        fragments.add(WxUserFragment.newInstance(token, id, phone))
        viewBinding.vpMain.adapter = mMyViewPagerAdapter
        // With the limit equal to the page count, all four pages stay alive and switching tabs
        // does not rebuild them.
        viewBinding.vpMain.offscreenPageLimit = fragments.size
        viewBinding.vpMain.isUserInputEnabled = false
        viewBinding.rgBottom.check(R.id.tabHome)
    }

    override fun initLister() {
        viewBinding.ivClose.setOnClickListener { handleExit() }
        // Radio ids map to pager indexes 0 to 3 in the order the pages were added. Only the last
        // tab shows jianbian.
        viewBinding.rgBottom.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.tabHome -> {
                    checkTab(0)
                    viewBinding.xxPageTitle.text = "课程中心"
                    viewBinding.jianbian.setVisible(false)
                }

                R.id.tabClass -> {
                    checkTab(1)
                    viewBinding.xxPageTitle.text = "课程表"
                    viewBinding.jianbian.setVisible(false)
                }

                R.id.tabInspiration -> {
                    checkTab(2)
                    viewBinding.xxPageTitle.text = "作业"
                    viewBinding.jianbian.setVisible(false)
                }

                R.id.tabMe -> {
                    checkTab(3)
                    viewBinding.xxPageTitle.text = "个人中心"
                    viewBinding.jianbian.setVisible(true)
                }
            }
        }
    }

    private fun checkTab(tabIndex: Int) {
        viewBinding.vpMain.setCurrentItem(tabIndex, false)
    }

    /**
     * Selects the timetable tab, and skips the check call when that tab is already selected.
     */
    fun checkScTab() {
        if (viewBinding.rgBottom.checkedRadioButtonId != R.id.tabClass) {
            viewBinding.rgBottom.check(R.id.tabClass)
        }
    }

    private var enterTime: Long = 0L
    private var hasUploaded = false
    /**
     * hasUploaded turns every exit after the first into a no-op. For example, entering at 10,000
     * ms and leaving at 75,500 ms gives 65 seconds, because integer division drops the 500 ms.
     */
    private fun handleExit() {
        if (hasUploaded) {
            return
        }
        hasUploaded = true
        val durationSeconds = (System.currentTimeMillis() - enterTime) / 1000
        // runCatching swallows any upload failure, and finish is called without waiting for the
        // upload.
        lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                mViewModel.uploadStayTime(durationSeconds)
            }
        }
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
    }


    override fun initData() {

    }
}
