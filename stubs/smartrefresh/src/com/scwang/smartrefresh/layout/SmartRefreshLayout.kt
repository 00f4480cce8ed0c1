// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry here serves:
// only what the app calls. A layout around one content view with a header above it and a footer
// below it. Pulling the content down past the header's trigger point refreshes, pulling it up past
// the footer's loads more (with auto load-more, scrolling the content to its end does too); the
// listeners are called, and finishRefresh/finishLoadMore close the header or footer again.
package com.scwang.smartrefresh.layout

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshInternal
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlin.math.abs

class SmartRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewGroup(context, attrs), RefreshLayout {

    private var header: RefreshHeader? = null
    private var footer: RefreshFooter? = null
    private var headerHeight = dp(100f)
    private var footerHeight = dp(60f)
    private var headerMaxDragRate = 2.5f
    private var headerTriggerRate = 1f
    private var footerMaxDragRate = 2.5f
    private var footerTriggerRate = 1f
    private var enableRefresh = true
    private var enableLoadMore = true
    private var enableAutoLoadMore = true
    private var enableLoadMoreWhenContentNotFull = true
    private var noMoreData = false
    private var refreshListener: OnRefreshListener? = null
    private var loadMoreListener: OnLoadMoreListener? = null
    private var state = RefreshState.None

    /** How far the content is moved (px): above 0 pulled down to the header, below 0 up to the footer. */
    private var spinner = 0
    private var animator: ValueAnimator? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downY = 0f
    private var dragging = false
    private var pullingDown = false
    private val kernel = object : RefreshKernel {}
    private val scrollListener = ViewTreeObserver.OnScrollChangedListener { autoLoadMoreAtEnd() }

    /** The child that is neither the header nor the footer. */
    private val content: View?
        get() = (0 until childCount).map(::getChildAt).firstOrNull { it !== header?.view && it !== footer?.view }

    fun setRefreshHeader(header: RefreshHeader): SmartRefreshLayout {
        this.header?.let { removeView(it.view) }
        this.header = header
        addView(header.view, LayoutParams(LayoutParams.MATCH_PARENT, headerHeight))
        header.onInitialized(kernel, headerHeight, (headerHeight * headerMaxDragRate).toInt())
        return this
    }

    fun setRefreshFooter(footer: RefreshFooter): SmartRefreshLayout {
        this.footer?.let { removeView(it.view) }
        this.footer = footer
        addView(footer.view, LayoutParams(LayoutParams.MATCH_PARENT, footerHeight))
        footer.onInitialized(kernel, footerHeight, (footerHeight * footerMaxDragRate).toInt())
        footer.setNoMoreData(noMoreData)
        return this
    }

    fun setHeaderHeight(heightDp: Float): SmartRefreshLayout {
        headerHeight = dp(heightDp)
        header?.let {
            it.view.layoutParams.height = headerHeight
            it.onInitialized(kernel, headerHeight, (headerHeight * headerMaxDragRate).toInt())
        }
        requestLayout()
        return this
    }

    /** The furthest the footer can be dragged, as a multiple of its height. */
    fun setFooterMaxDragRate(rate: Float): SmartRefreshLayout {
        footerMaxDragRate = rate
        return this
    }

    /** How far the footer must be dragged to load more, as a multiple of its height. */
    fun setFooterTriggerRate(rate: Float): SmartRefreshLayout {
        footerTriggerRate = rate
        return this
    }

    fun setEnableRefresh(enabled: Boolean): SmartRefreshLayout {
        enableRefresh = enabled
        return this
    }

    fun setEnableLoadMore(enabled: Boolean): SmartRefreshLayout {
        enableLoadMore = enabled
        return this
    }

    /** Load more as soon as the content is scrolled to its end, without pulling the footer. */
    fun setEnableAutoLoadMore(enabled: Boolean): SmartRefreshLayout {
        enableAutoLoadMore = enabled
        return this
    }

    fun setEnableLoadMoreWhenContentNotFull(enabled: Boolean): SmartRefreshLayout {
        enableLoadMoreWhenContentNotFull = enabled
        return this
    }

    /** With no more data the footer can still be pulled, but it loads nothing. */
    fun setNoMoreData(noMoreData: Boolean): SmartRefreshLayout {
        this.noMoreData = noMoreData
        footer?.setNoMoreData(noMoreData)
        return this
    }

    fun setOnRefreshListener(listener: OnRefreshListener): SmartRefreshLayout {
        refreshListener = listener
        return this
    }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener): SmartRefreshLayout {
        loadMoreListener = listener
        return this
    }

    override fun finishRefresh(success: Boolean): SmartRefreshLayout {
        if (state == RefreshState.Refreshing) finish(header, success, RefreshState.RefreshFinish)
        return this
    }

    override fun finishLoadMore(success: Boolean): SmartRefreshLayout {
        if (state == RefreshState.Loading) finish(footer, success, RefreshState.LoadFinish)
        return this
    }

    /** Finishes the load, successfully, after [delayed] ms. */
    fun finishLoadMore(delayed: Int): SmartRefreshLayout {
        postDelayed({ finishLoadMore(true) }, delayed.toLong())
        return this
    }

    private fun finish(part: RefreshInternal?, success: Boolean, finishState: RefreshState) {
        val stayOpen = part?.onFinish(this, success) ?: 0
        setState(finishState)
        postDelayed({
            if (state == finishState) {
                animateSpinner(0)
                setState(RefreshState.None)
            }
        }, stayOpen.toLong())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnScrollChangedListener(scrollListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val content = content
        if (content != null) measureChild(content, widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            resolveSize((content?.measuredWidth ?: 0) + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize((content?.measuredHeight ?: 0) + paddingTop + paddingBottom, heightMeasureSpec),
        )
        val partWidth = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY)
        header?.view?.measure(partWidth, MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY))
        footer?.view?.measure(partWidth, MeasureSpec.makeMeasureSpec(footerHeight, MeasureSpec.EXACTLY))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        content?.let { it.layout(paddingLeft, paddingTop, paddingLeft + it.measuredWidth, paddingTop + it.measuredHeight) }
        // The header waits just above the top edge and the footer just below the bottom edge; the
        // spinner moves them into view together with the content.
        header?.view?.let { it.layout(0, -it.measuredHeight, it.measuredWidth, 0) }
        footer?.view?.let { it.layout(0, b - t, it.measuredWidth, b - t + it.measuredHeight) }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> startDrag(event.y - downY)
        }
        return dragging
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val handled = super.dispatchTouchEvent(event)
        // The finger may have dragged the content to its end; a fling to its end is seen by the
        // scroll listener.
        if (event.actionMasked == MotionEvent.ACTION_UP) autoLoadMoreAtEnd()
        return handled
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = event.y
            MotionEvent.ACTION_MOVE -> {
                startDrag(event.y - downY)
                if (dragging) drag(event.y - downY)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                release()
            }
        }
        return true
    }

    private fun startDrag(dy: Float) {
        if (dragging || state != RefreshState.None || abs(dy) < touchSlop) return
        val content = content ?: return
        pullingDown = dy > 0
        dragging = if (pullingDown) {
            enableRefresh && header != null && !content.canScroll(-1)
        } else {
            enableLoadMore && footer != null && !content.canScroll(1) &&
                (enableLoadMoreWhenContentNotFull || content.canScroll(-1))
        }
        if (dragging) {
            animator?.cancel()
            downY += if (pullingDown) touchSlop else -touchSlop
            parent?.requestDisallowInterceptTouchEvent(true)
        }
    }

    private fun drag(dy: Float) {
        if (pullingDown) {
            val offset = dy.toInt().coerceIn(0, (headerHeight * headerMaxDragRate).toInt())
            setState(if (offset >= headerHeight * headerTriggerRate) RefreshState.ReleaseToRefresh else RefreshState.PullDownToRefresh)
            moveSpinner(offset, false)
        } else {
            val offset = (-dy).toInt().coerceIn(0, (footerHeight * footerMaxDragRate).toInt())
            val trigger = !noMoreData && offset >= footerHeight * footerTriggerRate
            setState(if (trigger) RefreshState.ReleaseToLoad else RefreshState.PullUpToLoad)
            moveSpinner(-offset, false)
        }
    }

    private fun release() {
        when (state) {
            RefreshState.ReleaseToRefresh -> header?.let {
                val maxDrag = (headerHeight * headerMaxDragRate).toInt()
                it.onReleased(this, headerHeight, maxDrag)
                setState(RefreshState.Refreshing)
                animateSpinner(headerHeight)
                it.onStartAnimator(this, headerHeight, maxDrag)
                refreshListener?.onRefresh(this)
            }
            RefreshState.ReleaseToLoad -> loadMore(true)
            else -> {
                animateSpinner(0)
                setState(RefreshState.None)
            }
        }
    }

    private fun loadMore(released: Boolean) {
        val footer = footer ?: return
        val maxDrag = (footerHeight * footerMaxDragRate).toInt()
        if (released) footer.onReleased(this, footerHeight, maxDrag)
        setState(RefreshState.Loading)
        animateSpinner(-footerHeight)
        footer.onStartAnimator(this, footerHeight, maxDrag)
        loadMoreListener?.onLoadMore(this)
    }

    /** On each scroll in the window: has the content just been scrolled to its end? */
    private fun autoLoadMoreAtEnd() {
        if (enableAutoLoadMore && enableLoadMore && !noMoreData && state == RefreshState.None && footer != null) {
            val content = content
            if (content != null && content.canScroll(-1) && !content.canScroll(1)) loadMore(false)
        }
    }

    private fun setState(newState: RefreshState) {
        if (state == newState) return
        val oldState = state
        state = newState
        header?.onStateChanged(this, oldState, newState)
        footer?.onStateChanged(this, oldState, newState)
    }

    /** Moves the content, header and footer by [offset] and tells the part in view how far it is out. */
    private fun moveSpinner(offset: Int, releasing: Boolean) {
        val headerSide = if (offset != 0) offset > 0 else spinner > 0
        spinner = offset
        for (i in 0 until childCount) getChildAt(i).translationY = offset.toFloat()
        val part = if (headerSide) header else footer
        val height = if (headerSide) headerHeight else footerHeight
        val maxDrag = (height * if (headerSide) headerMaxDragRate else footerMaxDragRate).toInt()
        val distance = abs(offset)
        if (releasing) {
            part?.onReleasing(distance.toFloat() / height, distance, height, maxDrag)
        } else {
            part?.onPulling(distance.toFloat() / height, distance, height, maxDrag)
        }
    }

    private fun animateSpinner(target: Int) {
        animator?.cancel()
        animator = ValueAnimator.ofInt(spinner, target).setDuration(250).apply {
            addUpdateListener { moveSpinner(it.animatedValue as Int, true) }
            start()
        }
    }

    /** Whether this view or a shown view inside it can still scroll that way (-1 up, 1 down). */
    private fun View.canScroll(direction: Int): Boolean =
        canScrollVertically(direction) ||
            (this is ViewGroup && (0 until childCount).any { getChildAt(it).let { child -> child.isShown && child.canScroll(direction) } })

    private fun dp(value: Float): Int = (value * resources.displayMetrics.density + 0.5f).toInt()
}
