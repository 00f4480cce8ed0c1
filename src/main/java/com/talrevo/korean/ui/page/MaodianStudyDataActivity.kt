/*
 * Shows one list of items grouped into named sections, with a TabLayout whose tabs mirror those
 * sections, and keeps the list and the tabs in step in both directions. The view model delivers
 * the sections. Each section adds one tab, and its items are appended to a single flat adapter
 * list. Picking a tab scrolls the list to the first item carrying that tab's name. Scrolling the
 * list by touch selects the tab of the first visible item, and isRecyclerScroll keeps the two
 * directions from driving each other. Long jumps take two scrolls, linked through
 * scrollToPosition, canScroll and the scroll-state callback.
 */
package com.talrevo.korean.ui.page

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseVmActivity
import com.talrevo.korean.databinding.ActivityMaodianStudydataBinding
import com.talrevo.korean.network.resp.DesignDataBean
import com.talrevo.korean.ui.viewmodel.AllDesignDataViewModel
import com.talrevo.korean.utils.MyNumberUtils
import com.talrevo.korean.utils.WXUtil
import com.talrevo.korean.utils.click
import com.talrevo.korean.utils.getDp
import com.talrevo.korean.utils.loadImg
import com.talrevo.korean.utils.loadImgRoundedCorners
import com.talrevo.korean.widget.BaseTabSelectListener
import com.google.android.material.tabs.TabLayout
import android.widget.ImageView

class MaodianStudyDataActivity : BaseVmActivity<AllDesignDataViewModel>() {

    val wxUtil by lazy { WXUtil(this) }

    /** 当前选中的Tab 索引*/
    private var curTabIndex = 0

    /**
     * True only after the user touches the list; only then does onScrolled change the selected
     * tab.
     */
    private var isRecyclerScroll = false
    /**
     * First visible position seen by the previous onScrolled pass during touch scrolling; the tab
     * only changes when this position moves.
     */
    private var lastPos = 0

    //下面这两个成员用于分两次滚动到指定位置
    private var scrollToPosition = 0
    /**
     * Set by the far case of moveToPosition and cleared once by onScrollStateChanged, which then
     * calls moveToPosition again with scrollToPosition.
     */
    private var canScroll = false

    private val viewBinding by lazy { ActivityMaodianStudydataBinding.inflate(layoutInflater) }

    /**
     * Section names in the order their tabs were added, so indexOf on an item's name gives that
     * section's tab index.
     */
    private val titles = ArrayList<String>()

    //滚动到指定位置RecyclerView线性布局管理器
    private val mLinearLayoutManager by lazy { LinearLayoutManager(this) }
    private val mAdapter by lazy {
        object : BaseQuickAdapter<DesignDataBean, BaseViewHolder>(R.layout.item_designdata) {
            override fun convert(holder: BaseViewHolder, item: DesignDataBean) {

                holder.setText(R.id.tvItemDesignName, item.title)
                holder.setText(R.id.tvItemDesignContent, item.content)

                // Avatars are bound only when the list holds exactly three entries, one per image
                // view; a null list or any other size skips this step.
                item.avatars?.let { avatars ->
                    if (3 == avatars.size) {
                        holder.getView<ImageView>(R.id.ivItemA).loadImg(this@MaodianStudyDataActivity, avatars[0])
                        holder.getView<ImageView>(R.id.ivItemB).loadImg(this@MaodianStudyDataActivity, avatars[1])
                        holder.getView<ImageView>(R.id.ivItemC).loadImg(this@MaodianStudyDataActivity, avatars[2])
                    }
                }


                // The count text puts showNum, converted by amountConversion, into the getnum
                // string.
                getString(
                    R.string.getnum,
                    MyNumberUtils.amountConversion(item.showNum)
                ).format().apply {
                    holder.setText(R.id.tvNumGet, this)
                }

                holder.getView<ImageView>(R.id.shImgOne)
                    .loadImgRoundedCorners(this@MaodianStudyDataActivity, item.imgOne, getDp(8))
                holder.setText(R.id.textOne, item.textOne)


                holder.getView<ImageView>(R.id.shImgTwo)
                    .loadImgRoundedCorners(this@MaodianStudyDataActivity, item.imgTwo, getDp(8))
                holder.setText(R.id.textTwo, item.textTwo)

                holder.getView<ImageView>(R.id.shImgThree)
                    .loadImgRoundedCorners(this@MaodianStudyDataActivity, item.imgThree, getDp(8))
                holder.setText(R.id.textThree, item.textThree)

                holder.getView<ImageView>(R.id.shImgFour)
                    .loadImgRoundedCorners(this@MaodianStudyDataActivity, item.imgFour, getDp(8))
                holder.setText(R.id.textFour, item.textFour)

                holder.getView<ImageView>(R.id.shImgFive)
                    .loadImgRoundedCorners(this@MaodianStudyDataActivity, item.imgFive, getDp(8))
                holder.setText(R.id.textFive, item.textFive)

                //获取num
                holder.getView<TextView>(R.id.shGetData).click {
                    // The result of saveNum arrives through the saveNumData observer set up in
                    // initLister.
                    mViewModel.saveNum(item.id)
                }
            }
        }
    }


    override fun layoutView(): View = viewBinding.root

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.rvDesignData.adapter = mAdapter
        viewBinding.rvDesignData.layoutManager = mLinearLayoutManager

        viewBinding.llToobarBack.click { finish() }


        viewBinding.designTablayout.addOnTabSelectedListener(object : BaseTabSelectListener() {



            override fun onTabSelected(tab: TabLayout.Tab) {
                // Scrolling started by a tab must not drive tab selection from onScrolled. A touch on
                // the list, or onScrolled after its own tab select, sets this back to true.
                isRecyclerScroll = false
                // Tabs are added before addData runs, so a selection made while tabs are being
                // added finds the list empty and stops here.
                if (mAdapter.data.isEmpty()) {
                    return
                }
                // Reselecting the current tab does nothing. A tab selected from onScrolled has
                // already set curTabIndex, so it also returns here and starts no scroll.
                if (curTabIndex == tab.position) {
                    return
                }
                var pos = -1
                // Finds the first item whose name equals the tab text. With section A holding 3
                // items followed by section B, tab B gives pos 3.
                for ((index, regoinBean) in mAdapter.data.withIndex()) {
                    if (regoinBean.name == tab.text) {
                        pos = index
                        break
                    }
                }
                // When no item matches, curTabIndex stays unchanged and no scroll is started.
                if (-1 != pos) {
                    curTabIndex = tab.position
                    with(viewBinding) {
                        moveToPosition(mLinearLayoutManager, rvDesignData, pos)
                    }
                }
            }

        })
        // Returning false leaves the touch to the RecyclerView, so scrolling still works; the
        // listener only raises the flag.
        viewBinding.rvDesignData.setOnTouchListener { v, event ->
            isRecyclerScroll = true
            event.apply {
                when (action) {
                }
            }
            false
        }
        viewBinding.rvDesignData.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                itemPosition: Int,
                parent: RecyclerView
            ) {
                // Adds a 16dp gap below every item.
                outRect.bottom = getDp(16)
            }
        })
    }

    override fun initLister() {
        //子页面返回
        viewBinding.alldesigndadtaToolbar.findViewById<View>(R.id.llToobarBack).setOnClickListener {
            onBackPressed()
        }
        // Each saveNum result calls checkVersion with a jump through wxUtil and a toast as its two
        // actions.
        mViewModel.saveNumData.observe(this) {
            checkVersion({ wxUtil.jump2WX() }, { showToast(getString(R.string.add_friends_wechat)) })
        }
        // Sections are handled in response order, so each tab's first item comes right after the
        // previous sections' items in the flat list.
        mViewModel.mDesignDataResp.observe(this) { designResp ->
            val allList = ArrayList<DesignDataBean>()
            designResp.forEach { resp ->
                allList.addAll(resp.list)
                with(viewBinding) {
                    val mTab = designTablayout.newTab().apply {
                        text = resp.name
                        titles.add(resp.name)
                    }

                    designTablayout.addTab(mTab)
                }

            }
            mAdapter.addData(allList)
        }
        viewBinding.rvDesignData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                //当第一次滚动完成之后，执行下面逻辑
                if (canScroll) {
                    canScroll = false
                    moveToPosition(mLinearLayoutManager, recyclerView, scrollToPosition)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (isRecyclerScroll) {
                    val firstItem = mLinearLayoutManager.findFirstVisibleItemPosition()
                    var currentPos = firstItem
                    if (!mAdapter.data.isNullOrEmpty()) {
                        // Maps the name of the first visible item to its tab index through titles.
                        val firstTitle = mAdapter.data[currentPos].name
                        val firstPos = titles.indexOf(firstTitle)

                        // Changes tab only when the first visible position has moved and now
                        // belongs to another section. For example, lastPos 2, first visible 3
                        // named B at titles index 1, curTabIndex 0: tab 1 is selected.
                        if (lastPos != currentPos && curTabIndex != firstPos) {//当前页面中需要展示的索引不一样时，切换之
                            if (currentPos > (mAdapter.data.size - 1)) return
                            curTabIndex = firstPos
                            // select() calls onTabSelected, which clears isRecyclerScroll and
                            // returns early because curTabIndex already matches. The next line
                            // sets the flag back so scrolling keeps syncing the tabs.
                            viewBinding.designTablayout.getTabAt(firstPos)?.select()
                            isRecyclerScroll = true
                        }
                    }
                    lastPos = currentPos
                }
            }
        })

    }

    /**
     * Requests the sections; the result arrives in the mDesignDataResp observer.
     */
    override fun initData() {
        mViewModel.getDesignData()
    }

    private fun goToImageView(imgPath: String) {
    }

    /**
     * 滚动RecyclerView到指定位置
     */
    fun moveToPosition(
        manager: LinearLayoutManager,
        mRecyclerView: RecyclerView,
        position: Int
    ) {
        // 第一个可见位置
        val firstItem = manager.findFirstVisibleItemPosition()
        // 最后一个可见位置
        val lastItem = manager.findLastVisibleItemPosition()
        when {
            // A target at or above the first visible item is brought to the top with
            // smoothScrollToPosition.
            position <= firstItem -> {
                // 如果跳转位置firstItem 之前(滚动到屏幕顶部)
                mRecyclerView.smoothScrollToPosition(position)
            }
            position <= lastItem -> {
                // 跳转位置在firstItem 和lastItem之间(显示在当前屏幕)，smoothScrollBy 来滚动到指定位置
                val movePosition = position - firstItem
                // getChildAt counts from the first visible child. For example, first 4 and target
                // 6 gives child 2, and scrolling by its top moves it to the top edge.
                val top = mRecyclerView.getChildAt(movePosition).top
                mRecyclerView.smoothScrollBy(0, top)
            }
            else -> {
                // 如果要跳转的位置在最后可见项之后，则先调用smoothScrollToPosition将要跳转的位置滚动到可见位置
                // 再通过onScrollStateChanged控制再次调用当前方法，从而实现两次滚动达到平滑滚动到要跳转的位置
                mRecyclerView.smoothScrollToPosition(position)
                // The first scroll only brings the target into view. The saved position lets
                // onScrollStateChanged call this method again, which then takes the middle case
                // and aligns the target to the top.
                scrollToPosition = position
                canScroll = true
            }
        }
    }

}
