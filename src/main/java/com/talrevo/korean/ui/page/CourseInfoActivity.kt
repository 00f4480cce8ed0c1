/*
 * Shows a course detail screen. It reads a video URL, a button label and a course id from the
 * launching intent, builds a CourseInfoActivityView, plays the intro video with a poster frame,
 * and loads course data in a coroutine to fill a two-tab pager. Any video playback is released
 * whenever the activity pauses.
 */
package com.talrevo.korean.ui.page

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.talrevo.korean.base.BaseActivity
import com.talrevo.korean.network.RetrofitManager
import com.talrevo.korean.network.ApiService
import com.talrevo.korean.ui.adpater.CourseViewPagerAdapter
import com.talrevo.korean.ui.view.CourseInfoActivityView
import com.talrevo.korean.utils.WXUtil
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch

class CourseInfoActivity:BaseActivity() {
    /**
     * Returns an empty placeholder view; the real content is set in onCreate with setContentView.
     */
    override fun layoutView(): View {
        return View(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding=CourseInfoActivityView(this)
        val videoUrl=intent.getStringExtra("videoIntroduceUrl")
        val text=intent.getStringExtra("introductionButtonText")
        // The id extra is required; a launch without it throws here.
        val id=intent.getStringExtra("id")!!


        if (text!=""){
            // The button is only shown and wired from inside the checkVersion block.
            checkVersion{
                binding.button.text=text
                binding.button.visibility= View.VISIBLE
                val wxUtil=WXUtil(this)
                binding.button.setOnClickListener {
                    lifecycleScope.launch {
                        wxUtil.jump2WX()
                    }
                }
            }
        }

        setContentView(binding)

        binding.player.setUp(
            videoUrl, ""
        )


        Glide.with(this)
            .load("$videoUrl?spm=qipa250&x-oss-process=video/snapshot,t_7000,f_jpg,w_800,h_600,m_fast")
            .into(binding.player.posterImageView)

        lifecycleScope.launch {
            val apiService = RetrofitManager.getInstance().create<ApiService>()
            val dataResult = try {
                apiService.getCourseListInfo(id)
            } catch (e: Exception) {
                // On any request failure the coroutine just ends, and the pager keeps no adapter.
                return@launch
            }
            // A 401 code opens LoginActivity without finishing this screen.
            if (dataResult.code==401) {
                startActivity(Intent(mContext,LoginActivity::class.java))
            }else{
                // A null or empty data list is replaced by an empty ArrayList, so the adapter
                // always gets a list.
                binding.viewPager.adapter= CourseViewPagerAdapter(dataResult.data.let { if (it.isNullOrEmpty()) ArrayList() else it })
                binding.viewPager.offscreenPageLimit=2
                val titles= arrayListOf("课程简介","课程列表")
                // Tab labels come from titles by page position, so every page position needs an
                // entry there.
                TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab,position ->
                    tab.text=titles[position]
                }.attach()
            }

        }

        binding.exit.setOnClickListener {
            finish()
        }


    }

    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
    }

    override fun initView(savedInstanceState: Bundle?) {
    }
}
