package com.talrevo.korean.base

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModelProvider
import com.talrevo.korean.utils.getVmClazz

/**
 * An activity with a view model of the type given as its type argument. The view model's loading
 * and error states drive the loading dialog and errorData.
 */
abstract class BaseVmActivity<VM : BaseViewModel> : BaseActivity() {

    lateinit var mViewModel: VM

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        // Created before BaseActivity.onCreate, which runs initView, initData and initLister.
        mViewModel = ViewModelProvider(this)[getVmClazz<Class<VM>>(this)]
        mViewModel.loadingStatus.observe(this) { if (it) showLoadingDialog() else dismissLoadingDialog() }
        mViewModel.errorData.observe(this) { errorData(it) }
        super.onCreate(savedInstanceState)
    }
}
