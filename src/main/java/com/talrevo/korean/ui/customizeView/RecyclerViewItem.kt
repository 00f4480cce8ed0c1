/*
 * Builds one list card from code. A 315 by 145dp background holds a label, a horizontal row of
 * letter views, three medal icons, a thin divider, a progress bar and two buttons. Children are
 * created and styled in init and measured through forEachAutoMeasure, and the item takes the
 * card's measured size. onLayout places each child at fixed dp offsets, chaining medals one after
 * another and the buttons below the progress bar. Medals and divider start hidden. setMedal and
 * hideMedal switch the medals, while the isInEditMode branches only add sample content for the
 * layout editor preview.
 */
package com.talrevo.korean.ui.customizeView

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.talrevo.korean.R
import com.talrevo.korean.ui.view.CustomLayout
import com.talrevo.korean.utils.isXueXi
import com.talrevo.korean.widget.FeedbackTextView

class RecyclerViewItem : CustomLayout {
    /**
     * Its size decides the whole item's size, since onMeasure copies the card's measured width and
     * height.
     */
    private val backgroundCard: View = View(context)
    val lineLayout: LinearLayout = LinearLayout(context)
    val row: TextView = TextView(context)
    val icon1: ImageView = ImageView(context)
    val icon2: ImageView = ImageView(context)
    val icon3: ImageView = ImageView(context)
    val line2: View = View(context)
    val study: FeedbackTextView = FeedbackTextView(context)
    val test: FeedbackTextView = FeedbackTextView(context)
    val progressBar: ProgressBar =
        ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        with(backgroundCard) {
            setBackground(getDrawable(R.drawable.fiftytone_card_bg))
            addView(backgroundCard, getDp(315), getDp(145))
        }
        with(row) {
            text = "第一行"
            textSize = 12f
            setTextColor(getColor(R.color.c_1a000000))
            addView(row, WRAP_CONTENT, WRAP_CONTENT)
        }
        // Outside the layout editor, this row is added with no children.
        with(lineLayout) {
            orientation = LinearLayout.HORIZONTAL
            if (isInEditMode) {
                addView(TextView(context).apply {
                    isXueXi("ㅏ", true)
                })
                addView(TextView(context).apply {
                    isXueXi("ㅓ", true)
                })
                addView(TextView(context).apply {
                    isXueXi("ㅗ", true)
                })
                addView(TextView(context).apply {
                    isXueXi("ㅜ", false)
                })
            }
            // LinearLayout has its own addView, so the receiver is spelled out. An unqualified
            // call would add lineLayout to itself.
            this@RecyclerViewItem.addView(lineLayout, WRAP_CONTENT, WRAP_CONTENT)
        }
        with(icon1) {
            setImageDrawable(getDrawable(R.drawable.icon_40yin_medal))
            // Medals start hidden at runtime; setMedal makes them visible again.
            visibility = GONE
            if (isInEditMode) {
                visibility = VISIBLE
            }
            addView(icon1, getDp(18), getDp(20))
        }
        with(icon2) {
            setImageDrawable(getDrawable(R.drawable.icon_40yin_medal))
            visibility = GONE
            if (isInEditMode) {
                visibility = VISIBLE
            }
            addView(icon2, getDp(18), getDp(20))
        }
        with(icon3) {
            setImageDrawable(getDrawable(R.drawable.icon_40yin_medal))
            visibility = GONE
            if (isInEditMode) {
                visibility = VISIBLE
            }
            addView(icon3, getDp(18), getDp(20))
        }
        with(line2) {
            // The divider is hidden by default: 311dp wide and 0.5dp tall.
            visibility = GONE
            setBackgroundColor(getColor(R.color.c_EEEEEE))
            addView(line2, getDp(311), getDp(0.5))
        }
        with(study) {
            text = "学习"
            textSize = 15f
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setTextColor(getColor(R.color.c_FFFE6900))
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.btn_shape_ju_10)
            layoutParams = LayoutParams(getDp(175), getDp(40))
            addView(study)
        }
        with(test) {
            text = "测验"
            textSize = 15f
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setTextColor(getColor(R.color.c_FF50DCA8))
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.btn_shape_test_10)
            layoutParams = LayoutParams(getDp(100), getDp(40))
            addView(test)
        }
        with(progressBar) {
            // Progress runs from 0 to 100; the editor preview shows 25, a quarter.
            max = 100
            progress = 0
            progressDrawable = getDrawable(R.drawable.fiftytone_card_pb_bg)
            if (isInEditMode) {
                progress = 25
            }
            addView(this, getDp(285), getDp(5))
        }
    }

    /**
     * Shows all three medals, colouring the first num of them and greying the rest; for example, 2
     * gives two coloured and one grey. Values outside 0 to 3 match no branch, so the icons become
     * visible with whatever drawables they last had.
     */
    fun setMedal(num: Int) {
        icon1.visibility = VISIBLE
        icon2.visibility = VISIBLE
        icon3.visibility = VISIBLE
        when (num) {
            0 -> {
                icon1.setImageDrawable(getDrawable(R.drawable.icon_40yin_medal_grey))
                icon2.setImageDrawable(getDrawable(R.drawable.icon_40yin_medal_grey))
                icon3.setImageDrawable(getDrawable(R.drawable.icon_40yin_medal_grey))
            }

            1 -> {
                icon1.setImageDrawable(getDrawable(R.drawable.icon_40yin_medal))
                icon2.setImageDrawable(getDrawable(R.drawable.icon_40yin_medal_grey))
                icon3.setImageDrawable(getDrawable(R.drawable.icon_40yin_medal_grey))
            }

            2 -> {
                icon1.setImageDrawable(getDrawable(R.drawable.icon_40yin_medal))
                icon2.setImageDrawable(getDrawable(R.drawable.icon_40yin_medal))
                icon3.setImageDrawable(getDrawable(R.drawable.icon_40yin_medal_grey))
            }

            3 -> {
                icon1.setImageDrawable(getDrawable(R.drawable.icon_40yin_medal))
                icon2.setImageDrawable(getDrawable(R.drawable.icon_40yin_medal))
                icon3.setImageDrawable(getDrawable(R.drawable.icon_40yin_medal))
            }
        }
    }

    fun hideMedal() {
        icon1.visibility = View.GONE
        icon2.visibility = View.GONE
        icon3.visibility = View.GONE
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // super.onMeasure runs first so that the card already has a measured size to copy. The
        // parent's specs are not applied to the result.
        setMeasuredDimension(backgroundCard.measuredWidth, backgroundCard.measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layout(backgroundCard, horizontalCenterX(this, backgroundCard), verticalCenterTop(this, backgroundCard))
        layout(row, getDp(15), getDp(15))
        layout(lineLayout, getDp(15), getDp(41))
        // Each medal is 18dp wide with 3dp gaps, so the three span from 236 to 296dp of the 315dp
        // card.
        layout(icon1, backgroundCard.left + getDp(236), backgroundCard.top + getDp(15))
        layout(icon2, icon1.right + getDp(3), icon1.top)
        layout(icon3, icon2.right + getDp(3), icon1.top)
        layout(line2, horizontalCenterX(this, line2), getDp(43))
        layout(progressBar, horizontalCenterX(this, progressBar), getDp(70))
        // The bar spans 70 to 75dp, so the buttons start at 90dp. Their 40dp height ends at 130dp,
        // 15dp above the card's bottom edge.
        layout(study, getDp(15), progressBar.bottom + getDp(15))
        layout(test, getDp(15), progressBar.bottom + getDp(15), true)
    }
}
