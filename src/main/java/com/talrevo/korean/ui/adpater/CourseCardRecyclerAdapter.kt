/*
 * Binds a fixed list of CourseIntroduction entries to cards showing a rounded cover, name and
 * description. Tapping the cover opens CourseInfoActivity with the course's intro video, image,
 * button text and id.
 */
package com.talrevo.korean.ui.adpater

import android.content.Intent
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.talrevo.korean.bean.courseListBean.CourseIntroduction
import com.talrevo.korean.ui.page.CourseInfoActivity
import com.talrevo.korean.ui.view.CourseCardRecyclerItem
import com.talrevo.korean.utils.getDp

class CourseCardRecyclerAdapter(val list: List<CourseIntroduction>) :
    RecyclerView.Adapter<CourseCardRecyclerAdapter.ViewHolder>() {

    class ViewHolder(
        item: CourseCardRecyclerItem
    ) : RecyclerView.ViewHolder(item) {
        val image = item.image
        val title = item.title
        val content = item.content
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(CourseCardRecyclerItem(parent.context))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val v=list[position]

        Glide.with(holder.itemView)
            .load(v.cover)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(getDp(17))))
            .into(holder.image)
        holder.title.text=v.name
        holder.content.text=v.desc
        // The Intent is built at bind time and captured by the listener, so it carries the entry
        // now bound at this position; each rebind replaces both.
        val intent=Intent(
            holder.itemView.context,
            CourseInfoActivity::class.java
        ).apply {
            putExtra("videoIntroduceUrl",v.videoIntroduce)
            putExtra("introductionImg",v.introduction)
            putExtra("introductionButtonText",v.introductionBut)
            // id is sent as a String, so the receiving side has to read it with a string getter.
            putExtra("id",v.id.toString())
        }
        holder.image.setOnClickListener {
            holder.itemView.context.startActivity(
                intent
            )
        }
    }

    /**
     * The list is set at construction and there is no update method, so the count changes only if
     * the caller's list does.
     */
    override fun getItemCount() = list.size


}
