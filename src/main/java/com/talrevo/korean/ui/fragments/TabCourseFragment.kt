/*
 * Loads the course list through CourseViewModel at most once while isLoaded is set. That load is
 * triggered either by the first visible onResume or by a true "loginok" message. Each result fills
 * MainActivityCourseView with a horizontal intro list and a vertical list regrouped by
 * reSetCourseList. Pull-to-refresh reloads without touching isLoaded. An error or destroy clears
 * isLoaded so a later trigger loads again.
 */
package com.talrevo.korean.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseVmFragment
import com.talrevo.korean.base.ErrorResultBean
import com.talrevo.korean.bean.courseListBean.Course
import com.talrevo.korean.bean.courseListBean.CourseListBean
import com.talrevo.korean.bean.courseListBean.Item
import com.talrevo.korean.databinding.FragmentCourseBinding
import com.talrevo.korean.ui.adpater.CourseCardRecyclerAdapter
import com.talrevo.korean.ui.adpater.CourseRecyclerAdapter
import com.talrevo.korean.ui.view.MainActivityCourseView
import com.talrevo.korean.ui.viewmodel.CourseViewModel
import com.talrevo.korean.utils.DataBus
import com.talrevo.korean.utils.init

class TabCourseFragment : BaseVmFragment<CourseViewModel>(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Stops onResume and the login message from both loading. It is set after a request starts and
     * cleared in errorData and onDestroy.
     */
    private var isLoaded: Boolean = false

    /**
     * Added into llKecheng in initView. Its two recyclers get new adapters on every course-list
     * result.
     */
    private val mMainActivityCourseView by lazy { MainActivityCourseView(requireContext()) }

    private val viewBinding by lazy { FragmentCourseBinding.inflate(layoutInflater) }

    override fun layoutId(): Int = R.layout.fragment_course

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return viewBinding.root
    }

    companion object {
        fun newInstance() = TabCourseFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }

    override fun initView(rootView: View) {
        viewBinding.apply {
            refreshlayout.init()
            llKecheng.addView(mMainActivityCourseView)
        }
    }

    private fun getData(showLoading: Boolean) {
        mViewModel.getCourseList(showLoading)
    }

    override fun onRefresh() {
        getData(false)
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // Skips loading while the fragment is hidden, leaving the first load to a later visible
        // resume or to the login message.
        if (!isLoaded && !isHidden) {
            getData(false)
            isLoaded = true
        }
    }

    override fun initLister() {
        viewBinding.refreshlayout.setOnRefreshListener(this)
        (mViewModel).mCourseListBean.observe(this, {
            showToast("已为您推荐更多个性化内容")
            viewBinding.refreshlayout.isRefreshing = false
            //设置recyclerview
            mMainActivityCourseView.courseCard.recycler.adapter =
                CourseCardRecyclerAdapter(it.courseIntroduction)
            mMainActivityCourseView.courseCard.recycler.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            mMainActivityCourseView.recycler.adapter =
                CourseRecyclerAdapter(reSetCourseList(it.courseList))
            mMainActivityCourseView.recycler.layoutManager = LinearLayoutManager(activity)

        })

        //监听登录成功的消息
        DataBus.with<Boolean>("loginok").observerSticky(this, true) {
            // Loads only when the message is true and no load has started, so a login after an
            // onResume-triggered load does not fetch again.
            if (it && !isLoaded) {
                getData(false)
                isLoaded = true
            }
        }
    }

    /**
     * 按课程类型重新分组为“零基础小白”和“考级/旅游”两组
     **/
    private fun reSetCourseList(list: List<Course>): List<Course> {

        var listxB = arrayListOf<Item>()
        var listRc = arrayListOf<Item>()
        var listdJ = arrayListOf<Item>()
        var course1 = arrayListOf<Course>()
        // The result always holds exactly these two groups, with ids 0 and 1 in this order, even
        // when a group stays empty.
        course1.add(Course(0, listxB, "零基础小白", 0))
        course1.add(Course(1, listRc, "考级/旅游", 0))
        list.forEach {
            it.items.forEach {


                // Matching is by exact type name, and items of any other type are dropped. For
                // example, an item typed "旅游" lands in the second group. The two name sets do not
                // overlap, so no item is added twice.
                if (it.courseTypeName == "零基础" || it.courseTypeName == "学唱" || it.courseTypeName == "台词") {
                    listxB.add(it)
                }
                if (it.courseTypeName == "考级" || it.courseTypeName == "旅游") {
                    listRc.add(it)
                }


            }
        }

        return course1
    }

    /**
     * Stops the refresh spinner and clears isLoaded so the next visible resume or true login
     * message retries the load.
     */
    override fun errorData(it: ErrorResultBean?) {
        viewBinding.refreshlayout.isRefreshing = false
        super.errorData(it)
        isLoaded = false
    }

    override fun onDestroy() {
        super.onDestroy()
        isLoaded = false
    }
}
