// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry here serves:
// only what the app calls. The plain footer: a line of text that tells the load state, or that
// there is no more data.
package com.scwang.smartrefresh.layout.footer

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle

class ClassicsFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs), RefreshFooter {

    private var noMoreData = false

    private val title = TextView(context).apply {
        textSize = 14f
        setTextColor(0xff666666.toInt())
    }

    init {
        gravity = Gravity.CENTER
        addView(title)
    }

    override fun getView(): View = this

    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        if (noMoreData) return
        when (newState) {
            RefreshState.PullUpToLoad -> title.text = "上拉加载更多"
            RefreshState.ReleaseToLoad -> title.text = "释放立即加载"
            RefreshState.Loading -> title.text = "正在加载..."
            else -> Unit
        }
    }

    /** Shows the outcome for half a second before the footer closes. */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        if (noMoreData) return 0
        title.text = if (success) "加载完成" else "加载失败"
        return 500
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        this.noMoreData = noMoreData
        title.text = if (noMoreData) "没有更多数据了" else "上拉加载更多"
        return true
    }
}
