/*
 * A two-pane course browser: a left list of category tabs and a right list of video items, both
 * built from one list of InterestClassPageBean groups. Each time the view model publishes the page
 * data, the observer rebuilds both adapters, links tab taps to the content list, and links content
 * scrolling back to the tab highlight. On first display it scrolls to the item whose id came in
 * the intent and clicks it, which opens the video full screen. A floating tip opens WeChat through
 * WXUtil, and every video player is released when the screen pauses.
 */
package com.talrevo.korean.ui.page

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.talrevo.korean.R
import com.talrevo.korean.base.BaseVmActivity
import com.talrevo.korean.bean.InterestClassPageBean
import com.talrevo.korean.bean.Item
import com.talrevo.korean.ui.customizeView.InterestClassActivityView
import com.talrevo.korean.ui.view.CustomLayout
import com.talrevo.korean.ui.viewmodel.InterestClassViewModel
import com.talrevo.korean.utils.MyNumberUtils
import com.talrevo.korean.utils.WXUtil
import com.talrevo.korean.utils.getDp
import com.talrevo.korean.utils.setVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InterestClassActivity : BaseVmActivity<InterestClassViewModel>() {
    /**
     * The custom view is created lazily and returned from layoutView, so it is the content root
     * that all later view lookups go through.
     */
    internal val view by lazy { InterestClassActivityView(this) }
    override fun layoutView(): View = view
    val wxUtil by lazy { WXUtil(this) }
    /**
     * Read from the intent in initView, defaulting to -1; it is consumed only when the page data
     * arrives, to pick the item to open.
     */
    var id = -1
    override fun initView(savedInstanceState: Bundle?) {
        id = intent.getIntExtra("id", -1)

    }

    override fun initData() {
        mViewModel.getInterestClassPage(true)
        // The block sleeps for 2000 ms on whatever thread checkVersion runs it on, then switches
        // to the main thread so the floating tip is shown from there.
        checkVersion {
            SystemClock.sleep(2000)
            withContext(Dispatchers.Main) {
                showFloatingTip(this@InterestClassActivity)
            }
        }
    }

    override fun initLister() {
        view.floatingTip.setOnClickListener {
            wxUtil.jump2WX()
        }
        view.floatingTip.close.setOnClickListener {
            view.floatingTip.deleteMove()
        }
        view.exit.setOnClickListener {
            finish()
        }
        // Runs on every emission, so each new page list replaces both adapters; the scroll
        // listener and the item click listener are attached to the new content adapter.
        mViewModel.mInterestClassPageBean.observe(this) {
            val tabAdapter = InterestClassTabLayoutAdapter(it)
            view.tabLayout.adapter = tabAdapter
            view.tabLayout.layoutManager = LinearLayoutManager(this)
            view.tabLayout.addItemDecoration(tabDecoration(this))
            val adapter = InterestClassAdapter(it)
            view.recycler.adapter = adapter
            val manager = LinearLayoutManager(this)
            view.recycler.layoutManager = manager
            view.recycler.addItemDecoration(recyclerDecoration(this))
            tabAdapter.setClickItemListener(tabClickItem(this, adapter))
            // The tab index currently highlighted, shared by the scroll listener across calls; it
            // starts at 0 for each new list.
            var oldIndex = 0
            view.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val firstItemPosition = manager.findFirstVisibleItemPosition()
                    // Seeding the adapter with the current tab matters because getTabPosition only
                    // changes its answer at group-start rows and otherwise returns this value.
                    adapter.oldIndex = oldIndex
                    val newIndex = adapter.getTabPosition(firstItemPosition)
                    // The tab adapter is notified only when the first visible row moves into
                    // another group, which avoids rebinding on every scroll pixel.
                    if (newIndex != oldIndex) {
                        oldIndex = newIndex
                        adapter.oldIndex = newIndex
                        tabAdapter.selectItem(adapter.oldIndex)
                    }
                }
            })
            adapter.setItemClickListener(object : InterestClassAdapter.ItemClickListener {
                override fun onClick(url: String) {
                    // Stopping any playing video before opening a new full-screen player keeps
                    // only one player active.
                    Jzvd.releaseAllVideos();
                    Jzvd.startFullscreenDirectly(this@InterestClassActivity, JzvdStd::class.java, url, "")
                }
            })
            // getPositionFromId falls back to 0 when no item matches, so a missing or unknown id
            // opens the first item.
            val go = adapter.getPositionFromId(id)
            if (it.isNotEmpty()) tabAdapter.selectItem(adapter.getTabPosition(go))
            // An offset of 0 puts the target row at the top of the list.
            manager.scrollToPositionWithOffset(go, 0)
            // After the scroll has been queued, the row at go is looked up once layout has run,
            // and clicking it goes through the row's own click listener: it starts the video and
            // marks the row as playing. If the row has no view yet, nothing happens.
            view.recycler.post {
                Thread.sleep(50)
                manager.findViewByPosition(go)?.performClick()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Releases all players when leaving the screen, including the full-screen one opened by an
        // item click.
        cn.jzvd.Jzvd.releaseAllVideos();
    }

    /**
     * Set only by the third case of smoothMoveToPosition, together with mToPosition, to record a
     * target that lay below the visible rows.
     */
    private var mShouldScroll: Boolean = false
    private var mToPosition = 0


    /**
     * 滑动到指定位置
     */
    internal fun smoothMoveToPosition(mRecyclerView: RecyclerView, position: Int) { // 第一个可见位置
        // Compares the target with the layout positions of the first and last attached children,
        // then takes one of three scroll strategies.
        val firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0)) // 最后一个可见位置
        val lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.childCount - 1))
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position)
        } else if (position <= lastItem) { // 第二种可能:跳转位置在第一个可见位置之后
            // The target is on screen, so its child index is its distance from the first visible
            // position. For example, first visible 4 and target 6 give child 2; scrolling by that
            // child's top (say 300 px) brings it to the top.
            val movePosition = position - firstItem
            if (movePosition >= 0 && movePosition < mRecyclerView.childCount) {
                val top = mRecyclerView.getChildAt(movePosition).top
                mRecyclerView.smoothScrollBy(0, top)
            }
        } else { // 第三种可能:跳转位置在最后可见项之后
            // smoothScrollToPosition is used here to bring the target into view, and the target is
            // recorded in the two fields above.
            mRecyclerView.smoothScrollToPosition(position)
            mToPosition = position
            mShouldScroll = true
        }
    }

    /**
     * Flattens the groups into one item list and records where each group starts, so one
     * RecyclerView can show every group with a header on each group's first row.
     */
    @SuppressLint("SetTextI18n")
    class InterestClassAdapter(list: List<InterestClassPageBean>) : RecyclerView.Adapter<InterestClassAdapter.ViewHolder>() {
        var oldIndex = 0
        /**
         * Every item from every group, in group order; adapter positions index this list.
         */
        private var itemList = arrayListOf<Item>()
        /**
         * The flat index at which each group starts, one entry per group and in group order. Empty
         * groups repeat their neighbour's start.
         */
        private val itemPosition = arrayListOf<Int>()
        /**
         * Which row is marked as playing; it runs parallel to itemList, and at most one entry is
         * true after the first click.
         */
        private val itemSelect = arrayListOf<Boolean>()

        /**
         * For groups of sizes 3, 2 and 4, itemPosition becomes [0, 3, 5] and itemList holds 9
         * items; group sizes 2, 0 and 3 give [0, 2, 2].
         */
        init {
            var position = 0
            for (n in list) {
                itemPosition.add(position)
                for (item in n.items) {
                    itemList.add(item)
                    itemSelect.add(false)
                    position++
                }
            }
        }


        /**
         * Linear search that returns the first matching index, or 0 when no item matches.
         */
        fun getPositionFromId(id: Int): Int {
            itemList.forEachIndexed { index, item ->
                if (item.id == id) return index
            }
            return 0
        }

        /**
         * Maps a tab index to the flat position of its group's first item, or throws when the tab
         * index is out of range.
         */
        fun getGoPosition(i: Int): Int = itemPosition[i]


        /**
         * Sets oldIndex to the last group whose start equals i and returns it, so for starts [0,
         * 3, 5] an i of 5 gives 2. A row that starts no group returns oldIndex unchanged, so
         * callers must set oldIndex to the current tab beforehand. With starts [0, 2, 2], an i of
         * 2 gives 2, skipping the empty group.
         */
        fun getTabPosition(i: Int): Int {
            itemPosition.forEachIndexed { index, n -> if (n == i) oldIndex = index }
            return oldIndex
        }

        class ViewHolder(itemView: InterestClassItemView) : RecyclerView.ViewHolder(itemView) {
            val image = itemView.image
            val content = itemView.content
            val tag = itemView.tag_2
            val topText = itemView.topText
            val button = itemView.button
            val buttonText = itemView.buttonText
            val volume = itemView.volume
        }


        /**
         * Group-start rows report type 2 and all others report type 1. Both types build the same
         * view class, so the type only keeps the two kinds in separate recycling pools.
         */
        override fun getItemViewType(position: Int): Int {
            itemPosition.forEach {
                if (position == it) return 2
            }
            return 1
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return if (viewType == 2)
                ViewHolder(InterestClassItemView(parent.context))
            else {
                ViewHolder(
                    InterestClassItemView(parent.context)
                )
            }
        }

        private lateinit var itemClickListener: ItemClickListener

        interface ItemClickListener {
            fun onClick(url: String)
        }

        fun setItemClickListener(itemClickListener: ItemClickListener) {
            this.itemClickListener = itemClickListener
        }

        /**
         * A recycled holder may have shown a header, so topText is hidden first and shown again
         * only when this position starts a group.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val bean = itemList[position]
            holder.topText.visibility = View.GONE
            holder.itemView.invalidate()
            Glide.with(holder.itemView)
                .load(bean.videoImageUrl)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(6.getDp())))
                .into(holder.image)
            holder.content.text = bean.title
            holder.tag.text = "#${bean.tag}"
            itemPosition.forEach { n ->
                if (n == position) {
                    holder.topText.text = bean.courseTypeName
                    holder.topText.visibility = View.VISIBLE
                }
            }
            // The click only works after setItemClickListener has been called; otherwise the
            // lateinit check skips it, leaving both playback and selection unchanged.
            holder.itemView.setOnClickListener {
                if (::itemClickListener.isInitialized) {
                    itemClickListener.onClick(bean.videoUrl)
                    itemSelect(position)
                }
            }
            // Selected rows get the home colour and show the playing badge; every other row is
            // reset explicitly, because holders are reused.
            if (itemSelect[position]) {
                holder.content.setTextColor(holder.itemView.context.getColor(R.color.home_color))
                holder.button.visibility = View.VISIBLE
                holder.buttonText.setVisible(true)
            } else {
                holder.content.setTextColor(holder.itemView.context.getColor(R.color.black))
                holder.button.visibility = View.GONE
                holder.buttonText.setVisible(false)
            }
            holder.volume.text = MyNumberUtils.amountConversion(bean.views)

        }

        override fun getItemCount(): Int = itemList.size

        /**
         * Clears every flag, then sets one, and redraws the whole list, since the previously
         * selected row is not tracked.
         */
        private fun itemSelect(position: Int) {
            for (i in itemSelect.indices) {
                itemSelect[i] = false
            }
            itemSelect[position] = true
            notifyDataSetChanged()
        }

        /**
         * A fixed-layout row drawn by CustomLayout, made of a 282×93 dp card with a 70×93 dp cover
         * on the left, the text to its right, and a playing badge near the bottom right.
         */
        class InterestClassItemView(
            context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0
        ) : CustomLayout(context, attrs, defStyleAttr) {
            val topText = TextView(context).apply {
                text = "旅游";
                visibility = GONE
                textSize = 13f
                setPadding(0, 0, 0, 10.getDp())
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                setTextColor(getColor(R.color.fifty_tone_home_text))
                addView(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            val bg = View(context).apply {
                background = getDrawable(R.drawable.interest_class_item_bg)
                addView(this, 282.getDp(), 93.getDp())
            }
            val image = ImageView(context).apply {
                addView(this, 70.getDp(), 93.getDp())
            }
            val icon = ImageView(context).apply {
                setImageResource(R.drawable.course_play_icon)
                addView(this, 21.getDp(), 21.getDp())
            }
            val content = TextView(context).apply {
                text = "跟随摇曳露营，我们看到了富士山脚下最美夕阳"
                textSize = 13f
                maxWidth = 168.getDp()
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                setTextColor(getColor(R.color.fifty_tone_home_text))
                addView(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            val tag_2 = TextView(context).apply {
                text = "#风景"
                textSize = 10f
                setTextColor(getColor(R.color.fifty_tone_home_text))
                addView(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            val textIcon = ImageView(context).apply {
                setImageResource(R.drawable.customer_service_fill)
                addView(this, 10.getDp(), 10.getDp())
            }
            val volume = TextView(context).apply {
                text = "123k"
                textSize = 12f
                setTextColor(getColor(R.color.line_color))
                addView(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            val button = View(context).apply {
                background = getDrawable(R.drawable.button_radius_gradient1)
                visibility = GONE
                addView(this, 64.getDp(), 25.getDp())
            }
            val buttonText = TextView(context).apply {
                text = "播放中"
                textSize = 12f
                setTextColor(getColor(R.color.white))
                addView(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                forEachAutoMeasure()
            }

            /**
             * The width is fixed at 315 dp. The height adds the header plus 20 dp only when
             * topText has measured height. For example, at density 3, a 48 px header gives 279 +
             * 48 + 60 = 387 px, and a header of height 0 gives 279 px.
             */
            override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                setMeasuredDimension(
                    315.getDp(),
                    if (topText.measuredHeight != 0) (93.getDp() + topText.measuredHeight + 20.getDp()) else 93.getDp()
                )
            }

            /**
             * The card and cover are placed at the header's bottom, and the header itself sits 10
             * dp down; all text is positioned relative to the card's top, so the whole card shifts
             * with the header.
             */
            override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
                layout(topText, 0, 10.getDp())
                layout(bg, 0, topText.bottom)
                layout(image, 0, topText.bottom)
                layout(icon, inControlsCenter(icon, image), inControlsVerticalCenter(icon, image))
                layout(content, image.right + 10.getDp(), bg.top + 10.getDp())
                layout(tag_2, content.left, bg.top + 50.getDp())
                layout(textIcon, tag_2.left, tag_2.bottom + 5.getDp())
                layout(volume, textIcon.right + 5.getDp(), inControlsVerticalCenter(volume, textIcon))
                layout(button, bg.left + 208.getDp(), bg.top + 58.getDp())
                layout(buttonText, inControlsCenter(buttonText, button), inControlsVerticalCenter(buttonText, button))

            }
        }
    }

    /**
     * The category column, with one row per group, where a selected row shows a coloured indicator
     * bar and title.
     */
    class InterestClassTabLayoutAdapter(val list: List<InterestClassPageBean>) : RecyclerView.Adapter<InterestClassTabLayoutAdapter.ViewHolder>() {

        class ViewHolder(itemView: InterestClassItemView) : RecyclerView.ViewHolder(itemView) {
            val title = itemView.title
            val index = itemView.view
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(InterestClassItemView(parent.context))
        }

        private lateinit var clickItem: ClickItem
        /**
         * One flag per group, all false until selectItem is called.
         */
        var selectList = arrayListOf<Boolean>()

        init {
            for (i in list) {
                selectList.add(false)
            }
        }

        interface ClickItem {
            fun onClick(position: Int)
        }

        fun setClickItemListener(clickItem: ClickItem) {
            this.clickItem = clickItem
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.title.text = list[position].name
            holder.itemView.setOnClickListener {
                // Like the content rows, a tap does nothing until setClickItemListener has been
                // called; otherwise it reports the tab, then highlights it.
                if (::clickItem.isInitialized) {
                    clickItem.onClick(position)
                    selectItem(position)
                }
            }
            if (selectList[position]) {
                holder.index.visibility = View.VISIBLE
                holder.title.setTextColor(holder.itemView.context.getColor(R.color.home_color))
            } else {
                holder.index.visibility = View.GONE
                holder.title.setTextColor(holder.itemView.context.getColor(R.color.c_141623))
            }
        }

        /**
         * Finds the previously selected tab (the last true flag, or 0 when none is set), moves the
         * selection to position, and rebinds just those two rows. An out-of-range position throws
         * after the flags have been cleared.
         */
        fun selectItem(position: Int) {
            var number = 0
            selectList.forEachIndexed { index, b -> if (b) number = index }
            for (i in selectList.indices) {
                selectList[i] = false
            }
            selectList[position] = true
            notifyItemChanged(number)
            notifyItemChanged(position)
        }

        override fun getItemCount(): Int = list.size

        /**
         * A fixed 60×30 dp tab with a 4×30 dp indicator bar on its left edge and the title centred
         * across the whole cell.
         */
        class InterestClassItemView(
            context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0
        ) : CustomLayout(context, attrs, defStyleAttr) {
            val title = TextView(context).apply {
                text = "考级"
                textSize = 15f
                setTextColor(getColor(R.color.fifty_tone_home_text))
                addView(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            val view = View(context).apply {
                background = getDrawable(R.drawable.interset_class_tablayout_index)
                addView(this, 4.getDp(), 30.getDp())
            }

            override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                forEachAutoMeasure()
            }

            override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                setMeasuredDimension(60.getDp(), 30.getDp())
            }

            override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
                layout(view, 0, 0)
                layout(title, horizontalCenterX(this, title), verticalCenterTop(this, title))

            }
        }
    }

}
