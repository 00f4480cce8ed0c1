/*
 * Shows a non-cancelable bottom sheet whose Compose content offers two WeChat share actions and a
 * close button for a link passed in through the fragment arguments. The secondary constructor
 * stores the link in a Bundle, and the url getter reads it back whenever a share button is tapped.
 * onCreate sets the window style and onCreateView builds the Compose card. onStart then widens the
 * window to the display width and makes its background transparent, so only the rounded white card
 * is seen.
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import com.talrevo.korean.R
import com.talrevo.korean.ui.view.FeedBackCancelButton
import com.talrevo.korean.ui.view.ShareButton
import com.talrevo.korean.utils.WXUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 注意：这是一个BottomSheetDialogFragment
 */
class XueJiComposeBottomSheetDialog() : BottomSheetDialogFragment() {

    /** The share link is kept in the arguments, so a sheet that the system re-creates still has it. */
    constructor(url: String) : this() {
        arguments = Bundle().apply { putString("url", url) }
    }

    /**
     * Read from the arguments on every access. requireArguments throws when the no-arg constructor
     * was used and no arguments were set, and a missing "url" key falls back to an empty string.
     */
    val url: String get() = requireArguments().getString("url").orEmpty()

    init {
        // 点击窗体其他区域，不消失
        this.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here because the style must be in place before the dialog is created later in the
        // fragment's lifecycle.
        setStyle(
            STYLE_NO_TITLE,
            R.style.window_background
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_compose, container)
        val composeView = view.findViewById<ComposeView>(R.id.composeView)
        val act = requireContext()
        // One WXUtil is made for each created view and is captured by both share click lambdas
        // below.
        val util = WXUtil(act)
        composeView.setContent {
            // padding comes before width, so the card itself is 315dp and the outer size is 30 +
            // 315 + 30 = 375dp wide. background comes last, so only the 315dp card is painted
            // white with 25dp corners.
            Column(
                modifier = Modifier
                    .padding(start = 30.dp, top = 20.dp, end = 30.dp, bottom = 40.dp)
                    .width(315.dp)
                    .wrapContentHeight()
                    .background(Color.White, RoundedCornerShape(25.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The two share buttons differ only in type (0 or 1) and the second
                // shareH5toWx argument (1 or 2). Each one dismisses the sheet right after calling
                // shareH5toWx.
                ShareButton(
                    text = "在微信中发送",
                    type = 0,
                    modifier = Modifier.padding(top = 20.dp),
                    onClick = {
                        util.shareH5toWx(
                            url, 1,
                            "Hi～这是我的学籍信息，快点击进入查看吧",
                            "学籍信息分享"
                        )
                        dismiss()
                    })
                ShareButton(
                    text = "微信朋友圈",
                    type = 1,
                    modifier = Modifier.padding(top = 5.dp),
                    onClick = {
                        util.shareH5toWx(
                            url, 2,
                            "Hi～这是我的学籍信息，快点击进入查看吧",
                            "学籍信息分享"
                        )
                        dismiss()
                    })
                // Only closes the sheet. With setCancelable(false), these three buttons are the
                // only places in this sheet's code that call dismiss().
                FeedBackCancelButton(
                    text = "关闭",
                    modifier = Modifier.padding(vertical = 20.dp),
                    onClick = {
                        dismiss()
                    }
                )
            }
        }
        return view
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }

    //通过重写此方法，可以实现宽高的适配
    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        // The width becomes the full display width in pixels, while the height keeps the window's
        // current layout value.
        dialog!!.window!!.setLayout(dm.widthPixels, dialog!!.window!!.attributes.height)
        // A transparent window lets the padding around the card show through, so the card's
        // rounded corners stay visible.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
    }
}
