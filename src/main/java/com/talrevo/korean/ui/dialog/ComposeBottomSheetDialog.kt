/*
 * A bottom sheet that shows three share actions and a cancel button in a Compose column, and each
 * button closes the sheet after it acts. show() and onCreate() copy the fragment tag into mId
 * before any click can happen. The click handlers build the shared text from url plus "?id=" and
 * mId, unless url contains the admission-test address. onStart then stretches the dialog window to
 * the full display width and clears its background.
 */
package com.talrevo.korean.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.talrevo.korean.R
import com.talrevo.korean.ui.view.FeedBackCancelButton
import com.talrevo.korean.ui.view.ShareButton
import com.talrevo.korean.utils.WXUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ComposeBottomSheetDialog(
    val qx: String = "取消",
    val url: String = "https://korean.lessons.example/h5/firstlesson.html",
) : BottomSheetDialogFragment() {

    /**
     * Holds "0" until show(), or onCreate() after recreation, replaces it with the fragment tag.
     */
    var mId = "0"

    /**
     * After recreation the instance was not shown through show(), so the restored tag is read
     * here; with no tag, mId keeps its current value. setStyle is called here because it has to
     * come before the dialog is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tag?.let { mId = it }
        setStyle(STYLE_NO_TITLE, R.style.window_background)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.dialog_compose, container)
        val composeView = view.findViewById<ComposeView>(R.id.composeView)

        // Created once per view and captured by both send handlers, so it uses the context of the
        // view's creation.
        val util = WXUtil(requireContext())

        composeView.setContent {
            // Padding comes before width, so the column takes 315 + 30 + 30 = 375dp of width. The
            // background comes after width, so the white rounded card is only the inner 315dp,
            // surrounded by transparent margins.
            Column(
                modifier = Modifier
                    .padding(start = 30.dp, top = 20.dp, end = 30.dp, bottom = 40.dp)
                    .width(315.dp)
                    .wrapContentHeight()
                    .background(Color.White, RoundedCornerShape(25.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The second argument to shareH5toWx is 1 here and 2 in the next button; nothing
                // else differs between the two handlers. For example, if mId is "42", the text
                // sent is url followed by "?id=42".
                ShareButton(
                    text = "在微信中发送",
                    type = 0,
                    modifier = Modifier.padding(top = 20.dp),
                    onClick = {
                        // Admission test links are shared as-is; others get the item id appended
                        if (url.contains("https://lessons.example/admissionTestSharing.html")) {
                            util.shareH5toWx(url, 1)
                        } else {
                            util.shareH5toWx("$url?id=$mId", 1)
                        }
                        dismiss()
                    }
                )
                ShareButton(
                    text = "微信朋友圈",
                    type = 1,
                    modifier = Modifier.padding(top = 5.dp),
                    onClick = {
                        if (url.contains("https://lessons.example/admissionTestSharing.html")) {
                            util.shareH5toWx(url, 2)
                        } else {
                            util.shareH5toWx("$url?id=$mId", 2)
                        }
                        dismiss()
                    }
                )
                ShareButton(
                    text = "拷贝分享链接",
                    type = 2,
                    modifier = Modifier.padding(top = 5.dp),
                    onClick = {
                        if (url.contains("https://lessons.example/admissionTestSharing.html")) {
                            // The copied text follows the same rule as the send buttons. A short
                            // toast then confirms the copy before the sheet closes.
                            ClipboardUtils.copyText(url)
                        } else {
                            ClipboardUtils.copyText("$url?id=$mId")
                        }
                        ToastUtils.showShort("已拷贝到剪贴板")
                        dismiss()
                    }
                )
                // Shows the qx label and only dismisses the sheet; it shares and copies nothing.
                FeedBackCancelButton(
                    text = qx,
                    modifier = Modifier.padding(vertical = 20.dp),
                    onClick = { dismiss() }
                )
            }
        }

        return view
    }

    // The fragment tag doubles as the id of the shared item
    override fun show(manager: FragmentManager, tag: String?) {
        // A null tag resets mId to "0", so a reused instance does not carry the previous item's
        // id.
        mId = tag ?: "0"
        super.show(manager, tag)
    }

    override fun onStart() {
        super.onStart()
        // The display width is read on each start, so a new width after rotation is picked up.
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        // The width is set to the display width in pixels, and the height is passed back unchanged
        // from the window's current attributes.
        dialog!!.window!!.setLayout(dm.widthPixels, dialog!!.window!!.attributes.height)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
    }
}
