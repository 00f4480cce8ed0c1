/*
 * Shows course items as fixed-size cards drawn by the nested Item view, a CustomLayout that places
 * a cover image, play icon, tag text and title by hand. The adapter loads the cover with 12dp
 * rounded corners, writes the title and '#' plus courseTypeName, and opens InterestClassActivity
 * with the item id when the cover is tapped.
 */
package com.talrevo.korean.ui.adpater

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.talrevo.korean.R
import com.talrevo.korean.ui.page.InterestClassActivity
import com.talrevo.korean.ui.view.CustomLayout
import com.talrevo.korean.utils.getDp

class CourseItemRecyclerAdapter(val list: List<com.talrevo.korean.bean.courseListBean.Item>) :
    RecyclerView.Adapter<CourseItemRecyclerAdapter.ViewHolder>() {
    class ViewHolder(item: Item) : RecyclerView.ViewHolder(item) {
        val image = item.image
        val title = item.title
        val imageText = item.imageText
    }

    class Item(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        CustomLayout(context, attrs, defStyleAttr) {
        val image = ImageView(context).also {
            addView(it, getDp(90), getDp(118))
        }
        val icon = ImageView(context).apply {
            setImageResource(R.drawable.course_play_icon)
        }.also {
            addView(it, getDp(14), getDp(14))
        }
        /**
         * The text set here is overwritten with '#' plus courseTypeName on every bind.
         */
        val imageText = TextView(context).apply {
            text = "#食物"
            textSize = 10F
            setTextColor(getColor(R.color.white))
        }.also {
            addView(it, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val title = TextView(context).apply {
            text = "日本这些食物这样读"
            textSize = 14F
            // Capped at 85dp, just under the 90dp item width, so with two lines at most and an end
            // ellipsis the title stays inside the card.
            maxWidth = getDp(85)
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            setTextColor(getColor(R.color.fifty_tone_home_text))
        }.also {
            addView(it, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            forEachAutoMeasure()
        }

        /**
         * super runs CustomLayout's measuring first; its result is then replaced by a fixed 90 by
         * 170 dp, whatever the incoming specs ask.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            setMeasuredDimension(getDp(90), getDp(170))
        }

        /**
         * Positions are relative to the cover: the icon is 8dp in and 10dp down, the tag text 92dp
         * down so it sits near the bottom of the 118dp-tall cover, and the title starts 8dp below
         * the cover. E.g. 118 + 8 = 126dp leaves 44dp of the 170dp height for the title's two
         * lines.
         */
        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            image.layout(horizontalCenterX(image), 0)
            icon.layout(image.left + getDp(8), image.top + getDp(10), true)
            imageText.layout(image.left + getDp(8), image.top + getDp(92))
            title.layout(horizontalCenterX(title), image.bottom + getDp(8))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(Item(parent.context))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        Glide.with(holder.itemView)
            .load(item.videoImageUrl)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(getDp(12))))
            .into(holder.image)
        holder.title.text = item.title
        holder.imageText.text = "#${item.courseTypeName}"
        // The listener is replaced on every bind, so a recycled holder opens the item currently
        // bound to it.
        holder.image.setOnClickListener {
            holder.itemView.context.startActivity(Intent(
                holder.itemView.context,
                InterestClassActivity::class.java
            ).apply {
                putExtra("id",item.id)
            })
        }
    }

    override fun getItemCount() = list.size
}
