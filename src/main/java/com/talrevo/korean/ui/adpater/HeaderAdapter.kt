/*
 * Shows two fixed header cards whose view type equals their position, so the image and texts set
 * once in onCreateViewHolder stay matched to that card. Binding only attaches a click handler, and
 * login is checked when the click happens, not when the card is bound. A logged-in tap on the
 * first card opens the web page activity, and on the second card opens the completion test.
 * Without login, either card opens the login screen.
 */
package com.talrevo.korean.ui.adpater

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talrevo.korean.R
import com.talrevo.korean.ui.page.CompletionTestActivity
import com.talrevo.korean.ui.page.FullWebBViewActivity
import com.talrevo.korean.ui.page.LoginActivity
import com.talrevo.korean.utils.MyCacheUtil

// 定义适配器
class HeaderAdapter : RecyclerView.Adapter<HeaderAdapter.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.xuexi_headlayout, parent, false)
        val image = view.findViewById<ImageView>(R.id.image)
        val text1 = view.findViewById<TextView>(R.id.text1)
        val text2 = view.findViewById<TextView>(R.id.text2)
        // 根据viewType设置图片和文字
        when (viewType) {
            0 -> {
                image.setImageResource(R.drawable.img_40yin_rumen)
                text1.text = "入门知识必看"
                text2.text = "韩语零基础入门知识，适合小白"
            }

            else -> {
                image.setImageResource(R.drawable.img_40yin_rumenb)
                text1.text = "四十音结业测试"
                text2.text = "快来测测你的韩语四十音过关了吗？"
            }
        }

        return ViewHolder(view)
    }

    /**
     * The position captured at bind time picks the action on click; with two fixed items it is
     * always 0 or 1.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // 点击跳转
        holder.itemView.setOnClickListener {
            // 判断是否是课程
            if (position == 0) {
                // 查看第一课
                if (MyCacheUtil.alreadyLogin())
                    holder.itemView.context.apply {
                        // Extras for the web page activity: a title, the page address, and a flag
                        // for showing sharing.
                        startActivity(Intent(holder.itemView.context, FullWebBViewActivity::class.java).apply {
                            putExtra("title", "韩语入门第一课")
                            putExtra("url", "https://lessons.example/h5/firstlesson.html")
                            putExtra("showShare", true)
                        })
                    }
                else
                    // 去登录
                    holder.itemView.context.startActivity(
                        Intent(
                            holder.itemView.context,
                            LoginActivity::class.java
                        )
                    )
            } else {
                // 开启结业考试
                if (MyCacheUtil.alreadyLogin()) {
                    holder.itemView.context.startActivity(
                        Intent(
                            holder.itemView.context,
                            CompletionTestActivity::class.java
                        )
                    )
                } else {
                    // 去登录
                    holder.itemView.context.startActivity(
                        Intent(
                            holder.itemView.context,
                            LoginActivity::class.java
                        )
                    )
                }
            }

        }
    }

    /**
     * Always two cards, matching the two branches of the create switch.
     */
    override fun getItemCount(): Int = 2

    override fun getItemViewType(position: Int): Int = position
}
