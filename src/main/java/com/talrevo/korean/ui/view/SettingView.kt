/*
 * Builds a white settings screen: a circular back button with an icon centred on it, a bold title,
 * a scrolling column of SettingItem rows, and a sign-out button pinned near the bottom. The scroll
 * area's height is fitted between the title and that button at layout time.
 */
package com.talrevo.korean.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.talrevo.korean.R
import com.talrevo.korean.ui.customizeView.SettingItem
import com.talrevo.korean.widget.FeedbackImageView

class SettingView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):CustomLayout(context, attrs, defStyleAttr) {
    init {
        setBackgroundColor(getColor(R.color.white))
    }

    val exitIcon = ImageView(context).apply {
        setImageResource(R.drawable.icon_back)
        addView(this, 18.dp, 18.dp)
    }
    val exit = FeedbackImageView(context).apply {
        setBackgroundResource(R.drawable.color_08000000_circle)
        addView(this, 30.dp, 30.dp)
    }

    val title = TextView(context).apply {
        text = context.getString(R.string.setting)
        textSize = 16f
        typeface =
            Typeface.defaultFromStyle(Typeface.BOLD)
        setTextColor(getColor(R.color.text_black))
        addView(this, -2, -2)
    }
    val scrollView = ScrollView(context).apply {
        this@SettingView.addView(this, -1, -1)
    }

    /**
     * This must follow scrollView, because property initializers run in order and this view adds
     * itself into scrollView. The items below add themselves here in declaration order, which is
     * their order on screen.
     */
    val linearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        scrollView.addView(this, -1, -2)
    }

    /**
     * Only this row shows right-hand text and a bottom line.
     */
    val clearCache = SettingItem(context).apply {
        setContentText("清理缓存")
        rightTextShow(true)
        setRightText("234M")
        showBottomLine(true)
        visibility = View.VISIBLE
        linearLayout.addView(this, -1, -2)
    }

    val privacyUser = SettingItem(context).apply {
        setContentText("隐私政策")
        linearLayout.addView(this, -2, -2)
    }
    val userAgreement = SettingItem(context).apply {
        setContentText("用户协议")
        linearLayout.addView(this, -2, -2)
    }
    val treed = SettingItem(context).apply {
        setContentText("第三方信息共享清单")
        linearLayout.addView(this, -2, -2)
    }
    val geInfo = SettingItem(context).apply {
        setContentText("个人信息收集清单")
        linearLayout.addView(this, -2, -2)
    }

    /**
     * This row and messageNotification show a switch.
     */
    val personalizedService = SettingItem(context).apply {
        setContentText("个性推荐")
        switchShow(true)
        linearLayout.addView(this, -2, -2)
    }
    val destroyUser = SettingItem(context).apply {
        setContentText("注销账户")
        linearLayout.addView(this, -1, -2)
    }
    val messageNotification = SettingItem(context).apply {
        setContentText("消息通知")
        switchShow(true)
        linearLayout.addView(this, -2, -2)
    }

    val signOut = TextView(context).apply {
        background = getDrawable(R.drawable.button_bg_gray_round_22)
        text = "退出登录"
        setTextColor(getColor(R.color.c_B5B8C0))
        textSize = 14f
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        gravity = Gravity.CENTER
        addView(this, 240.dp, 44.dp)
    }

    /**
     * Only forEachAutoMeasure runs here. The scroll view's final bounds come from the
     * four-argument layout call in onLayout.
     */
    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // exit is placed first because exitIcon and title are positioned against it.
        exit.layout(20.dp, 16.dp + statusBarHeight)
        exitIcon.layout(
            inControlsCenter(exitIcon, exit),
            inControlsVerticalCenter(exitIcon, exit)
        )
        title.layout(horizontalCenterX(title), inControlsVerticalCenter(title, exit))
        // The button sits 40dp above the bottom edge. At 2000px tall and density 3, its top is
        // 2000 - 132 - 120 = 1748px.
        signOut.layout(
            horizontalCenterX(signOut),
            measuredHeight - signOut.measuredHeight - 40.dp
        )
        // signOut is laid out first so that its top is known. The scroll area ends 10dp above it
        // (for example 1748 - 30 = 1718px), or 10dp above the bottom edge when the button is not
        // visible.
        if (signOut.visibility == View.VISIBLE) {
            scrollView.layout(0, title.bottom + 11.dp, r, signOut.top - 10.dp)
        } else {
            scrollView.layout(0, title.bottom + 11.dp, r, measuredHeight - 10.dp)
        }
    }
}
