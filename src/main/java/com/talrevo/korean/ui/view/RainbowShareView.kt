/*
 * Builds a fixed share card with a coloured backdrop, a title, a rounded panel, a circular
 * bordered avatar, a greeting, a row of medals, a correct/error score strip, a praise heading and
 * message, and a bare image slot at the bottom. The init block creates every child once with fixed
 * literal text and fixed sizes, in dp or -2 (wrap content). onMeasureChildren passes measuring to
 * forEachAutoMeasure, and onLayout then places the children top-down, mostly centred horizontally.
 * Many positions are read from views already placed in the same pass, so the order of the layout
 * calls matters. showMedal is the only shown way to change the card after construction, by hiding
 * trailing medals.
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
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.talrevo.korean.R
import com.talrevo.korean.utils.GlideCircleWithBorder

class RainbowShareView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CustomLayout(context, attrs, defStyleAttr) {
    val title: TextView
    val bg1: View
    val icon: ImageView
    val name: TextView
    val medal1: ImageView
    val medal2: ImageView
    val medal3: ImageView
    val bg2: View
    val line: View
    val correct: TextView
    val error: TextView
    val correctNum: TextView
    val errorNum: TextView
    val line2: View
    val rainbowText: TextView
    val text: TextView
    val qrCode: ImageView

    /**
     * This row holds the three medals and is 222dp wide, so the widths of its children decide how
     * far apart the medals sit.
     */
    val linearLayout: LinearLayout

    init {
        setBackgroundColor(getColor(R.color.home_color))
        title = TextView(context).apply {
            text = "50音あ行测试得分情况"
            setTextColor(getColor(R.color.white))
            textSize = 16f
        }
        // -2 is the value of LayoutParams.WRAP_CONTENT, so the title sizes to its text.
        addView(title, -2, -2)
        bg1 = View(context).apply {
            background = getDrawable(R.drawable.bg_view)
        }
        addView(bg1, getDp(343), getDp(516))
        icon = ImageView(context).apply {
            // The bundled avatar is cropped to a circle and then passed through
            // GlideCircleWithBorder with white as its colour, and the result is loaded into this
            // view.
            Glide.with(context).load(R.drawable.avatar_test).apply(RequestOptions.bitmapTransform(CircleCrop())).transform(GlideCircleWithBorder(context, 2, Color.parseColor("#ffffff"))).into(this)
            elevation = 10f
        }
        addView(icon, getDp(80), getDp(80))
        name = TextView(context).apply {
            text = "おめでとう、花子"
            textSize = 14f
            setTextColor(getColor(R.color.black))
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
        addView(name, -2, -2)
        bg2 = View(context).apply {
            background = getDrawable(R.drawable.rainbow_bg)
        }
        addView(bg2, getDp(295), getDp(80))

        linearLayout = LinearLayout(context)
        addView(linearLayout, getDp(222), -2)

        medal1 = ImageView(context).apply {
            setImageDrawable(getDrawable(R.mipmap.icon_study_medal))
        }
        linearLayout.addView(medal1, getDp(58), getDp(58))

        medal2 = ImageView(context).apply {
            setImageDrawable(getDrawable(R.mipmap.icon_study_medal))
        }
        // Only the middle medal has weight 1, so it takes the row's spare width. That is 222 -
        // 2×58 = 106dp, which pushes medal1 to the left edge and medal3 to the right edge.
        linearLayout.addView(medal2, LinearLayout.LayoutParams(getDp(58), getDp(58)).apply { weight = 1f })

        medal3 = ImageView(context).apply {
            setImageDrawable(getDrawable(R.mipmap.icon_study_medal))
        }
        linearLayout.addView(medal3, getDp(58), getDp(58))
        line = View(context).apply {
            setBackgroundColor(getColor(R.color.line_color))
        }
        addView(line, getDp(1), getDp(16))
        correct = TextView(context).apply {
            text = "正确"
            textSize = 14f
            setTextColor(getColor(R.color.black))
        }
        addView(correct, -2, -2)
        error = TextView(context).apply {
            text = "错误"
            textSize = 14f
            setTextColor(getColor(R.color.black))
        }
        addView(error, -2, -2)
        correctNum = TextView(context).apply {
            text = "1"
            textSize = 24f
            setTextColor(getColor(R.color.home_color))
        }
        addView(correctNum, -2, -2)
        errorNum = TextView(context).apply {
            text = "1"
            textSize = 24f
            setTextColor(getColor(R.color.home_color))
        }
        addView(errorNum, -2, -2)
        line2 = View(context).apply {
            background = getDrawable(R.drawable.bg_ju_round_16)
        }
        addView(line2, getDp(3), getDp(8))
        rainbowText = TextView(context).apply {
            text = "彩虹屁\uD83C\uDF08"
            textSize = 16f
            setTextColor(getColor(R.color.gray))
        }
        addView(rainbowText, -2, -2)
        text = TextView(context).apply {
            text = "没有见过比你答题还快的人了\n你就是传说中的天才选手吗\uD83D\uDE0D"
            textSize = 14f
            setTextColor(getColor(R.color.black))
        }
        addView(text, -2, -2)
        qrCode = ImageView(context)
        addView(qrCode, getDp(105), getDp(105))
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure(this)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The title is offset by the status bar height plus 12dp so that it clears the status bar.
        title.layout(horizontalCenterX(this, title), getStatusBarHeight() + getDp(12))
        icon.layout(horizontalCenterX(this, icon), title.bottom + getDp(32))
        // The panel is placed from the status bar height rather than from the title, while the
        // avatar follows title.bottom + 32dp, so the two are positioned independently.
        bg1.layout(horizontalCenterX(this, bg1), getStatusBarHeight() + getDp(98))
        name.layout(horizontalCenterX(this, name), icon.bottom + getDp(12))
        linearLayout.layout(horizontalCenterX(this, linearLayout), name.bottom + getDp(16))
        bg2.layout(horizontalCenterX(this, bg2), linearLayout.bottom + getDp(30))
        // The divider is centred both horizontally on the card and vertically within bg2.
        line.layout(horizontalCenterX(this, line), inControlsVerticalCenter(line, bg2))
        // correct and correctNum get the same percentageCenter arguments, so each count sits 12dp
        // from bg2's top above its label at 50dp. error and errorNum share the arguments that use
        // 2.
        correct.layout(percentageCenter(correct, bg2, 2, 1), bg2.top + getDp(50))
        error.layout(percentageCenter(error, bg2, 2, 2), bg2.top + getDp(50))
        correctNum.layout(percentageCenter(correctNum, bg2, 2, 1), bg2.top + getDp(12))
        errorNum.layout(percentageCenter(errorNum, bg2, 2, 2), bg2.top + getDp(12))
        // The offset is 75f/2f = 37.5dp below the score panel.
        line2.layout(bg1.left + getDp(24), bg2.bottom + getDp(75f / 2f))
        rainbowText.layout(line2.left + getDp(8), inControlsVerticalCenter(rainbowText, line2))
        // The message starts 20dp into the panel and 61/2f = 30.5dp below the heading.
        text.layout(bg1.left + getDp(20), rainbowText.bottom + getDp(61/2f))
        // No image is set on qrCode here, so the 105dp slot stays empty until something outside
        // this class fills it.
        qrCode.layout(horizontalCenterX(this, qrCode), text.bottom + getDp(24))
    }

    /**
     * All medals are made visible first, so hiding left over from an earlier call is undone. num 1
     * leaves only medal1 and num 2 leaves medal1 and medal2. Any other value, such as 0 or 3,
     * shows all three.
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
