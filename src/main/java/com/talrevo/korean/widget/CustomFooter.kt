/*
 * Implements a SmartRefreshLayout footer that draws nothing of its own and forwards its drag
 * distance to a FooterCallBack. The layout calls onPulling while the user drags past the bottom
 * and onReleasing as the footer springs back. Both pass half of the pixel offset to the callback,
 * so the caller can move its own content to match. The remaining hooks take no action, horizontal
 * drag is refused and setNoMoreData reports false.
 */
package com.talrevo.korean.widget

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle

class CustomFooter(context: Context, private val footerCallBack: FooterCallBack) : LinearLayout(context), RefreshFooter {

    interface FooterCallBack {
        fun onPulling(offset: Float)
        fun onReleasing(offset: Float)
    }

    init {
        Log.d("TAG", "CustomFooter: ")
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate moves the footer together with the content rather than pinning it in place.
        return SpinnerStyle.Translate
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, extendHeight: Int) {
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onStateChanged(refreshLayout: RefreshLayout?, oldState: RefreshState?, newState: RefreshState?) {
        when (newState) {
            RefreshState.PullDownToRefresh -> {
            }

            RefreshState.Refreshing -> {
            }

            RefreshState.ReleaseToRefresh -> {
            }

            RefreshState.RefreshFinish -> {
            }

            else -> {}
        }
    }

    override fun onPulling(percent: Float, offset: Int, height: Int, extendHeight: Int) {
        // Halving the offset means a 120 px drag reports 60f.
        footerCallBack.onPulling(offset/2f)
    }

    override fun onReleasing(percent: Float, offset: Int, height: Int, extendHeight: Int) {
        Log.d("TAG", "onReleasing: $percent   $offset  $height  $extendHeight")
        // Release offsets shrink as the footer returns and are halved the same way as pulls.
        footerCallBack.onReleasing(offset/2f)
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, extendHeight: Int) {
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, extendHeight: Int) {
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        return 0
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        return false
    }

}
