/*
 * Builds a share link for an exam paper and shows it in a bottom sheet dialog when invoked. The
 * paper id, name and supplied category type are each URL-encoded as UTF-8, so spaces, ampersands
 * or non-ASCII names cannot break the query string.
 */
package com.talrevo.korean.ui.page

import androidx.fragment.app.FragmentActivity
import com.talrevo.korean.bean.ListExamBean
import com.talrevo.korean.ui.dialog.ComposeBottomSheetDialog
import java.net.URLEncoder

internal class ShareExamAction(
    private val item: ListExamBean,
    private val categoryType: String,
    private val context: FragmentActivity,
) : () -> Unit {
    override fun invoke() {
        val encodedPaperId = URLEncoder.encode(item.id.toString(), "UTF-8")
        val encodedPaperName = URLEncoder.encode(item.paperName, "UTF-8")
        val encodedCategoryType = URLEncoder.encode(categoryType, "UTF-8")
        val url =
            "https://lessons.example/admissionTestSharing.html?cid=$encodedPaperId&title=$encodedPaperName&categoryType=$encodedCategoryType"
        val shareDialog = ComposeBottomSheetDialog("关闭", url)
        shareDialog.show(context.supportFragmentManager, "shareDialog")
    }
}
