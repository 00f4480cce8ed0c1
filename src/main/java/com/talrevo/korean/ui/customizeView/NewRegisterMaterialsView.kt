/*
 * Builds a full-screen offer page for new users. A vertically scrolling image column sits beneath
 * a fixed bottom panel that holds a countdown row, a headline, a hint line and a claim button with
 * an animated GIF over it. Each child is created and attached in its property initializer and
 * measured through the parent's auto-measure hook. onLayout then places each child by hand, and
 * each placement reads the coordinates of children placed before it.
 */
package com.talrevo.korean.ui.customizeView

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.Glide
import com.talrevo.korean.R
import com.talrevo.korean.ui.view.CustomLayout
import com.talrevo.korean.utils.setColor

class NewRegisterMaterialsView @JvmOverloads constructor(context: Context,attrs: AttributeSet?=null,defStyleAttr:Int=0):
    CustomLayout(context, attrs, defStyleAttr) {
    val scroll = NestedScrollView(context).apply {
        // Qualified with this@ because NestedScrollView has its own addView. Later children can
        // call addView bare because their receivers are not ViewGroups. Added first, so every
        // other child draws above it; -1,-1 is MATCH_PARENT on both sides.
        this@NewRegisterMaterialsView.addView(this,-1,-1)
    }
    val linear = LinearLayout(context).apply {
        // The 155 bottom padding equals bottomBg's height, so the end of the image can scroll
        // clear of the panel that covers it.
        setPadding(0,0,0,getDp(155))
        scroll.addView(this,-1,-2)
    }
    val image = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_XY
        adjustViewBounds = true
        linear.addView(this,-1,-2)
    }
    val skip = ImageView(context).apply {
        setImageResource(R.mipmap.icon_login_back2)
        addView(this,-2,-2)
    }
    val bottomBg = View(context).apply {
        background = getDrawable(R.drawable.register_bottom_bg)
        addView(this,-1,getDp(155))
    }
    val bottomLine = View(context).apply {
        background = getDrawable(R.drawable.learning_materials_receive_button_bg)
        addView(this,getDp(338),getDp(36))
    }
    val imageIcon = ImageView(context).apply {
        setImageResource(R.mipmap.icon_login_ring)
        addView(this,getDp(12),getDp(12))
    }
    val lineText1 = TextView(context).apply {
        text="新用户可领取以上权益"
        textSize = 12f
        setTextColor(getColor(R.color.black))
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        addView(this,-2,-2)
    }
    val lineText2 = TextView(context).apply {
        text="剩余时间："
        textSize = 12f
        setTextColor(getColor(R.color.black))
        addView(this,-2,-2)
    }
    val timeText = TextView(context).apply {
        text="00:00:00"
        textSize=16f
        typeface = resources.getFont(R.font.d_din_bold)
        setTextColor(Color.RED)
        addView(this,-2,-2)

    }
    val giftIcon = ImageView(context).apply {
        setImageResource(R.mipmap.icon_login_gift)
        addView(this,getDp(20),getDp(20))
    }
    val text1 = TextView(context).apply {
        text="APP新用户专属福利"
        textSize = 17f
        setColor("#FE6900")
        typeface = resources.getFont(R.font.misans_heavy)
        addView(this,-2,-2)
    }
    val text2 = TextView(context).apply {
        text = "领取有时效，请尽快领取哦～"
        textSize = 12f
        setTextColor(getColor(R.color.text_black))
        addView(this,-2,-2)
    }
    val button = TextView(context).apply {
        background = getDrawable(R.drawable.button_round_bg_home_color)
        text = "立即领取"
        setTextColor(getColor(R.color.white))
        textSize=16f
        typeface = resources.getFont(R.font.misans_heavy)
        gravity = Gravity.CENTER
        addView(this,getDp(146),getDp(56))
    }
    val gif = ImageView(context).apply {
        Glide.with(this).load(R.drawable.click_gif).into(this)
        addView(this,getDp(49),getDp(49))
    }
    init {
        setBackgroundColor(getColor(R.color.home_color))
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The scroll is measured exactly 375 wide, with a height equal to this view's measured
        // height minus the status bar. For example, 2000 px with an 80 px bar gives 1920 px, so
        // measuredHeight must already be set when this hook runs.
        forEachAutoMeasure()
        scroll.measure(
            MeasureSpec.makeMeasureSpec(getDp(375),MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(measuredHeight-getStatusBarHeight(),MeasureSpec.EXACTLY)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Order matters: later calls read the left, top, right or bottom of children placed above
        // them, so moving a call earlier makes it read positions not yet set.
        layout(skip,getDp(16),getDp(52))
        layout(bottomBg,horizontalCenterX(bottomBg),b-bottomBg.measuredHeight)
        layout(bottomLine,horizontalCenterX(bottomLine),bottomBg.top+getDp(16))
        layout(imageIcon,bottomLine.left+getDp(12),inControlsVerticalCenter(imageIcon,bottomLine))

        layout(lineText1,
            imageIcon.right+getDp(4),
            inControlsVerticalCenter(lineText1,imageIcon)
        )

        layout(lineText2,
            lineText1.right+getDp(27),
            inControlsVerticalCenter(lineText2,imageIcon)
        )
        layout(timeText,lineText2.right,
            inControlsVerticalCenter(timeText,lineText2))

        // The button's right edge lines up with bottomLine's. Its top is bottomBg.top+16+36+20,
        // which is bottomBg.top+72, so its 56 height ends at +128, inside the 155 panel.
        layout(button,bottomLine.right-button.measuredWidth,bottomLine.bottom+getDp(20))
        // At +96 and +32, the 49-square GIF ends at 145 of the button's 146 width but reaches 25
        // below its 56 height.
        layout(gif,button.left+getDp(96),button.top+getDp(32))
        layout(giftIcon,getDp(16),bottomBg.top+getDp(78))
        layout(text1,giftIcon.right+getDp(4),
            inControlsVerticalCenter(text1,giftIcon))
        layout(text2,getDp(17),giftIcon.bottom+getDp(8))
        // Placed at the status bar height, matching the height subtracted in onMeasureChildren, so
        // its bottom reaches this view's bottom.
        layout(scroll, horizontalCenterX(scroll),getStatusBarHeight())
    }

}
