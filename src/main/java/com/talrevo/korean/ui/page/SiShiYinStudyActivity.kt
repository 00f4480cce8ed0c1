/*
 * Shows a study screen of Syllables pages in a swipeable pager, with a tab strip, a share button
 * and sound playback for each page. The page list comes from the launching intent; if the intent
 * has none, it is loaded by row and type through the view model. The list is copied into myData,
 * and the page callbacks read that copy: they track the current item's id for sharing and replay
 * the page's voice after each swipe. Lifecycle overrides release videos and the shared player, and
 * they keep a 375 dp target width on tablets.
 */
package com.talrevo.korean.ui.page

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.jzvd.Jzvd
import com.blankj.utilcode.util.DeviceUtils
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseActivity
import com.talrevo.korean.bean.Syllables
import com.talrevo.korean.ui.adpater.SiShiYinMainAdapter
import com.talrevo.korean.ui.customizeView.FiftyToneTopBarSelect
import com.talrevo.korean.ui.dialog.ShareBottomSheetDialog
import com.talrevo.korean.ui.view.SiShiYinMainViewPagerItem
import com.talrevo.korean.ui.view.SiShiYinStudyMainView
import com.talrevo.korean.ui.viewmodel.SiShiYinStudyViewModel
import com.talrevo.korean.utils.AppPlayer
import com.talrevo.korean.utils.Logger
import com.talrevo.korean.utils.WXUtil
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch

class SiShiYinStudyActivity : BaseActivity() {
    /**
     * Id of the Syllables item on the selected page. It is appended to the share URL and stays 0
     * until a page is first selected.
     */
    var id = 0
    /**
     * Last page whose voice was played after a swipe. It starts at 0, so settling back on page 0
     * does not replay.
     */
    var pIndex = 0
    /**
     * Syllable text from the intent. The tab whose item matches it is preselected.
     */
    var syllables_: String? = ""
    /**
     * True until the first page selection, which plays the voice once on its own.
     */
    var fierstBoolean = true
    val view by lazy {
        SiShiYinStudyMainView(this)
    }
    /**
     * Copy of the page list that the pager callbacks read by position.
     */
    val myData = ArrayList<Syllables>()
    val viewModel by viewModels<SiShiYinStudyViewModel>()

    val url = "https://api.study-app.example/h5/study.html"

    override fun layoutView(): View = view

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (DeviceUtils.isTablet()) {
                setTargetWidthDp(375f)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            syllables_ = intent.getStringExtra("syllables")
            val data: ArrayList<Syllables> =
                intent.getParcelableArrayListExtra("data")
                    ?: ArrayList()
            // With no list in the intent, the "row" and "type" extras are required, and the `!!`
            // throws if either is absent.
            if (data.isEmpty()) {
                val row = intent.getStringExtra("row")!!
                val type = intent.getStringExtra("type")!!
                view.title.text = row
                // The callback appends into the same list object that is later handed to the
                // adapter and the tab mediator.
                viewModel.getData(row, type) {
                    data.addAll(it)
                }
            } else {
                view.title.text = data[0].subType + " " + data[0].rowProperties
            }
            myData.clear()
            myData.addAll(data)
            val adapter = SiShiYinMainAdapter()
            adapter.bindData(data)
            view.viewPager.adapter = adapter
            // Each tab gets a custom view colored home_color for learned items and black
            // otherwise, and shows the item's syllable text or an empty string.
            TabLayoutMediator(
                view.topBar, view.viewPager
            ) { tab, position ->
                val tabView = FiftyToneTopBarSelect(
                    this@SiShiYinStudyActivity, if (data[position].isLearned) {
                        ResourcesCompat.getColor(resources, R.color.home_color, resources.newTheme())
                    } else {
                        ResourcesCompat.getColor(resources, R.color.black, resources.newTheme())
                    }, position == 0
                )
                if (data[position].isLearned) {
                    tabView.text.setTextColor(
                        ResourcesCompat.getColor(tabView.resources, R.color.home_color, tabView.resources.newTheme())
                    )
                } else {
                    tabView.text.setTextColor(
                        ResourcesCompat.getColor(tabView.resources, R.color.black, tabView.resources.newTheme())
                    )
                }
                tabView.unSelect()
                tab.customView = tabView
                val text = tabView.text
                text.text = data[position].syllables ?: ""
                // Clears the tab's own padding so the custom view fills the tab.
                ViewCompat.setPaddingRelative(
                    tab.view,
                    0,
                    0,
                    0,
                    0,
                )
            }.attach()
            val index = myData.indexOfFirst {
                it.syllables == syllables_
            }
            // Index 0 is already the default page, and -1 means no item matched. For example, a
            // match at 3 selects the fourth tab, while a match at 0 or no match leaves the first
            // tab selected.
            if (index > 0) {
                view.topBar.getTabAt(index)?.select()
            }
        }
        view.exit.setOnClickListener {
            finish()
        }
        view.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                Logger.e("onPageScrollStateChanged11:+$position")
                // The share link names the letter on this page.
                id = myData[position].id
                if (myData.isNotEmpty() && fierstBoolean) {
                    playVoice(true)
                    fierstBoolean = false
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Acts only once scrolling has stopped on a page other than pIndex. It records
                // that page, plays its voice and calls Jzvd.goOnPlayOnPause.
                if (state == ViewPager2.SCROLL_STATE_IDLE && pIndex != view.viewPager.currentItem && myData.isNotEmpty()) {
                    pIndex = view.viewPager.currentItem
                    if (pIndex == view.viewPager.currentItem) {
                        playVoice(true)
                        Jzvd.goOnPlayOnPause()
                    }
                }
            }
        })
    }


    fun showVoiceAnimator(play: Boolean) {
        view.showVoiceAnimator(play)
    }


    /**
     * Posted so that it runs after the pager has laid out. ViewPager2's first child is its inner
     * RecyclerView, and the current page's holder is looked up there. With true it clicks the
     * page's play button; with false it stops it.
     */
    private fun playVoice(flag: Boolean) {
        view.viewPager.post {
            val innerView = view.viewPager.getChildAt(0) as RecyclerView
            val child =
                innerView.findViewHolderForLayoutPosition(view.viewPager.currentItem)?.itemView
            if (child != null && child is SiShiYinMainViewPagerItem) {
                if (flag) {
                    child.fiftyToneStudyMainView?.textCard?.playVoice?.performClick()
                } else {
                    child.fiftyToneStudyMainView?.textCard?.playVoice?.stop()
                }
            }
        }
    }


    /**
     * One share dialog is built for the activity's life. Each WeChat icon shares the URL with the
     * current id appended, so id 7 gives "...study.html?id=7". The second argument to shareH5toWx
     * is 1 for the friend icon and 2 for the moments icon.
     */
    override fun initLister() {
        super.initLister()
        val dialog =
            ShareBottomSheetDialog(this)
        val wxUtil = WXUtil(this)
        dialog.view.weChatFriendIcon.setOnClickListener {
            wxUtil.shareH5toWx(url + "?id=" + id, 1)
        }
        dialog.view.weChatMomentIcon.setOnClickListener {
            wxUtil.shareH5toWx(url + "?id=" + id, 2)
        }
        view.share.setOnClickListener {
            dialog.show()
        }
    }

    /**
     * Videos are released on pause, on stop and again on destroy.
     */
    override fun onStop() {
        super.onStop()
        Jzvd.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
    }

    override fun onDestroy() {
        // Stops the shared AppPlayer before the activity is torn down.
        AppPlayer.instance().stop()
        super.onDestroy()
        Jzvd.releaseAllVideos()
    }


    override fun onResume() {
        super.onResume()
        // Reapplies the tablet target width each time the activity resumes, whatever the
        // orientation.
        if (DeviceUtils.isTablet()) {
            setTargetWidthDp(375f)
        }
    }


}
