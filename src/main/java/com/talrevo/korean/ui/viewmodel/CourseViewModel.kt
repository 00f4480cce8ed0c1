/*
 * Exposes a lazily created LiveData for the course list. It fills that LiveData by running
 * mService.getCourseList() through the base class launch, passing the caller's showLoading flag
 * on.
 */
package com.talrevo.korean.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talrevo.korean.base.BaseViewModel
import com.talrevo.korean.bean.courseListBean.CourseListBean

class CourseViewModel : BaseViewModel() {
    val mCourseListBean: MutableLiveData<CourseListBean> by lazy { MutableLiveData<CourseListBean>() }

    fun getCourseList(showLoading: Boolean) {
        launch(
            {
                mService.getCourseList()
            },
            mCourseListBean,
            showLoading
        )
    }
}
