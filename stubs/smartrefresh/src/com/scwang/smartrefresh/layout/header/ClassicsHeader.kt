// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry here serves:
// only what the app calls. The plain header: a line of text that tells the refresh state.
package com.scwang.smartrefresh.layout.header

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle

class ClassicsHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs), RefreshHeader {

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
        when (newState) {
            RefreshState.PullDownToRefresh -> title.text = "下拉可以刷新"
            RefreshState.ReleaseToRefresh -> title.text = "释放立即刷新"
            RefreshState.Refreshing -> title.text = "正在刷新..."
            else -> Unit
        }
    }

    /** Shows the outcome for half a second before the header closes. */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        title.text = if (success) "刷新完成" else "刷新失败"
        return 500
    }
}
