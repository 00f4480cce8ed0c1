/*
 * Builds a bottom sheet that points the learner to the assistant they already added in WeChat.
 * onCreate sets the dialog style before the dialog exists. onCreateView fills a ComposeView with a
 * white rounded card that holds a title and two buttons. onStart widens the window to the display
 * width and makes its background transparent. The open button launches WeChat through a WXUtil
 * made for this context when the app is installed, and shows a toast otherwise; both buttons close
 * the sheet.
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
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blankj.utilcode.util.ToastUtils
import com.talrevo.korean.R
import com.talrevo.korean.databinding.DialogCompose2Binding
import com.talrevo.korean.ui.view.FeedBackCancelButton
import com.talrevo.korean.ui.view.ShareButton
import com.talrevo.korean.utils.WXUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Shown by WXUtil.jump2WX instead of a new WeChat hand-off once the learner already has an
 * assistant: it sends the learner to that assistant in WeChat.
 */
class ComposeBottomSheetDialog2 : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only when called before the dialog is created, which is why it
        // runs in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.window_background)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogCompose2Binding.inflate(inflater, container, false)
        // This one WXUtil serves both the install check and the launch behind the open button.
        val util = WXUtil(requireContext())

        binding.composeView.setContent {
            // Padding comes before width and background, so the white card is 315dp wide, with
            // 30dp clear at each side, 20dp above and 40dp below.
            Column(
                modifier = Modifier
                    .padding(start = 30.dp, top = 20.dp, end = 30.dp, bottom = 40.dp)
                    .width(315.dp)
                    .wrapContentHeight()
                    .background(Color.White, RoundedCornerShape(25.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "联系你已添加的助教老师即可",
                    modifier = Modifier.padding(top = 30.dp),
                    fontWeight = FontWeight.Bold,
                    fontSize = 16.sp
                )
                // The sheet is dismissed both when WeChat opens and when the toast is shown.
                ShareButton(
                    text = "打开微信",
                    type = 0,
                    modifier = Modifier.padding(top = 20.dp),
                    onClick = {
                        if (util.api.isWXAppInstalled) {
                            util.openWx()
                        } else {
                            ToastUtils.showShort("请首先安装微信!")
                        }
                        dismiss()
                    }
                )
                FeedBackCancelButton(
                    text = "取消",
                    modifier = Modifier.padding(vertical = 20.dp),
                    onClick = { dismiss() }
                )
            }
        }

        // The binding's root, which holds the ComposeView, becomes the sheet's content.
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        // Reads the full display size; only its width is used.
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        // Full display width; the transparent window lets the Column's rounded corners show.
        dialog!!.window!!.setLayout(dm.widthPixels, dialog!!.window!!.attributes.height)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
    }
}
