/*
 * Base fragment that inflates layoutId() and, once the view exists, logs the class name and runs
 * initView, initData and initLister in that order. It also offers toast and loading-dialog helpers
 * tied to the host activity. These helpers fail quietly when the fragment is not attached.
 */
package com.talrevo.korean.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.talrevo.korean.utils.Logger

abstract class BaseFragment : Fragment() {


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(layoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logs the concrete subclass name each time a view is created.
        Logger.e("Enter fragment", this::class.java.name)
        initView(view)
        initData()
        initLister()
    }

    open fun initData() {

    }

    protected open fun initLister() {

    }

    abstract fun initView(rootView: View)

    abstract fun layoutId(): Int

    private var mLoadingDialog: LoadingDialog? = null
    private var toast: Toast? = null
    /**
     * A null message is ignored. requireActivity throws when the fragment is detached; that is
     * caught and toast stays null.
     */
    fun showToast(msg: String?) {
        if (msg != null) {
            if (toast == null) {
                try {
                    toast = Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT)
                } catch (e: Exception) {
                }
            } else {
                toast!!.setText(msg)
            }
            toast?.show()
        }

    }

    /**
     * getString also needs the fragment to be attached; its exceptions are swallowed.
     */
    fun showToast(msg: Int) {
        try {
            showToast(getString(msg))
        } catch (e: Exception) {
        }
    }

    /**
     * 错误弹出
     */
    open fun errorData(it: ErrorResultBean?) {
    }

    /**
     * With no host activity the dialog stays null and nothing is shown; a later call tries again.
     */
    open fun showLoadingDialog() {
        if (null == mLoadingDialog) {
            mLoadingDialog =
                if (activity != null) LoadingDialog(requireActivity(), false).apply {
                    setMessage("加载中....")
                } else null
        }

        if (mLoadingDialog != null && !mLoadingDialog!!.isShowing) {
            mLoadingDialog?.show()
        }
    }

    open fun dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
            mLoadingDialog?.dismiss()
        }
    }

    override fun onDestroy() {
        dismissLoadingDialog()
        // Cleared so the next call builds a new dialog against the current activity.
        mLoadingDialog = null
        super.onDestroy()
    }


}
