package com.talrevo.korean.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.talrevo.korean.utils.getVmClazz

/**
 * A fragment with a view model of the type given as its type argument. The view model's loading
 * and error states drive the loading dialog and errorData while the view exists.
 */
abstract class BaseVmFragment<VM : BaseViewModel> : BaseFragment() {

    lateinit var mViewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this)[getVmClazz<Class<VM>>(this)]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mViewModel.loadingStatus.observe(viewLifecycleOwner) { if (it) showLoadingDialog() else dismissLoadingDialog() }
        mViewModel.errorData.observe(viewLifecycleOwner) { errorData(it) }
        super.onViewCreated(view, savedInstanceState)
    }
}
