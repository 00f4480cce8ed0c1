/*
 * Builds a score result screen entirely in code: each child view is created and added in its
 * property initializer, measured in onMeasureChildren, and then placed by hand in onLayout. The
 * height comes from the screen width at a 375 by 812 ratio, not from the parent's height spec.
 * Most placements in onLayout read the edges of views placed earlier, so the order of the calls
 * there matters. showMedal is the only runtime switch, and it chooses how many of the three medals
 * show.
 */
package com.talrevo.korean.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.talrevo.korean.R
import com.talrevo.korean.utils.GlideCircleWithBorder

class RainbowView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {

    init {
        // Kotlin runs init blocks and property initializers in declaration order, so the
        // background is set before any child below is created.
        setBackgroundColor(getColor(R.color.home_color))
    }

    val title = TextView(context).apply {
        text = "50音あ行测试得分情况"
        setTextColor(getColor(R.color.white))
        textSize = 16f
    }.also { addView(it, -2, -2) }

    val bg1 = View(context).apply {
        background = getDrawable(R.drawable.bg_view)
    }.also { addView(it, 343.dp, 510.dp) }

    val icon = ImageView(context).apply {
        Glide.with(context)
            .load(R.drawable.avatar_test)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .transform(GlideCircleWithBorder(context, 2, Color.parseColor("#ffffff")))
            .into(this)

        // This sets the plain avatar at once. Glide's request runs asynchronously and later
        // delivers its circle-cropped, bordered result into this same ImageView.
        setImageResource(R.drawable.avatar_test)
    }.also {
        addView(it, 80.dp, 80.dp)
        // An elevation of 10 draws the avatar above siblings that have no elevation, such as bg1,
        // which it overlaps, and gives it a shadow.
        it.elevation = 10f
    }

    val name = TextView(context).apply {
        text = "おめでとう、夏目"
        textSize = 14f
        setTextColor(getColor(R.color.black))
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }.also { addView(it, -2, -2) }

    val bg2 = View(context).apply {
        background = getDrawable(R.drawable.rainbow_bg)
    }.also { addView(it, 295.dp, 80.dp) }

    val linearLayout = LinearLayout(context).also { addView(it, 222.dp, -2) }

    val medal1 = ImageView(context).apply {
        setImageDrawable(getDrawable(R.mipmap.icon_study_medal))
    }.also { linearLayout.addView(it, 58.dp, 58.dp) }

    val medal2 = ImageView(context).apply {
        setImageDrawable(getDrawable(R.mipmap.icon_study_medal))
        // In the horizontal LinearLayout, weight 1 gives medal2 the row's spare width. With a
        // 222dp row and three 58dp medals, medal2's slot is 58 + 48 = 106dp, which pushes medal3
        // to the right edge.
        layoutParams = LinearLayout.LayoutParams(58.dp, 58.dp).apply {
            weight = 1f
        }
    }.also { linearLayout.addView(it) }

    val medal3 = ImageView(context).apply {
        setImageDrawable(getDrawable(R.mipmap.icon_study_medal))
    }.also { linearLayout.addView(it, 58.dp, 58.dp) }

    val line = View(context).apply {
        setBackgroundColor(getColor(R.color.line_color))
    }.also { addView(it, 1.dp, 16.dp) }

    val correct = TextView(context).apply {
        text = "正确"
        textSize = 14f
        setTextColor(getColor(R.color.black))
    }.also { addView(it, -2, -2) }

    val error = TextView(context).apply {
        text = "错误"
        textSize = 14f
        setTextColor(getColor(R.color.black))
    }.also { addView(it, -2, -2) }

    val correctNum = TextView(context).apply {
        text = "1"
        textSize = 24f
        setTextColor(getColor(R.color.home_color))
    }.also { addView(it, -2, -2) }

    val errorNum = TextView(context).apply {
        text = "1"
        textSize = 24f
        setTextColor(getColor(R.color.home_color))
    }.also { addView(it, -2, -2) }

    val line2 = View(context).apply {
        background = getDrawable(R.drawable.bg_ju_round_16)
    }.also { addView(it, 3.dp, 8.dp) }

    val rainbowText = TextView(context).apply {
        text = "彩虹屁🌈"
        textSize = 16f
        setTextColor(getColor(R.color.gray))
    }.also { addView(it, -2, -2) }

    val text = TextView(context).apply {
        text = "没有见过比你答题还快的人了\n你就是传说中的天才选手吗😍"
        textSize = 14f
        maxWidth = 295.dp
        setTextColor(getColor(R.color.black))
    }.also { addView(it, -2, -2) }

    val qrCode = ImageView(context).also { addView(it, 105.dp, 105.dp) }

    val backButton = AppCompatButton(context).apply {
        background = getDrawable(R.drawable.button_bg_gray)
        setTextColor(getColor(R.color.white))
        text = "返回"
    }.also { addView(it, 140.dp, 50.dp) }

    val shareButton = AppCompatButton(context).apply {
        background = getDrawable(R.drawable.button_bg_red)
        setTextColor(getColor(R.color.white))
        text = "炫耀一下"
    }.also { addView(it, 140.dp, 50.dp) }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        // The editor preview gets a fixed height instead of calling ScreenUtils.
        if (isInEditMode) {
            setMeasuredDimension(
                width, 2338.56f.toInt()
            )
        } else {
            // 按 375 宽、812 高的设计比例由屏幕宽度计算高度
            val screenHeight = (ScreenUtils.getScreenWidth() * 812f / 375f).toInt()
            // Example: a screen 720px wide gives 720 * 812 / 375 = 1559.04, which truncates to
            // 1559px. The width spec only supplies the width.
            setMeasuredDimension(
                width, screenHeight
            )
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Each later call reads bottom, top or left from a view positioned earlier, so a view must
        // be laid out before anything that references it.
        title.layout(horizontalCenterX(title), getStatusBarHeight() + 12.dp)

        icon.layout(horizontalCenterX(icon), title.bottom + 32.dp)

        bg1.layout(horizontalCenterX(bg1), getStatusBarHeight() + 98.dp)

        name.layout(horizontalCenterX(name), icon.bottom + 12.dp)

        linearLayout.layout(horizontalCenterX(linearLayout), name.bottom + 16.dp)

        bg2.layout(horizontalCenterX(bg2), linearLayout.bottom + 30.dp)

        // This uses bg2's position, so it must come after bg2.layout.
        line.layout(horizontalCenterX(line), inControlsVerticalCenter(line, bg2))

        // Each label shares its percentageCenter arguments with its number below (1 for correct, 2
        // for error), so each pair lines up in the same column of bg2.
        correct.layout(percentageCenter(correct, bg2, 2, 1), bg2.top + 50.dp)
        error.layout(percentageCenter(error, bg2, 2, 2), bg2.top + 50.dp)

        correctNum.layout(percentageCenter(correctNum, bg2, 2, 1), bg2.top + 12.dp)
        errorNum.layout(percentageCenter(errorNum, bg2, 2, 2), bg2.top + 12.dp)

        line2.layout(bg1.left + 24.dp, bg2.bottom + 37.5.dp)

        rainbowText.layout(line2.left + 8.dp, inControlsVerticalCenter(rainbowText, line2))

        text.layout(bg1.left + 20.dp, rainbowText.bottom + 30.5.dp)

        // 将 shareButton 放到 backButton 的右边
        backButton.layout(bg1.left + 20.dp, text.bottom + 40.dp)
        // Example: 20 + 140 + 30 + 140 = 330dp, so shareButton ends 13dp inside bg1's 343dp width.
        shareButton.layout(backButton.right + 30.dp, backButton.top)
    }

    /**
     * All three medals are reset to visible first, so an earlier call leaves nothing hidden. A
     * value of 1 keeps only medal1, 2 keeps medal1 and medal2, and any other value, including 0 or
     * 3, shows all three.
     */
    fun showMedal(num: Int) {
        medal1.visibility = View.VISIBLE
        medal2.visibility = View.VISIBLE
        medal3.visibility = View.VISIBLE
        when (num) {
            1 -> {
                medal2.visibility = View.GONE
                medal3.visibility = View.GONE
            }

            2 -> {
                medal3.visibility = View.GONE
            }
        }
    }

}
