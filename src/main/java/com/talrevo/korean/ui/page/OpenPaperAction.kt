/*
 * Starts ZtjlActivity for one list item when invoked, using the hosting activity as the launch
 * context.
 */
package com.talrevo.korean.ui.page

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.talrevo.korean.bean.ListExamBean

internal class OpenPaperAction(
    private val context: FragmentActivity,
    private val item: ListExamBean,
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(context, ZtjlActivity::class.java)
        // The receiving screen must read this exact extra key to find the paper.
        intent.putExtra("paperId", item.id)
        context.startActivity(intent)
    }
}
