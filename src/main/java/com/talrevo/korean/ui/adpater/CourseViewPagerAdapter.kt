/*
 * Shows two swipeable pages. Position 0 is a full-size web view that loads a fixed course page.
 * Position 1 is a vertical list of CourseListInfoBean rows. getItemViewType returns the position
 * itself, so onCreateViewHolder and onBindViewHolder can choose and cast the page view by its
 * number alone. The nested Adapter turns each bean into a row with a two-digit index, a title and
 * a formatted view count. Every view here extends CustomLayout: children are measured through
 * forEachAutoMeasure and placed by hand in onLayout.
 */
package com.talrevo.korean.ui.adpater

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrevo.korean.R
import com.talrevo.korean.bean.CourseListInfoBean
import com.talrevo.korean.ui.view.CustomLayout
import com.talrevo.korean.utils.getDp
import com.talrevo.korean.utils.margin
import com.talrevo.korean.utils.MyNumberUtils
import com.talrevo.korean.widget.ScrollConflictWebView

import java.text.DecimalFormat

/**
 * The list is used only by the inner adapter on page 1. Page 0 never reads it.
 */
class CourseViewPagerAdapter(val list: List<CourseListInfoBean>) : RecyclerView.Adapter<CourseViewPagerAdapter.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    val url = "https://courses.example/h5/course.html"

    // Page 0 shows the web course page, page 1 the course list
    override fun getItemViewType(position: Int): Int = position
    /**
     * The count is fixed at two whatever the list size, so an empty list still gives the web page
     * plus an empty list page.
     */
    override fun getItemCount(): Int = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (viewType == 0) {
            // The return inside apply leaves onCreateViewHolder directly, because apply is inline.
            View1(parent.context).apply {
                return ViewHolder(this)
            }
        } else {
            View2(parent.context).apply {
                margin(0, 0, 0, getDp(150))
                return ViewHolder(this)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position == 0) {
            (holder.itemView as View1).webView.apply {
                loadUrl(this@CourseViewPagerAdapter.url)
            }
        }
        if (position == 1) {
            (holder.itemView as View2).recycler.apply {
                adapter = Adapter(list)
                layoutManager = LinearLayoutManager(context)
            }
        }
    }

    class Adapter(val list: List<CourseListInfoBean>) : RecyclerView.Adapter<Adapter.MyViewHolder>() {
        class MyViewHolder(itemView: AdapterItemView) : RecyclerView.ViewHolder(itemView) {
            val number: TextView = itemView.number
            val title: TextView = itemView.title
            val volume: TextView = itemView.volume
        }

        /**
         * The "00" pattern pads to at least two digits without cutting longer numbers. For
         * example, 1 becomes "01", 10 stays "10" and 100 stays "100".
         */
        val format = DecimalFormat("00")

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            AdapterItemView(parent.context).apply {
                return MyViewHolder(this)
            }
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // position + 1 gives 1-based numbering, so the first row reads "01".
            holder.number.text = format.format(position + 1)
            holder.title.text = list[position].title
            // The view count is widened to Double before MyNumberUtils.amountConversion formats
            // it.
            holder.volume.text = MyNumberUtils.amountConversion(list[position].views.toDouble())
        }

        override fun getItemCount(): Int = list.size

        class AdapterItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CustomLayout(context, attrs, defStyleAttr) {
            /**
             * The starting text of these TextViews is overwritten in onBindViewHolder.
             */
            val number = TextView(context).apply {
                text = "01"
                textSize = 16f
                setTextColor(getColor(R.color.home_color))
                addView(this, -2, -2)
            }
            val title = TextView(context).apply {
                text = "第1课 50音基础入门"
                textSize = 16f
                setTextColor(getColor(R.color.fifty_tone_home_text))
                addView(this, -2, -2)
            }
            val imageIcon = ImageView(context).apply {
                setImageResource(R.drawable.customer_service_fill)
                addView(this, getDp(12), getDp(12))
            }
            val volume = TextView(context).apply {
                text = "123k"
                textSize = 12f
                setTextColor(getColor(R.color.c_D8D8D8_))
                addView(this, -2, -2)
            }

            override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                forEachAutoMeasure()
            }

            override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                // Once super has measured the children, the row size is forced to 375 × 55 dp,
                // ignoring the parent's measure specs.
                setMeasuredDimension(getDp(375), getDp(55))
            }

            override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
                // The order matters because each child is placed relative to one already laid out.
                // title uses number.right, imageIcon uses title.left and title.bottom, and volume
                // uses imageIcon.right. For example, number sits at 15 dp and title starts 6 dp
                // past number's right edge.
                number.layout(getDp(15), getDp(15))
                title.layout(number.right + getDp(6), inControlsVerticalCenter(title, number))
                imageIcon.layout(title.left + getDp(10), title.bottom + getDp(5))
                volume.layout(imageIcon.right + getDp(4), inControlsVerticalCenter(volume, imageIcon))
            }
        }
    }

    class View1 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CustomLayout(context, attrs, defStyleAttr) {
        init {
            // -1 is MATCH_PARENT, so the page asks to fill the pager in both directions.
            layoutParams = CustomLayout.LayoutParams(-1, -1)
        }

        val webView = ScrollConflictWebView(context).apply { this@View1.addView(this, -1, -1) }

        override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            forEachAutoMeasure()
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            // r - l and b - t are this layout's width and height, so the web view covers the whole
            // page.
            webView.layout(0, 0, r - l, b - t)
        }
    }

    class View2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CustomLayout(context, attrs, defStyleAttr) {
        init {
            layoutParams = CustomLayout.LayoutParams(-1, -1)
        }

        val recycler = RecyclerView(context).apply {
            this@View2.addView(this, -1, -1)
        }

        override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            forEachAutoMeasure()
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            // Only left and top are given. x comes from horizontalCenterX(recycler) and the list
            // is pinned to the top.
            recycler.layout(horizontalCenterX(recycler), 0)
        }
    }
}
